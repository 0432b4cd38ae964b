/*
 * Binds the view_set_loading layout under a ConstraintLayout root, exposing a Lottie view and two
 * text views. Only the three-argument inflate exists, and it declares a non-null parent. bind
 * searches the three ids in order and throws naming the first missing one before it casts the
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hx.beauty.wallpaper.show.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ViewSetLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView settingLottie;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  public ViewSetLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView settingLottie, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.settingLottie = settingLottie;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // There is no single-argument overload, so callers must always supply a parent, which also gives
  // the root its layout params.
  @NonNull
  public static ViewSetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the ConstraintLayout root, which
    // bind casts after the lookups.
    View root = inflater.inflate(R.layout.view_set_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetLoadingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The order is setting_lottie, tv_tip, tv_title; if only tv_tip is missing, id equals
    // R.id.tv_tip when the throw runs.
    missingId: {
      id = R.id.setting_lottie;
      LottieAnimationView settingLottie = rootView.findViewById(id);
      if (settingLottie == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException after all three lookups pass.
      return new ViewSetLoadingBinding((ConstraintLayout) rootView, settingLottie, tvTip, tvTitle);
    }
    // The name comes from the root's resources, using the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
