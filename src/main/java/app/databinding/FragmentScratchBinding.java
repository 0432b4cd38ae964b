/*
 * Binds the fragment_scratch layout: inflate builds a ConstraintLayout with a MyToolbar and a
 * FixBugWebView, and bind looks both up by id and stores them alongside the root. A missing child
 * makes bind throw a NullPointerException carrying that child's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.app.view.FixBugWebView;
import com.alvaza.app.view.MyToolbar;
import com.hx.beauty.wallpaper.show.R;

public final class FragmentScratchBinding implements ViewBinding {
    public final MyToolbar myToolbar;

    public final ConstraintLayout rootView;

    public final FixBugWebView webview;

    public FragmentScratchBinding(ConstraintLayout rootView, MyToolbar myToolbar, FixBugWebView webview) {
        this.rootView = rootView;
        this.myToolbar = myToolbar;
        this.webview = webview;
    }

    public static FragmentScratchBinding bind(View view) {
        // If my_toolbar is absent, the check fails before webview is searched, so i still holds
        // R.id.my_toolbar and the message names it.
        int i = R.id.my_toolbar;
        MyToolbar myToolbar = (MyToolbar) view.findViewById(R.id.my_toolbar);
        if (myToolbar != null) {
            i = R.id.webview;
            FixBugWebView webview = (FixBugWebView) view.findViewById(R.id.webview);
            if (webview != null) {
                // The root is cast to ConstraintLayout; another root type fails here with
                // ClassCastException.
                return new FragmentScratchBinding((ConstraintLayout) view, myToolbar, webview);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentScratchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentScratchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_scratch, viewGroup, false);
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
