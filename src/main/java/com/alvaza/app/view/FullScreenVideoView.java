/*
 * Video view that sizes itself from the measure specs alone rather than from the video's aspect
 * ratio.
 */
package com.alvaza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.sprylab.android.widget.TextureVideoView;

public class FullScreenVideoView extends TextureVideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    /** 不按视频比例测量，直接按默认尺寸铺满 */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec size for EXACTLY and AT_MOST, and keeps the current width
        // or height only for UNSPECIFIED.
        setMeasuredDimension(TextureView.getDefaultSize(getWidth(), widthMeasureSpec), TextureView.getDefaultSize(getHeight(), heightMeasureSpec));
    }

    public FullScreenVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FullScreenVideoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
