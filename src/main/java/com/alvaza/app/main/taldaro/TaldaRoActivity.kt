/*
 * Hosts a TaldaRoFragment in fl_content, with the layout inflated through the base class's binding
 * hook. On first creation it adds the fragment. On recreation it adds nothing, so the restored
 * fragment is not doubled.
 */
package com.alvaza.app.main.taldaro

import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.ActivityTaldaRoBinding
import app.main.base.BaseActivity
import app.taldaro.web.TaldaRoFragment
import app.util.ActivityUtils
import com.hx.beauty.wallpaper.show.R

class TaldaRoActivity : BaseActivity<ActivityTaldaRoBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityTaldaRoBinding {
        return ActivityTaldaRoBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the restore check, so it also happens when the activity is recreated.
        ActivityUtils.init(this)
        if (savedInstanceState != null) return // 重建时 fragment 已由系统恢复
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.fl_content, TaldaRoFragment())
        ft.commit()
    }
}
