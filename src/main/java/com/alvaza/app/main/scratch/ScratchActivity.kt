package com.alvaza.app.main.scratch

import android.os.Bundle
import android.view.LayoutInflater
import com.alvaza.app.databinding.ActivityScratchBinding
import app.main.base.BaseActivity
import com.alvaza.app.utils.setImmersive
import com.hx.beauty.wallpaper.show.R

class ScratchActivity : BaseActivity<ActivityScratchBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityScratchBinding {
        return ActivityScratchBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersive(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.fl_content,
            ScratchFragment()
        )
        transaction.commit()
    }
}
