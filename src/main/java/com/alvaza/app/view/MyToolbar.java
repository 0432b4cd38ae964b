/*
 * Builds a title bar with a left close or back icon, a centered title, a right text and a right
 * icon, all inflated from one layout. The two-argument constructor does all the setup: it finds
 * the four views, makes the left icon trigger goBack, applies the optional custom attributes and
 * can add status-bar padding. Callers can then replace icons, text and listeners through the
 * setters, which write directly to the cached views.
 */
package com.alvaza.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cm.logic.utils.ScreenUtils;

import com.hx.beauty.wallpaper.show.R;

public class MyToolbar extends FrameLayout {

    public ImageView closeIcon;
    public TextView titleView;
    public TextView rightTextView;
    public ImageView rightIconView;

    public MyToolbar(Context context) {
        this(context, null);
    }

    /**
     * Runs the hosting Activity's back handling only when the view's context is an Activity. It
     * does nothing for other contexts and ignores any exception thrown.
     */
    public void goBack() {
        try {
            Context ctx = getContext();
            if (ctx instanceof Activity) {
                ((Activity) ctx).onBackPressed();
            }
        } catch (Exception ignored) {
        }
    }

    public ImageView getIvRight() {
        return rightIconView;
    }

    /**
     * Returns an empty string rather than null when there is no title view.
     */
    public String getTitle() {
        return this.titleView == null ? "" : this.titleView.getText().toString();
    }

    public void setLeftIcon(Drawable drawable) {
        this.closeIcon.setImageDrawable(drawable);
    }

    /**
     * A null listener is ignored, so the default goBack listener set in the constructor stays in
     * place. The same rule holds for the two right-side listener setters below.
     */
    public void setOnClickCloseListener(OnClickListener listener) {
        if (listener != null) {
            this.closeIcon.setOnClickListener(listener);
        }
    }

    public void setOnRightClickListener(OnClickListener listener) {
        if (listener != null) {
            this.rightTextView.setOnClickListener(listener);
        }
    }

    public void setOnRightIvClickListener(OnClickListener listener) {
        if (listener != null) {
            this.rightIconView.setOnClickListener(listener);
        }
    }

    public void setOnRightIvVisibility(int visibility) {
        this.rightIconView.setVisibility(visibility);
    }

    public void setRightIcon(Drawable drawable) {
        this.rightIconView.setImageDrawable(drawable);
    }

    public void setRightText(String text) {
        this.rightTextView.setText(text);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
    /**
     * The argument is a color resource id, resolved through getResources. The mtb_titleColor
     * attribute is handled differently: it is parsed from a string.
     */
    public void setTitleColor(int color) {
        this.titleView.setTextColor(getResources().getColor(color));
    }
    /**
     * TextView.setTextSize(float) treats the value as scaled pixels.
     */
    public void setTitleSize(float size) {
        this.titleView.setTextSize(size);
    }

    /**
     * The one-argument constructor passes null attributes to this one, so the defaults below
     * apply: the back icon, white title text and no padding change.
     */
    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_toolbar, this);
        this.closeIcon = findViewById(R.id.iv_close);
        this.titleView = findViewById(R.id.tv_title);
        this.rightTextView = findViewById(R.id.tv_right);
        this.rightIconView = findViewById(R.id.iv_right);
        // Wires back navigation to the left icon by default. A non-null listener passed to
        // setOnClickCloseListener replaces it.
        this.closeIcon.setOnClickListener(v -> goBack());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyToolbar);
        // left icon
        Drawable drawable = typedArray.getDrawable(R.styleable.MyToolbar_mtb_leftIcon);
        // Uses icon_back when no mtb_leftIcon is given. The right icon has no fallback.
        if (drawable != null) {
            this.closeIcon.setImageDrawable(drawable);
        } else {
            this.closeIcon.setImageResource(R.drawable.icon_back);
        }
        // right icon
        Drawable rightIcon = typedArray.getDrawable(R.styleable.MyToolbar_mtb_rightIcon);
        if (rightIcon != null) {
            this.rightIconView.setImageDrawable(rightIcon);
        }
        String title = typedArray.getString(R.styleable.MyToolbar_mtb_title);
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
        }
        // The color is read as a string and parsed by Color.parseColor, so a value such as
        // "#FF0000" works and an unknown format throws. When the attribute is missing or empty,
        // the title is white.
        String titleColor = typedArray.getString(R.styleable.MyToolbar_mtb_titleColor);
        if (!TextUtils.isEmpty(titleColor)) {
            this.titleView.setTextColor(Color.parseColor(titleColor));
        } else this.titleView.setTextColor(Color.WHITE);
        String rightText = typedArray.getString(R.styleable.MyToolbar_mtb_rightText);
        if (!TextUtils.isEmpty(rightText)) {
            this.rightTextView.setText(rightText);
        }
        // leave room for the status bar
        if (typedArray.getBoolean(0, false)) {
            // Adds the status bar height to the existing top padding when the styleable attribute
            // at index 0 is true, keeping the other three paddings.
            setPadding(getPaddingLeft(), getPaddingTop() + ScreenUtils.getStatusBarHeight(context), getPaddingRight(), getPaddingBottom());
        }
        // Recycles only after every attribute has been read, because a TypedArray must not be used
        // after recycle.
        typedArray.recycle();
    }
}
