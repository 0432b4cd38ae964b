/*
 * Binds the alert_gold_short layout: inflate creates the view tree and passes it to bind, which
 * checks six child ids in turn and stops at the first missing one with a NullPointerException
 * naming it. A successful bind yields an object whose root ConstraintLayout, button and close icon
 * are ready for the caller to wire up, so the layout is searched once rather than on each access.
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

import com.hx.beauty.wallpaper.show.R;

public final class AlertGoldShortBinding implements ViewBinding {
    public final TextView button;

    public final ImageView ivClose;

    public final ConstraintLayout rootView;

    public AlertGoldShortBinding(ConstraintLayout rootView, TextView button, ConstraintLayout clContent, FrameLayout flAd, ImageView ivClose, TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.button = button;
        this.ivClose = ivClose;
    }

    public static AlertGoldShortBinding bind(View view) {
        // i tracks the id about to be looked up; if cl_content is found but fl_ad is not, i equals
        // R.id.fl_ad when the nesting unwinds to the throw.
        int i = R.id.button;
        TextView button = (TextView) view.findViewById(R.id.button);
        if (button != null) {
            i = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) view.findViewById(R.id.cl_content);
            if (clContent != null) {
                i = R.id.fl_ad;
                FrameLayout flAd = (FrameLayout) view.findViewById(R.id.fl_ad);
                if (flAd != null) {
                    i = R.id.iv_close;
                    ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
                    if (ivClose != null) {
                        i = R.id.tv_subtitle;
                        TextView tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
                        if (tvSubtitle != null) {
                            i = R.id.tv_title;
                            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                return new AlertGoldShortBinding((ConstraintLayout) view, button, clContent, flAd, ivClose, tvSubtitle, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AlertGoldShortBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AlertGoldShortBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here, so the returned root is the inflated view itself; when
        // attachToParent is true it is added with addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.alert_gold_short, viewGroup, false);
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
