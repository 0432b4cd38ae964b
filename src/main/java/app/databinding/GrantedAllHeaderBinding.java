/*
 * Gives typed access to the header_granted_all layout, exposing its LinearLayout root and the
 * tvCount TextView. inflate builds the views and passes them to bind. bind requires iv_authority,
 * tv_count and tv_describe to be present and throws, naming the first one absent, before any
 * binding is created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hx.beauty.wallpaper.show.R;

public final class GrantedAllHeaderBinding implements androidx.viewbinding.ViewBinding {
    
    @NonNull
    public final android.widget.LinearLayout root;
    
    @NonNull
    public final android.widget.TextView tvCount;
    
    public GrantedAllHeaderBinding(
        @NonNull android.widget.LinearLayout root,
        @NonNull android.widget.ImageView ivAuthority,
        @NonNull android.widget.TextView tvCount,
        @NonNull android.widget.TextView tvDescribe
    ) {
        this.root = root;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GrantedAllHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, because addView is called on it. With
        // false, the root only takes the parent's layout parameters.
        View root = inflater.inflate(R.layout.header_granted_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static GrantedAllHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_authority, tv_count, tv_describe. Whichever is first found
        // missing is the id reported, and the later ones are not searched.
        missingId: {
            id = R.id.iv_authority;
            android.widget.ImageView ivAuthority = rootView.findViewById(id);
            if (ivAuthority == null) {
                break missingId;
            }

            id = R.id.tv_count;
            android.widget.TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            android.widget.TextView tvDescribe = rootView.findViewById(id);
            if (tvDescribe == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new GrantedAllHeaderBinding((android.widget.LinearLayout) rootView, ivAuthority, tvCount, tvDescribe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
