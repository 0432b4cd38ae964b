/*
 * RecyclerView that refuses to intercept a touch move when that step is more horizontal than
 * vertical and at least the touch slop, leaving sideways drags to its children. Every other event
 * goes to RecyclerView's own intercept logic. lastX and lastY carry the previous event position
 * between calls; they are set on down and on each move, and reset on up or cancel.
 */
package com.alvaza.app.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

class VerticalRV : RecyclerView {
    /**
     * Scaled touch slop in pixels for this display, read once in the constructor.
     */
    val touchSlop: Int
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) {
            return super.onInterceptTouchEvent(e)
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                lastY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Distances are measured from the previous event, not the down point. A move from
                // (100,100) to (130,110) gives 30 and 10, so with a slop of 24 that event is not
                // intercepted.
                val distanceX: Float = Math.abs(e.x - lastX)
                val distanceY: Float = Math.abs(e.y - lastY)
                lastX = e.x
                lastY = e.y
                Log.i("xct", "onInterceptTouchEvent: false" + distanceX + "," + distanceY)
                if (distanceX > distanceY && distanceX >= touchSlop) {
                    Log.i("xct", "onInterceptTouchEvent: false" + distanceX + "," + distanceY)
                    return false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                lastX = 0.0f
                lastY = 0.0f
            }
            MotionEvent.ACTION_UP -> {
                lastX = 0.0f
                lastY = 0.0f
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.onTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
            }
            MotionEvent.ACTION_CANCEL -> {
            }
            MotionEvent.ACTION_UP -> {
            }
        }
        return super.onTouchEvent(ev)
    }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop
    }

    var lastX: Float = 0f
    var lastY: Float = 0f
}
