/*
 * Wraps one scrollable child placed inside a ViewPager2 and decides, gesture by gesture, whether
 * the pager may take the touch. Every event reaching onInterceptTouchEvent goes to
 * handleNestedTouch, which finds the nearest ViewPager2 ancestor and checks whether the first
 * child can scroll along the pager's axis. It then toggles the parent's disallow-intercept flag. A
 * down event blocks interception; a move past touchSlop releases it for cross-axis gestures, or
 * keeps it only while the child can scroll that way.
 */
package com.alvaza.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var touchStartX = 0f
    private var touchStartY = 0f

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the ancestors to the nearest ViewPager2; it returns null when there is none, and
     * then no touch handling happens.
     */
    private val parentViewPager: ViewPager2? get() {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // Flips the sign because a positive finger delta scrolls content toward its start: dx =
        // +30 asks canScrollHorizontally(-1). Any orientation other than the two ViewPager2
        // constants throws.
        val direction = -Math.signum(direction).toInt()

        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    fun handleNestedTouch(event: MotionEvent) {
        val parentViewPager = parentViewPager ?: return

        val orientation = parentViewPager.orientation
        // A child that can scroll neither way leaves the parent's flag untouched, so the pager
        // handles the gesture as usual.
        if (!canScrollInDirection(orientation, -1f) &&
            !canScrollInDirection(orientation, 1f)
        ) {
            return
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            touchStartX = event.x
            touchStartY = event.y
            // Blocks interception from the first touch so the child sees the gesture before the
            // pager can claim it.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val dx = event.x - touchStartX
            val dy = event.y - touchStartY

            // movement along the pager's own axis counts half
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            val scaledDx = dx.absoluteValue *
                    (if (isHorizontal) .5f else 1f)
            val scaledDy = dy.absoluteValue *
                    (if (isHorizontal) 1f else .5f)

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Example with a horizontal pager: dx = 40 and dy = 30 give scaledDx 20 and
                // scaledDy 30. Once either passes touchSlop, the gesture counts as cross-axis and
                // the parent is released.
                if (isHorizontal == (scaledDy > scaledDx)) {
                    // let the parent intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // keep the parent out only while the child can still scroll that way
                    if (canScrollInDirection(orientation, if (isHorizontal) dx else dy)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleNestedTouch(e)
        // Defers to FrameLayout's usual intercept result, so the host only adjusts what its
        // ancestors may intercept.
        return super.onInterceptTouchEvent(e)
    }

}
