/*
 * Turns a tab item into an icon above a label, with a normal and a selected icon resource and a
 * normal and a selected text color. Every constructor chains down to the three-argument one, which
 * inflates the layout, so the views exist before any name is applied. The color and icon setters
 * only store values, and setState later applies one of the two pairs to the views.
 */
package com.alvaza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hx.beauty.wallpaper.show.R;

public class MainTabView extends FrameLayout {

    public ImageView iconView;
    public TextView nameView;
    public int selectedIconRes;
    public int selectColor;
    public int normalColor;
    public int normalIconRes;
    public String name;

    public MainTabView(Context context) {
        this(context, null);
    }

    /**
     * Inflates view_tab into this frame and caches the icon and label views. The three-argument
     * constructor calls it, and the other constructors reach it through chaining.
     */
    public final void initView() {
        View.inflate(getContext(), R.layout.view_tab, this);
        this.iconView = findViewById(R.id.iv_tab);
        this.nameView = findViewById(R.id.tv_tab);
    }

    public String getName() {
        return this.name;
    }

    /**
     * The name is stored even when the label is absent, so getName still returns it. The label
     * text is set only when the view was found.
     */
    public void setName(String name) {
        this.name = name;
        if (this.nameView != null) this.nameView.setText(name);
    }

    public void setNameVisibility(int visibility) {
        if (this.nameView == null) return;
        this.nameView.setVisibility(visibility);
    }

    /**
     * This setter and the three after it only record values. Nothing on screen changes until the
     * next setState call.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalIconRes(int normalIconRes) {
        this.normalIconRes = normalIconRes;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setSelectedIconRes(int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
    }

    /**
     * For example, true shows selectedIconRes with selectColor, and false shows normalIconRes with
     * normalColor. The guard checks only nameView, so iconView is expected to exist whenever the
     * label does.
     */
    public void setState(boolean isSelected) {
        if (this.nameView == null) return;
        if (isSelected) {
            this.iconView.setImageResource(this.selectedIconRes);
            this.nameView.setTextColor(this.selectColor);
        } else {
            this.iconView.setImageResource(this.normalIconRes);
            this.nameView.setTextColor(this.normalColor);
        }
    }

    public MainTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Calling this(context) first inflates the layout, so setName can write the label. The two
     * colors are stored as given and later passed to setTextColor as color values.
     */
    public MainTabView(Context context, int normalIconRes, int selectedIconRes, String name, int normalTextColor, int selectedTextColor) {
        this(context);
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        setName(name);
        this.normalColor = normalTextColor;
        this.selectColor = selectedTextColor;
    }
}
