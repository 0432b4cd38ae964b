/*
 * Immutable set of alert options, each defaulted so callers pass only what differs; createDialog
 * hands the whole config to an AdDialog bound to the given activity.
 */
package app.main.alert

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alvaza.app.main.alert.AdDialog

class AlertConfig (
    val title:CharSequence? = null,
    val gold:Int = -1,
    val message:CharSequence? = null,
    val confirmText:CharSequence? = null,
    val cancelText:CharSequence? = null,
    val cancelable:Boolean = true,
    val onConfirm:((View)->Unit)? = null,
    val onCancel:((View)->Unit)? = null,
    val onNeutral:((View)->Unit)? = null,
    val dismissible:Boolean = true,
    val allowBack:Boolean = false,

    val showCloseIcon:Boolean = true,

    val showBorder:Boolean = false,

    val hideOnTouch:Boolean = false,

    extra:Boolean = true
) {

    /**
     * Each call builds a new AdDialog that receives this same config object by reference.
     */
    fun createDialog(activity: AppCompatActivity):AdDialog = AdDialog(this,activity)

}
