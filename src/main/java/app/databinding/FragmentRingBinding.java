/*
 * Binds the fragment_ring layout, a LinearLayout containing a content frame, a SetLoadingView and
 * a WebView. inflate creates the tree and passes it to bind, which resolves the three ids in order
 * and returns a binding holding all of them, or throws a NullPointerException naming the first id
 * not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.alvaza.app.view.SetLoadingView;
import com.hx.beauty.wallpaper.show.R;

public final class FragmentRingBinding implements ViewBinding {
    public final FrameLayout flContent;

    public final LinearLayout rootView;

    public final SetLoadingView setLoadingView;

    public final WebView webView;

    public FragmentRingBinding(LinearLayout rootView, FrameLayout flContent, SetLoadingView setLoadingView, WebView webView) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.setLoadingView = setLoadingView;
        this.webView = webView;
    }

    public static FragmentRingBinding bind(View view) {
        // i follows the lookups; if fl_content and set_loading_view resolve but web_view does not,
        // the message names web_view.
        int i = R.id.fl_content;
        FrameLayout flContent = (FrameLayout) view.findViewById(R.id.fl_content);
        if (flContent != null) {
            i = R.id.set_loading_view;
            SetLoadingView setLoadingView = (SetLoadingView) view.findViewById(R.id.set_loading_view);
            if (setLoadingView != null) {
                i = R.id.web_view;
                WebView webView = (WebView) view.findViewById(R.id.web_view);
                if (webView != null) {
                    return new FragmentRingBinding((LinearLayout) view, flContent, setLoadingView, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentRingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentRingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated LinearLayout itself; attaching, when
        // requested, happens through addView and requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_ring, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
