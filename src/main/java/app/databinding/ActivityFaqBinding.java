/*
 * Turns the activity_f_a_q layout into an object with typed references to its root LinearLayout, a
 * MyToolbar and a FixBugWebView. Both inflate overloads build the view tree detached, attach it to
 * a parent only on request, and then pass the root to bind. bind looks up each child by id and
 * either returns a filled binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvaza.app.view.FixBugWebView;
import com.alvaza.app.view.MyToolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyToolbar webTitle;

  @NonNull
  public final FixBugWebView webView;

  public ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull MyToolbar webTitle,
      @NonNull FixBugWebView webView) {
    this.rootView = rootView;
    this.webTitle = webTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root's layout attributes are still
    // resolved against that parent, but attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_f_a_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break skips the return and goes to the error path with id still set to the failed lookup,
    // so web_view is never searched for when web_title is absent.
    missingId: {
      id = R.id.web_title;
      MyToolbar webTitle = rootView.findViewById(id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      FixBugWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityFaqBinding((LinearLayout) rootView, webTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
