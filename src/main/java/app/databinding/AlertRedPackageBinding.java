/*
 * Binds the alert_red_package layout: inflate builds it and bind checks four child ids (an ad
 * frame, a background image, a close icon and a Lottie view) in that order. If any is absent, bind
 * throws a NullPointerException naming the first gap; otherwise the binding keeps the root
 * ConstraintLayout, background image and close icon for the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hx.beauty.wallpaper.show.R;

public final class AlertRedPackageBinding implements ViewBinding {
    public final ImageView ivBg;

    public final ImageView ivClose;

    public final ConstraintLayout rootView;

    public AlertRedPackageBinding(ConstraintLayout rootView, FrameLayout flAd, ImageView ivBg,
            ImageView ivClose, LottieAnimationView ivGift) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
    }

    public static AlertRedPackageBinding bind(View view) {
        // i starts at fl_ad and moves to the next id before each lookup, so if fl_ad and iv_bg
        // exist but iv_close does not, the message names iv_close.
        int i = R.id.fl_ad;
        FrameLayout flAd = (FrameLayout) view.findViewById(R.id.fl_ad);
        if (flAd != null) {
            i = R.id.iv_bg;
            ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);
            if (ivBg != null) {
                i = R.id.iv_close;
                ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
                if (ivClose != null) {
                    i = R.id.iv_gift;
                    // iv_gift is cast to LottieAnimationView, so a different widget under that id
                    // fails with ClassCastException.
                    LottieAnimationView ivGift = (LottieAnimationView) view.findViewById(R.id.iv_gift);
                    if (ivGift != null) {
                        return new AlertRedPackageBinding((ConstraintLayout) view, flAd, ivBg, ivClose, ivGift);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AlertRedPackageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AlertRedPackageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.alert_red_package, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
