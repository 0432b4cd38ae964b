/*
 * Binds the alert_home_recommend layout, which holds a banner, a guide frame and overlay, a close
 * icon, a Lottie animation and a change label. inflate builds the view tree and delegates to bind,
 * which resolves the six ids one after another and constructs the binding only if each one is
 * present. The six views and the root are kept as public final fields, so callers reach them
 * directly for the lifetime of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvaza.app.view.BannerView;
import com.hx.beauty.wallpaper.show.R;

public final class AlertHomeRecommendBinding implements ViewBinding {
    public final BannerView banner;

    public final FrameLayout flGuide;

    public final ImageView ivClose;

    public final LottieAnimationView lottieAnimationView;

    public final ConstraintLayout rootView;

    public final TextView tvChange;

    public final View viewGuide;

    public AlertHomeRecommendBinding(ConstraintLayout rootView, BannerView banner, FrameLayout flGuide,
            ImageView ivClose, LottieAnimationView lottieAnimationView, TextView tvChange, View viewGuide) {
        this.rootView = rootView;
        this.banner = banner;
        this.flGuide = flGuide;
        this.ivClose = ivClose;
        this.lottieAnimationView = lottieAnimationView;
        this.tvChange = tvChange;
        this.viewGuide = viewGuide;
    }

    public static AlertHomeRecommendBinding bind(View view) {
        // Each lookup sets i first; with banner, fl_guide and iv_close present but
        // lottie_animation_view absent, the error message names lottie_animation_view and the
        // later ids are never searched.
        int i = R.id.banner;
        BannerView banner = (BannerView) view.findViewById(R.id.banner);
        if (banner != null) {
            i = R.id.fl_guide;
            FrameLayout flGuide = (FrameLayout) view.findViewById(R.id.fl_guide);
            if (flGuide != null) {
                i = R.id.iv_close;
                ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
                if (ivClose != null) {
                    i = R.id.lottie_animation_view;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.lottie_animation_view);
                    if (lottieAnimationView != null) {
                        i = R.id.tv_change;
                        TextView tvChange = (TextView) view.findViewById(R.id.tv_change);
                        if (tvChange != null) {
                            i = R.id.view_guide;
                            // view_guide is read as a plain View, so any widget type under that id
                            // passes without a cast.
                            View viewGuide = view.findViewById(R.id.view_guide);
                            if (viewGuide != null) {
                                return new AlertHomeRecommendBinding((ConstraintLayout) view, banner, flGuide, ivClose, lottieAnimationView, tvChange, viewGuide);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AlertHomeRecommendBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater generates no layout parameters for the root, so its
        // layout_ attributes are not applied until the caller adds it with params of its own.
        return inflate(layoutInflater, null, false);
    }

    public static AlertHomeRecommendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.alert_home_recommend, viewGroup, false);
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
