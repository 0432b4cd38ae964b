/*
 * Gives typed access to the alert_setting_ring_ad layout, exposing its ConstraintLayout root,
 * ivClose and tvWatchAd. The one-argument inflate always yields a detached view by forwarding null
 * and false. The full inflate builds the tree and hands it to bind. bind insists on six ids and
 * throws, with the name of the first one missing, before constructing anything.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hx.beauty.wallpaper.show.R;

public final class RingAdAlertBinding implements androidx.viewbinding.ViewBinding {
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    @NonNull
    public final android.widget.ImageView ivClose;
    
    @NonNull
    public final android.widget.TextView tvWatchAd;
    
    public RingAdAlertBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout clContent,
        @NonNull android.widget.FrameLayout flAd,
        @NonNull android.widget.ImageView ivClose,
        @NonNull android.widget.TextView tvSubtitle,
        @NonNull android.widget.TextView tvTitle,
        @NonNull android.widget.TextView tvWatchAd
    ) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvWatchAd = tvWatchAd;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RingAdAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means addView is never reached and the root gets no
        // parent-specific layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RingAdAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still supplying parent keeps the parent's layout parameters and
        // defers attaching to the addView step. That step requires a non-null parent when the flag
        // is true.
        View root = inflater.inflate(R.layout.alert_setting_ring_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RingAdAlertBinding bind(@NonNull View rootView) {
        int id;
        // Checked in the order cl_content, fl_ad, iv_close, tv_subtitle, tv_title, tv_watch_ad. A
        // break leaves id at the first one absent, so a layout lacking tv_title and tv_watch_ad
        // reports tv_title.
        missingId: {
            id = R.id.cl_content;
            androidx.constraintlayout.widget.ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.fl_ad;
            android.widget.FrameLayout flAd = rootView.findViewById(id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.iv_close;
            android.widget.ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            android.widget.TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            android.widget.TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_watch_ad;
            android.widget.TextView tvWatchAd = rootView.findViewById(id);
            if (tvWatchAd == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. A root of another type than
            // ConstraintLayout throws ClassCastException on this cast.
            return new RingAdAlertBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clContent, flAd, ivClose, tvSubtitle, tvTitle, tvWatchAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
