/*
 * Supplies a video controller whose layout id is 0 and which reports false for the network
 * warning. Each constructor passes its arguments straight to BaseVideoController.
 */
package com.alvaza.app.view.media.dk;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return 0;
    }


    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean showNetWarning() {
        return false;
    }
}
