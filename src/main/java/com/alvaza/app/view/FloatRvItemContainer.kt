/*
 * Wraps the RecyclerView that is its first child and lays a sticky header over it: a separate
 * ViewHolder from the same adapter, added on top, shows the nearest item at or above the first
 * visible one for which showItemFloat returns true. updateFloatItem must run after the adapter is
 * set, since it picks up the adapter, rebuilds the floating view and binds the first float
 * position. attachScrollListener then updates currentPosition during scrolling and slides the
 * floating view up as the next float item comes near. floatHeight comes from the floating view's
 * first layout and is 0 until then.
 */
package com.alvaza.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FloatRvItemContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var recyclerView: RecyclerView? = null
    private var floatItemView: View? = null
    private var floatViewHolder: RecyclerView.ViewHolder? = null
    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var floatHeight: Int = 0

    var showItemFloat: ((Int) -> Boolean)? = null

    private var currentPosition: Int = -1

    override fun onFinishInflate() {
        super.onFinishInflate()
        val child = getChildAt(0)
        if (child is RecyclerView) {
            recyclerView = child
        }
    }

    /**
     * A position floats only when showItemFloat is set and returns true for it; with no lambda
     * nothing floats.
     */
    private fun isFloatPosition(
        position: Int,
    ) = showItemFloat?.invoke(position) ?: false

    fun createFloatItem(index: Int) {
        // Builds the floating holder only once; later calls keep that view and only rebinding
        // changes its content, so every float position shares the view type of the first one
        // created.
        if (floatItemView == null && adapter != null) {
            floatViewHolder = adapter!!.createViewHolder(
                this@FloatRvItemContainer,
                adapter!!.getItemViewType(index)
            )
            floatItemView = floatViewHolder?.itemView?.apply {
                this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removed after the first call, so floatHeight keeps the height from the
                        // first layout even if the view later changes size.
                        v.removeOnLayoutChangeListener(this)
                        floatHeight = v.measuredHeight
                    }
                })
            }
            addView(floatItemView)
        }
    }

    fun bindFloatItem(index: Int) {
        if (adapter != null && floatViewHolder != null) {
            adapter!!.bindViewHolder(floatViewHolder!!, index)
        }
    }

    /**
     * Walks back to the nearest float position, returning 0 if none is found; with float positions
     * 3 and 8, index 6 gives 3 and index 2 gives 0.
     */
    private fun findPrevFloatIndex(index: Int): Int {
        var findIndex = index
        while (findIndex >= 0) {
            if (isFloatPosition(findIndex)) {
                return findIndex
            }
            findIndex--
        }
        return 0
    }

    /**
     * Walks forward to the first float position and returns 0 both when position 0 floats and when
     * none does, so updateFloatItem binds position 0 in either case.
     */
    fun findNextFloatIndex(index: Int): Int {
        var findIndex = index
        val len = adapter?.getItemCount() ?: 0
        while (findIndex < len) {
            if (isFloatPosition(findIndex)) {
                return findIndex
            }
            findIndex++
        }
        return 0
    }

    fun attachScrollListener() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    if (isFloatPosition(firstPosition)) {
                        switchFloatPosition(firstPosition)
                    }
                    val nextIndex = firstPosition + 1
                    val nextCount = adapter?.getItemCount() ?: 0
                    // While the item after the first visible one is a float position, the header
                    // shows the previous float item and is pushed up; for example floatHeight 120
                    // and next item top 50 give translationY -70, so the header's bottom meets the
                    // next item's top.
                    if (nextIndex < nextCount) {
                        if (isFloatPosition(nextIndex)) {
                            val prevIndex = findPrevFloatIndex(firstPosition)
                            switchFloatPosition(prevIndex)
                            // Push the floating item up while the next float item moves into its place
                            val nextItemView = layoutManager.findViewByPosition(nextIndex)
                            if (nextItemView != null) {
                                val holderY = nextItemView.top
                                if (holderY < floatHeight) {
                                    translateFloatView((holderY - floatHeight).toFloat())
                                }
                            }
                        } else {
                            // Any other next item resets the offset to 0, so the header isn't left
                            // shifted after the push.
                            translateFloatView(0f)
                        }
                    }
                }
            }
        })
    }

    fun updateFloatItem() {
        recyclerView?.let { rv ->
            if (rv.adapter != adapter) {
                adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            }
            val firstFloatIndex = findNextFloatIndex(0)
            // Removing the old view makes createFloatItem build a new holder, so a changed adapter
            // or view type is picked up.
            floatItemView?.let {
                removeView(it)
                floatItemView = null
            }
            createFloatItem(firstFloatIndex)
            bindFloatItem(firstFloatIndex)
            currentPosition = firstFloatIndex
        }
    }

    private fun switchFloatPosition(position: Int) {
        // onScrolled runs on every scroll step, so binding is skipped while the position is
        // unchanged.
        if (currentPosition != position) {
            createFloatItem(position)
            bindFloatItem(position)
            currentPosition = position
        }
    }

    private fun translateFloatView(y: Float) {
        floatItemView?.translationY = y
    }
}
