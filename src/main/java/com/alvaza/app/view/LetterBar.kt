/*
 * Draws a vertical strip of 27 labels, A to Z followed by #, spaced evenly down the view's
 * measured height, and reports which label the finger is over. onMeasure stores the measure specs
 * and the per-label height that onDraw and onTouchEvent both rely on, so touches only map
 * correctly once layout has run. A touch sets selectedIndex, and onDraw paints that label larger
 * in colorSelected. lastIndex stops the listener from firing twice for the same label, and lifting
 * or cancelling clears both values and calls onTouchEnd.
 */
package com.alvaza.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class LetterBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val letters =
        arrayOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z",
            "#"
        )
    private val paint = Paint()
    private val textBounds = Rect()
    var colorNormal = Color.WHITE
    var colorSelected = Color.BLACK

    private var selectedIndex = -1

    var listener: LetterBarListener? = null

    private var widthSpec: Int = 0
    private var itemHeight = 0
    private var heightSpec: Int = 0
    private var rawItemHeight = 0

    init {
        paint.textSize = 40f
        paint.isAntiAlias = true
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.color = Color.WHITE
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = MeasureSpec.getSize(widthSpec)
        val height = MeasureSpec.getSize(rawItemHeight)
        val phoneHeight = MeasureSpec.getSize(heightSpec)
        // Same per-label height as itemHeight: a view 1350 px tall gives 50 px per label.
        val letterHeight = phoneHeight / letters.size

        letters.forEachIndexed() { index, letter ->
            if (selectedIndex == index) {
                paint.color = colorSelected
                paint.textSize = 50f
            } else {
                paint.color = colorNormal
                paint.textSize = 40f
            }

            paint.getTextBounds(letter, 0, 1, textBounds)
            val textWidth = textBounds.width()
            // Centers the glyph horizontally using bounds measured at the text size just chosen,
            // so the larger selected letter stays centered too.
            val posX = (width / 2 - textWidth / 2).toFloat()
            // The baseline of label i sits at (i + 1) * letterHeight, the bottom of its slot; with
            // 50 px slots, C at index 2 is drawn at y = 150. For index 0 this already equals
            // letterHeight, so the multiply is skipped.
            var posY = letterHeight.toFloat()
            if (index != 0) {
                posY *= (index + 1).toFloat()
            }

            canvas.drawText(letter, posX, posY, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        rawItemHeight = heightMeasureSpec / letters.size
        widthSpec = widthMeasureSpec
        heightSpec = heightMeasureSpec
        itemHeight = MeasureSpec.getSize(heightMeasureSpec) / letters.size
    }

    private var lastIndex = -1

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Maps the finger's y to a slot and then clamps it; with 50 px slots, y = 120
                // gives index 2 (C), and a y above or below the strip is pinned to A or #.
                selectedIndex = (event.y / itemHeight).toInt()
                if (selectedIndex > letters.lastIndex) {
                    selectedIndex = letters.lastIndex
                }

                if (selectedIndex < 0) {
                    selectedIndex = 0
                }

                // Only a change of slot notifies the listener, so moving within one letter does
                // not repeat the callback.
                if (lastIndex != selectedIndex) {
                    listener?.onLetterChanged(selectedIndex, letters[selectedIndex])
                }
                lastIndex = selectedIndex
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onTouchEnd()

                // update view
                lastIndex = -1
                selectedIndex = -1
                invalidate()

            }
        }
        // Returning true for every event keeps this view receiving the rest of the gesture,
        // including MOVE and UP.
        return true
    }

    interface LetterBarListener {
        fun onLetterChanged(index: Int, char: String)
        fun onTouchEnd()
    }

}
