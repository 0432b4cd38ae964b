/*
 * Hosts a ScratchFragment inside fl_content under an immersive window, and adds the fragment only
 * on a fresh start.
 */
package com.alvaza.app.main.scratch

import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.ScratchBinding
import app.main.base.BaseActivity
import app.scratch.ScratchFragment
import app.util.setImmersive
import com.hx.beauty.wallpaper.show.R

class ScratchActivity : BaseActivity<ScratchBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ScratchBinding {
        return ScratchBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersive(this)
        if (savedInstanceState != null) return // 重建时 fragment 已由系统恢复
        // Adding here on every creation would put a second ScratchFragment on top of the restored
        // one.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.fl_content,
            ScratchFragment()
        )
        transaction.commit()
    }
}
