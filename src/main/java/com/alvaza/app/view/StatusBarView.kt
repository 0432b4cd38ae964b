/*
 * A blank view whose measured height is always the system status bar height, whatever height the
 * layout asks for; its width is measured normally.
 */
package com.alvaza.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class StatusBarView : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    fun getStatusBarHeight():Int{
        var result = 0
        // Looks up the platform dimen by name; if it is absent the id is 0 and the height stays 0.
        val resourceId: Int = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = getContext().getResources().getDimensionPixelSize(resourceId)
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(getStatusBarHeight(), MeasureSpec.EXACTLY)
        )
    }
}
