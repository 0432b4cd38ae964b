/*
 * Shows a permission-guide panel from one inflated layout that holds three alternative
 * sub-layouts. selectLayout shows the normal or vivo panel, while showStep shows the hw panel and
 * walks through its steps. The constructor fills the app-name labels once. setLogo and setContent
 * copy the icon and permission name into both the main view and the step tips. Every setter
 * returns this so calls can be chained, and the step field is shared between selectLayout and
 * showStep.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrinor.rommattch2.R;

import app.permission2.AppContextProvider;
import app.permission2.ColorHelper;
import app.permission2.DensityUtil;

public class GuideToastView extends FrameLayout {
    /**
     * After selectLayout or showStep runs, only one of these three sub-layouts is visible.
     */
    public View normalLayout;
    public View vivoLayout;
    public View hwLayout;
    public TextView contentView;
    public ImageView logo;
    public ImageView logoTips;
    public TextView appNameTips;
    public TextView appName;
    public TextView permissionNameTips;
    public TextView permissionName;

    public GuideToastView(Context context) {
        this(context, null);
    }

    public GuideToastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.permissionsdk_guide_toast_view, this, true);
        normalLayout = findViewById(R.id.normalLayout);
        vivoLayout = findViewById(R.id.vivoLayout);
        hwLayout = findViewById(R.id.hwLayout);
        contentView = findViewById(R.id.content);
        logo = findViewById(R.id.logo);
        logoTips = findViewById(R.id.logo_tips);

        appNameTips = findViewById(R.id.appNameTips);
        appName = findViewById(R.id.appName);
        permissionNameTips = findViewById(R.id.permissionNameTips);
        permissionName = findViewById(R.id.permissionName);

        // This local variable shadows the appName field, so the next line needs this. to reach the
        // TextView.
        String appName = DensityUtil.getAppName(context, context.getPackageName());
        appNameTips.setText("第④步：打开【" + appName + "】");
        this.appName.setText(appName);

    }

    /**
     * 设置应用logo
     */
    public GuideToastView setLogo(Drawable logoIcon) {
        // The same icon goes to the main logo and the step-tip logo so that both show the same
        // image.
        logo.setImageDrawable(logoIcon);
        logoTips.setImageDrawable(logoIcon);
        return this;
    }

    /**
     * 设置权限名称
     */
    public GuideToastView setContent(CharSequence content) {
        contentView.setText(content);
        // The permission name is used three times: as the main content, inside the step-three tip
        // text, and as the name label.
        permissionNameTips.setText("第③步：进入【" + content + "】");
        this.permissionName.setText(content);
        return this;
    }

    public GuideToastView setBold(boolean bold) {
        // Fake bold changes the paint directly, so invalidate is called to redraw the text with
        // it.
        contentView.getPaint().setFakeBoldText(bold);
        contentView.invalidate();
        return this;
    }

    public GuideToastView selectLayout(boolean isVivo) {
        // Resetting step makes the next showStep call redo the full hw-panel setup.
        step = 0;
        hwLayout.setVisibility(GONE);
        if (isVivo) {
            normalLayout.setVisibility(GONE);
            vivoLayout.setVisibility(VISIBLE);
        } else {
            normalLayout.setVisibility(VISIBLE);
            vivoLayout.setVisibility(GONE);
        }
        return this;
    }


    /**
     * Holds the showStep state. 0 means the hw panel has not been filled yet. After that, 2 means
     * the next call shows group2, and 1 means it shows group1.
     */
    public int step = 0;

    public GuideToastView showStep() {
        normalLayout.setVisibility(GONE);
        vivoLayout.setVisibility(GONE);
        hwLayout.setVisibility(VISIBLE);
        // The first call fills the hw panel's texts, app icon, app name and switch states and
        // colours, then shows group1. Starting from 0, successive calls show group1, group2,
        // group1 and so on, as step goes 2, 1, 2.
        if (step == 0) {
            String appLabel = DensityUtil.getAppName(getContext(), getContext().getPackageName());
            Drawable appIcon = DensityUtil.getAppIcon(getContext(), getContext().getPackageName());
            String titleText = "第一步：关闭" + "【" + appLabel + "】" + "开关";
            // The bracket positions bound the app label. The span runs from just after the opening
            // bracket up to the closing one, so only the label takes the theme colour.
            int index1 = titleText.indexOf("【");
            int index2 = titleText.indexOf("】");

            if (index1 >= 0 && index2 >= 0) {
                SpannableString spanString = new SpannableString(titleText);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorHelper.getThemeColor(AppContextProvider.getInstance().getStyle()));
                spanString.setSpan(colorSpan, index1 + 1, index2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView textView = findViewById(R.id.tips_tv1);
                textView.setText(spanString);
            } else {
                TextView textView = findViewById(R.id.tips_tv1);
                textView.setText(titleText);
            }
            SpannableString spanString = new SpannableString("第二步：打开以下3项权限");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorHelper.getThemeColor(AppContextProvider.getInstance().getStyle()));
            // Offsets 8 to 9 cover just the digit 3 in this string, so only the count is coloured.
            spanString.setSpan(colorSpan, 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView textView = findViewById(R.id.tips_tv2);
            textView.setText(spanString);
            ((TextView) findViewById(R.id.tv_app_name)).setText(appLabel);
            ((ImageView) findViewById(R.id.iv_app_icon)).setImageDrawable(appIcon);
            ((Switch) findViewById(R.id.switch_btn_1)).setChecked(false);
            ((Switch) findViewById(R.id.switch_btn_2)).setChecked(true);
            ((Switch) findViewById(R.id.switch_btn_3)).setChecked(true);
            ((Switch) findViewById(R.id.switch_btn_4)).setChecked(true);

            ((Switch) findViewById(R.id.switch_btn_1)).setColors(Color.parseColor("#EFC1DB"), Color.parseColor("#EB23A1"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
            ((Switch) findViewById(R.id.switch_btn_2)).setColors(Color.parseColor("#EFC1DB"), Color.parseColor("#EB23A1"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
            ((Switch) findViewById(R.id.switch_btn_3)).setColors(Color.parseColor("#EFC1DB"), Color.parseColor("#EB23A1"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
            ((Switch) findViewById(R.id.switch_btn_4)).setColors(Color.parseColor("#EFC1DB"), Color.parseColor("#EB23A1"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
            // Group1 is shown first, and group2 is revealed only on the next call.
            hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
            step = 2;
        } else if (step == 1) {
            hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
            step = 2;
        } else if (step == 2) {
            // Swapping to group2 and setting step to 1 makes the following call show group1 again.
            hwLayout.findViewById(R.id.group1).setVisibility(View.GONE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.VISIBLE);
            step = 1;
        }
        return this;
    }
}
