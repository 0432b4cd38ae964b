package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.main.AppFactory

// 资源与 Toast

fun getStringById(@StringRes res: Int): String = AppFactory.getApp().getString(res)

fun Int.toResString(): String = getStringById(this)

fun getColorById(@ColorRes res: Int): Int = ContextCompat.getColor(AppFactory.getApp(), res)

fun getDimensionById(@DimenRes res: Int): Float = AppFactory.getApp().resources.getDimension(res)

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun showToast(msg: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(AppFactory.getApp(), msg, Toast.LENGTH_SHORT).show()
    } else {
        mainHandler.post { Toast.makeText(AppFactory.getApp(), msg, Toast.LENGTH_SHORT).show() }
    }
}

@JvmName("showToastExt")
fun String.showToast() = showToast(this)

fun showToastRes(@StringRes res: Int) = showToast(getStringById(res))
