package app.tab

import app.util.showToast as toast

object ToastHelper {
    val instance: ToastHelper get() = this

    fun showToast(msg: String) = toast(msg)
}
