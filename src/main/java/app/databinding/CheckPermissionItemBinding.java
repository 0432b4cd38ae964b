/*
 * Gives typed access to the item_check_permission layout: two ImageViews and two TextViews under a
 * LinearLayout root. inflate creates the views from the layout and delegates to bind. bind looks
 * up each child by id and returns a binding only when all four are found; otherwise it throws,
 * naming the first id that was missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hx.beauty.wallpaper.show.R;

public final class CheckPermissionItemBinding implements androidx.viewbinding.ViewBinding {
    
    @NonNull
    public final android.widget.LinearLayout root;
    
    @NonNull
    public final android.widget.ImageView iconPermission;
    
    @NonNull
    public final android.widget.ImageView ivOpened;
    
    @NonNull
    public final android.widget.TextView tvDescribe;
    
    @NonNull
    public final android.widget.TextView tvGotoOpen;
    
    public CheckPermissionItemBinding(
        @NonNull android.widget.LinearLayout root,
        @NonNull android.widget.ImageView iconPermission,
        @NonNull android.widget.ImageView ivOpened,
        @NonNull android.widget.TextView tvDescribe,
        @NonNull android.widget.TextView tvGotoOpen
    ) {
        this.root = root;
        this.iconPermission = iconPermission;
        this.ivOpened = ivOpened;
        this.tvDescribe = tvDescribe;
        this.tvGotoOpen = tvGotoOpen;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckPermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the parent's layout parameters but leaves attaching to the
        // addView call, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_check_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CheckPermissionItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so a break leaves the first missing id in the
        // order icon_permission, iv_opened, tv_describe, tv_goto_open. For example, a layout
        // lacking both tv_describe and tv_goto_open reports tv_describe.
        missingId: {
            id = R.id.icon_permission;
            android.widget.ImageView iconPermission = rootView.findViewById(id);
            if (iconPermission == null) {
                break missingId;
            }

            id = R.id.iv_opened;
            android.widget.ImageView ivOpened = rootView.findViewById(id);
            if (ivOpened == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            android.widget.TextView tvDescribe = rootView.findViewById(id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_goto_open;
            android.widget.TextView tvGotoOpen = rootView.findViewById(id);
            if (tvGotoOpen == null) {
                break missingId;
            }

            // If the view given to bind is not a LinearLayout, this cast throws ClassCastException
            // rather than the missing-view NullPointerException.
            return new CheckPermissionItemBinding((android.widget.LinearLayout) rootView, iconPermission, ivOpened, tvDescribe, tvGotoOpen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
