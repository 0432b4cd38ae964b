/*
 * Shows a short guide whose text depends on a permission type number carried in the launching
 * Intent. createIntent builds that Intent, and both onCreate and onNewIntent read the extra
 * through showPermissionText. The close button finishes the screen, and the Lottie animation is
 * cancelled when it is destroyed.
 */
package com.alvaza.app.main.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.ActivityGuidePermissionBinding
import app.main.base.BaseActivity
import com.hx.beauty.wallpaper.show.R

class GuidePermissionActivity : BaseActivity<ActivityGuidePermissionBinding>() {
    companion object Launcher {
        fun createIntent(context: Context, permissionType: Int): Intent {
            return Intent(context, GuidePermissionActivity::class.java).apply {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("key_permission_type", permissionType)
            }
        }
    }

    // 1: floating window, 2: system settings, 3: background
    private fun showPermissionText() {
        // A missing extra defaults to 1; any value other than 1 to 3 leaves the text as it was.
        when (intent.getIntExtra(
            "key_permission_type",
            1
        )) {
            1 -> viewBinding.tvPermissionGuide.setText(R.string.find_and_open_float)
            2 -> {
                viewBinding.tvPermissionGuide.setText(R.string.find_and_system_setting)
            }

            3 -> viewBinding.tvPermissionGuide.setText(R.string.find_and_background)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityGuidePermissionBinding {
        return ActivityGuidePermissionBinding.inflate(inflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPermissionText()
        viewBinding.ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
    }

    override fun onDestroy() {
        // The animation is stopped before the base class tears the activity down.
        viewBinding.lottieView.cancelAnimation()
        super.onDestroy()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // The activity's Intent is replaced first so that showPermissionText reads the type from
        // the new launch.
        setIntent(newIntent)
        showPermissionText()
    }


}
