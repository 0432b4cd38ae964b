/*
 * Gives typed access to the alert_setting_permission layout, exposing its ConstraintLayout root
 * and the tvCancel and tvOpen TextViews. The short inflate forwards with no parent and no
 * attaching. The full inflate builds the tree and calls bind, which requires four TextView ids to
 * be present. Failing that, bind throws, naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hx.beauty.wallpaper.show.R;

public final class SettingPermissionAlertBinding implements androidx.viewbinding.ViewBinding {
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    @NonNull
    public final android.widget.TextView tvCancel;
    
    @NonNull
    public final android.widget.TextView tvOpen;
    
    public SettingPermissionAlertBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
        @NonNull android.widget.TextView tvCancel,
        @NonNull android.widget.TextView tvOpen,
        @NonNull android.widget.TextView tvSubtitle,
        @NonNull android.widget.TextView tvTitle
    ) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvOpen = tvOpen;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingPermissionAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a root with no parent and no parent layout parameters; the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingPermissionAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because it is dereferenced at
        // addView.
        View root = inflater.inflate(R.layout.alert_setting_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SettingPermissionAlertBinding bind(@NonNull View rootView) {
        int id;
        // The order is tv_cancel, tv_open, tv_subtitle, tv_title. Only the first missing id is
        // reported, since the block is left at that point.
        missingId: {
            id = R.id.tv_cancel;
            android.widget.TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_open;
            android.widget.TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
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

            // A non-ConstraintLayout root fails here with ClassCastException rather than the
            // NullPointerException used for missing views.
            return new SettingPermissionAlertBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvCancel, tvOpen, tvSubtitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
