package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

// SpannableString 局部样式，text 为要处理的子串

fun SpannableString.setColorSpan(text: String, color: Int) {
    val start = indexOf(text)
    if (start < 0) return
    setSpan(ForegroundColorSpan(color), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** size 单位 dp */
fun SpannableString.setSizeSpan(text: String, size: Int) {
    val start = indexOf(text)
    if (start < 0) return
    setSpan(AbsoluteSizeSpan(size, true), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

@JvmName("setSizeSpanOf")
fun setSizeSpan(span: SpannableString, text: String, size: Int) = span.setSizeSpan(text, size)

fun SpannableString.setClickSpan(color: Int, text: String, underline: Boolean = false, onClick: () -> Unit) {
    val start = indexOf(text)
    if (start < 0) return
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
