/*
 * Mutable holder for an alert's label and its confirm and dismiss callbacks.
 */
package app.main.alert

import android.view.View

class AlertBuilder {
    var label:String = ""
    var onConfirm:((View)->Unit)? = null
    var onDismiss:((View)->Unit)? = null
}
