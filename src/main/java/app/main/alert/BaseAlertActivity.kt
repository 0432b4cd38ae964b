/*
 * Base for full-screen alert activities: after the parent's binding setup it stretches the window
 * to match the parent in both directions, ignores back presses, and runs the onFinished hook after
 * every finish call. setCloseButtonVisible shows or hides a view according to PermissionState.
 */
package app.main.alert

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import cm.lib.utils.UtilsSize
import app.main.AppFactory
import app.priretra.PermissionState
import app.main.base.BaseActivity
import app.util.getDimensionById
import app.util.setVisible
import com.hx.beauty.wallpaper.show.R

 abstract class BaseAlertActivity<B : ViewBinding> : BaseActivity<B>() {

   companion object{
       init {
           UtilsSize.pxToDp(AppFactory.getApp(), getDimensionById(R.dimen.alert_margin))
       }
    }

    override fun finish() {
        super.finish()
        onFinished()
    }

    open fun onFinished(){

    }

    fun onLayout(){

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the binding and onViewReady have already run before
        // the window is resized.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }


    override fun onBackPressed() {
        // Back presses are ignored while the alert is shown
    }

    fun setCloseButtonVisible(view:View){
        val permission = AppFactory.getInstance().createInstance(PermissionState::class.java)
        view.setVisible(permission.isCloseVisible())
    }

}
