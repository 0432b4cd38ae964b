/*
 * Binds the activity_video layout. bind requires both the fl_guide and fragment frames under a
 * ConstraintLayout root and throws, naming the first id it cannot find. The resulting object
 * exposes the root and the guide frame.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGuide;

  // Callers that skip bind must pass views that match the layout themselves; nothing here checks
  // them.
  public ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flGuide,
      @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.flGuide = flGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the ConstraintLayout root itself
    // rather than the parent, which bind then casts.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The lookups run fl_guide then fragment; if fl_guide is missing, fragment is never searched
    // and the message names fl_guide.
    missingId: {
      id = R.id.fl_guide;
      FrameLayout flGuide = rootView.findViewById(id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      // A root of any other type gets through both lookups and fails only at this cast, with
      // ClassCastException.
      return new ActivityVideoBinding((ConstraintLayout) rootView, flGuide, fragment);
    }
    // The resource name has the package:type/entry form, so the message ends in ":id/fl_guide" or
    // ":id/fragment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
