/*
 * Gives typed access to the alert_setting_permission2 layout: a ConstraintLayout root with two
 * ImageViews, a LottieAnimationView and three TextViews exposed as fields. The one-argument
 * inflate gives a detached view. The three-argument inflate creates the tree and runs bind. bind
 * checks seven ids in order and either constructs the binding or throws, naming the first id it
 * did not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hx.beauty.wallpaper.show.R;

public final class SettingPermissionTwoBinding implements androidx.viewbinding.ViewBinding {
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    @NonNull
    public final android.widget.ImageView ivClose;
    
    @NonNull
    public final android.widget.ImageView ivIcon;
    
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    
    @NonNull
    public final android.widget.TextView tvCancel;
    
    @NonNull
    public final android.widget.TextView tvContent;
    
    @NonNull
    public final android.widget.TextView tvSure;
    
    public SettingPermissionTwoBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
        @NonNull android.widget.ImageView ivClose,
        @NonNull android.widget.ImageView ivIcon,
        @NonNull android.widget.LinearLayout llBtnContainer,
        @NonNull com.airbnb.lottie.LottieAnimationView lottieView,
        @NonNull android.widget.TextView tvCancel,
        @NonNull android.widget.TextView tvContent,
        @NonNull android.widget.TextView tvSure
    ) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.lottieView = lottieView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingPermissionTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards a null parent and false, so the addView branch cannot run and the root carries
        // no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingPermissionTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Using false with a real parent keeps that parent's layout parameters. Attaching, if
        // requested, happens at addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.alert_setting_permission2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SettingPermissionTwoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_close, iv_icon, ll_btn_container, lottie_view, tv_cancel,
        // tv_content, tv_sure. id keeps the last one tried, so the error names the earliest
        // missing view.
        missingId: {
            id = R.id.iv_close;
            android.widget.ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            android.widget.ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // ll_btn_container is required like the others, so a layout without it fails at this
            // point and tv_cancel and later ids are never searched.
            id = R.id.ll_btn_container;
            android.widget.LinearLayout llBtnContainer = rootView.findViewById(id);
            if (llBtnContainer == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            com.airbnb.lottie.LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            android.widget.TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            android.widget.TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            android.widget.TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SettingPermissionTwoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivClose, ivIcon, llBtnContainer, lottieView, tvCancel, tvContent, tvSure);
        }
        // getResourceName converts the stored numeric id into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
