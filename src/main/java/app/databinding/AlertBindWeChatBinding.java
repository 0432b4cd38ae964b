/*
 * Wraps the alert_bind_we_chat layout: inflate builds the view tree and hands it to bind, which
 * looks up four child ids in a fixed order and fails fast on the first one that is absent. The
 * resulting object exposes the root ConstraintLayout, the button text view and the close icon, so
 * callers can attach click handling without searching the tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

public final class AlertBindWeChatBinding implements ViewBinding {
    public final TextView button;

    public final ImageView ivClose;

    public final ConstraintLayout rootView;

    public AlertBindWeChatBinding(ConstraintLayout rootView, TextView button, ImageView ivClose,
            TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.button = button;
        this.ivClose = ivClose;
    }

    public static AlertBindWeChatBinding bind(View view) {
        int i = R.id.button;
        // Lookups run in declaration order, and i is set to each id just before its lookup; if
        // button and iv_close exist but tv_subtitle does not, i holds R.id.tv_subtitle when
        // control reaches the throw.
        TextView button = (TextView) view.findViewById(R.id.button);
        if (button != null) {
            i = R.id.iv_close;
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            if (ivClose != null) {
                i = R.id.tv_subtitle;
                TextView tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
                if (tvSubtitle != null) {
                    i = R.id.tv_title;
                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        // The root is cast to ConstraintLayout, so binding a view of another type
                        // fails with ClassCastException rather than with the missing-view error.
                        return new AlertBindWeChatBinding((ConstraintLayout) view, button, ivClose, tvSubtitle, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AlertBindWeChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AlertBindWeChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes are resolved against it;
        // attaching is done by addView when attachToParent is true, which then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.alert_bind_we_chat, viewGroup, false);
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
