/*
 * Turns the activity_guide_permission layout into an object with typed references to its root
 * ConstraintLayout, an ImageView, a LottieAnimationView and a TextView. inflate builds the tree
 * detached, attaches it only when asked, and hands the root to bind. bind resolves each child by
 * id and either returns the binding or throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hx.beauty.wallpaper.show.R;

public final class ActivityGuidePermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvPermissionGuide;

  public ActivityGuidePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvPermissionGuide) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lottieView = lottieView;
    this.tvPermissionGuide = tvPermissionGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePermissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a LottieAnimationView fails with ClassCastException instead of the missing-view error.
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_permission_guide;
      TextView tvPermissionGuide = rootView.findViewById(id);
      if (tvPermissionGuide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after every child is found, so a
      // missing child is reported before a wrong root type.
      return new ActivityGuidePermissionBinding((ConstraintLayout) rootView, ivClose, lottieView,
          tvPermissionGuide);
    }
    // For a missing tv_permission_guide the message ends in :id/tv_permission_guide, the
    // package-qualified form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
