/*
 * Draws an image clipped to a rounded rectangle whose corner radius comes from the
 * riv_cornerRadius attribute. readAttributes sets the radius once during construction, and
 * onMeasure rebuilds clipPath inside the padding for each new size. onDraw clips the canvas to
 * that path around the normal ImageView drawing.
 */
package com.alvaza.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.hx.beauty.wallpaper.show.R

@SuppressLint("AppCompatCustomView")
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    private var clipPath = Path()
    private var cornerRect = RectF()
    private var cornerRadius = 0f

    init {
        readAttributes(context, attrs)
    }

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
            try {
                // Falls back to the current value, 0, so without the attribute every arc collapses
                // and the clip is a plain rectangle inside the padding.
                cornerRadius = typedArray.getDimension(
                    R.styleable.RoundImageView_riv_cornerRadius, cornerRadius
                )
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading the dimension
                // throws.
                typedArray.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.run {
            // save and restore keep the clip confined to this draw, so later drawing on the same
            // canvas is not clipped.
            save()
            clipPath(clipPath)
            super.onDraw(this)
            restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val l = paddingLeft.toFloat()
        val t = paddingTop.toFloat()
        val r = measuredWidth - paddingRight.toFloat()
        val b = measuredHeight - paddingBottom.toFloat()
        clipPath.apply {
            reset()
            moveTo(2 * cornerRadius, t)
            lineTo(r - 2 * cornerRadius, t)
            // Each corner arc is laid in a square 2 * cornerRadius wide, which gives an effective
            // radius of cornerRadius, and arcTo joins the preceding line to the arc's start. With
            // radius 10 on a 200 x 100 view with no padding, the top-right arc uses (180, 0, 200,
            // 20) and sweeps clockwise from the top (-90°) to the right (0°).
            cornerRect.set(r - 2 * cornerRadius, t, r, t + 2 * cornerRadius)
            arcTo(cornerRect, -90f, 90f)
            lineTo(r, b - 2 * cornerRadius)
            cornerRect.apply { set(r - 2 * cornerRadius, b - 2 * cornerRadius, r, b) }
            arcTo(cornerRect, 0f, 90f)
            lineTo(l + 2 * cornerRadius, b)
            cornerRect.apply { set(l, b - 2 * cornerRadius, l + 2 * cornerRadius, b) }
            arcTo(cornerRect, 90f, 90f)
            lineTo(l, t + 2 * cornerRadius)
            cornerRect.apply { set(l, t, l + 2 * cornerRadius, t + 2 * cornerRadius) }
            arcTo(cornerRect, 180f, 90f)
            close()
        }
    }

}
