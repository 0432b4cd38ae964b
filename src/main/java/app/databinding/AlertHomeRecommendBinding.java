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

    public AlertHomeRecommendBinding(ConstraintLayout constraintLayout, BannerView bannerView, FrameLayout frameLayout,
            ImageView imageView, LottieAnimationView lottieAnimationView2, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.banner = bannerView;
        this.flGuide = frameLayout;
        this.ivClose = imageView;
        this.lottieAnimationView = lottieAnimationView2;
        this.tvChange = textView;
        this.viewGuide = view;
    }

    public static AlertHomeRecommendBinding bind(View view) {
        int i = R.id.banner;
        BannerView bannerView = (BannerView) view.findViewById(R.id.banner);
        if (bannerView != null) {
            i = R.id.fl_guide;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_guide);
            if (frameLayout != null) {
                i = R.id.iv_close;
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
                if (imageView != null) {
                    i = R.id.lottie_animation_view;
                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) view.findViewById(R.id.lottie_animation_view);
                    if (lottieAnimationView2 != null) {
                        i = R.id.tv_change;
                        TextView textView = (TextView) view.findViewById(R.id.tv_change);
                        if (textView != null) {
                            i = R.id.view_guide;
                            View findViewById = view.findViewById(R.id.view_guide);
                            if (findViewById != null) {
                                return new AlertHomeRecommendBinding((ConstraintLayout) view, bannerView, frameLayout, imageView, lottieAnimationView2, textView, findViewById);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AlertHomeRecommendBinding inflate(LayoutInflater layoutInflater) {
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
