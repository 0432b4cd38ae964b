/*
 * Compound view holding an icon and a text from IconTextBinding. The XML attributes tiv_content,
 * tiv_icon and tiv_iconVisible preset it, and the setters change it later.
 */
package com.alvaza.app.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.IconTextBinding
import com.hx.beauty.wallpaper.show.R

class TextIconView : FrameLayout {
    val binding: IconTextBinding

    constructor(context: Context) : this(context, null) {}

    fun setIcon(resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }

    fun setIconVisible(visible: Boolean) {
        binding.ivIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setText(text: CharSequence) {
        binding.tvContent.text = text
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflated into this view and assigned first, since setText and setIconVisible below go
        // through binding.
        binding = IconTextBinding.inflate(LayoutInflater.from(getContext()), this)

        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TextIconView)
        attributes.getString(R.styleable.TextIconView_tiv_content)?.let {
            setText(it)
        }

        attributes.getDrawable(R.styleable.TextIconView_tiv_icon)?.let {
            binding.ivIcon.setImageDrawable(it)
        }

        // The icon is hidden unless tiv_iconVisible is true, even when tiv_icon sets a drawable;
        // with null attrs every attribute takes its default.
        setIconVisible(attributes.getBoolean(R.styleable.TextIconView_tiv_iconVisible, false))
        // Recycled only after the last attribute read.
        attributes.recycle()
    }
}
