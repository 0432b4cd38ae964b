package com.alvaza.app.view.media.dk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 视频列表单项的播放区域：封面 thumb 盖在上面，播放器由列表页放到它下面。
 */
public class TikTokView extends FrameLayout {
    public final ImageView thumb;

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
