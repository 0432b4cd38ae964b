/*
 * Binds fragment_big_wheel, a FrameLayout root containing a MyToolbar and a FixBugWebView, and
 * exposes the root and both children. bind treats the root itself as the flTaldaRo frame. As a
 * result, only the toolbar and the web view can trigger the missing-view exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvaza.app.view.FixBugWebView;
import com.alvaza.app.view.MyToolbar;
import com.hx.beauty.wallpaper.show.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TaldaRoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyToolbar myToolbar;

  @NonNull
  public final FixBugWebView webview;

  public TaldaRoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTaldaRo,
      @NonNull MyToolbar myToolbar, @NonNull FixBugWebView webview) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaldaRoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaldaRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflation never adds the view twice; the explicit addView
    // below handles attachment and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_big_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaldaRoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the bound view instead of looked up, so there is no null check. A root that is
      // not a FrameLayout throws ClassCastException here, before any ID is assigned.
      FrameLayout flTaldaRo = (FrameLayout) rootView;

      id = R.id.my_toolbar;
      MyToolbar myToolbar = (MyToolbar) rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      FixBugWebView webview = (FixBugWebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // flTaldaRo and the first argument are the same object, passed twice after both lookups
      // succeeded.
      return new TaldaRoBinding((FrameLayout) rootView, flTaldaRo, myToolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
