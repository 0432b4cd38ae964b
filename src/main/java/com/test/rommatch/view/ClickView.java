/*
 * Draws one filled circle, centred in the view and as large as fits, using a paint that each
 * constructor builds through initPaint so it exists before onDraw runs.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClickView extends View {

    public Paint paint;

    public ClickView(Context context) {
        super(context);
        initPaint();
    }

    public ClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true); // 防抖动
        paint.setStyle(Paint.Style.FILL);
        // The fill colour is fixed here, but callers can still change it through the public paint
        // field.
        paint.setColor(Color.parseColor("#99FF86D4"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int x = w / 2;
        int y = h / 2;
        int r = 0;
        // The radius is half the shorter side so the circle fits. For example, a 200x120 view
        // gives centre (100,60) and radius 60.
        if (w >= h) {
            r = h / 2;
        } else {
            r = w / 2;
        }
        canvas.drawCircle(x, y, r, paint);
    }
}
