/*
 * Binds the activity_new_red_package layout and exposes the root, a close image and a get-cash
 * text as typed fields. bind requires eight child views: the ad container, the close and head
 * images, the Lottie view and four texts. It checks them in that order and builds the binding only
 * if all are found. The first absent id is turned into a resource name and thrown in a
 * NullPointerException. Both inflate forms inflate detached and then go through bind, so attaching
 * never skips the checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hx.beauty.wallpaper.show.R;

public final class NewRedPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typically wired to dismiss the screen. Since bind succeeded, the field is never null.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGetCash;

  public NewRedPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivClose, @NonNull ImageView ivHead,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvCoin,
      @NonNull TextView tvCongratulation, @NonNull TextView tvGetCash, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGetCash = tvGetCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate keeps the returned view as the layout root. The manual addView attaches
    // only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_new_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRedPackageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The head image, the Lottie view and the coin, congratulation and unit texts are required
      // even though callers reach only the close image and the get-cash text through this binding.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_congratulation;
      TextView tvCongratulation = rootView.findViewById(id);
      if (tvCongratulation == null) {
        break missingId;
      }

      // Only this text and the close image are stored as fields, so any code that updates the
      // other texts has to find them again from getRoot.
      id = R.id.tv_get_cash;
      TextView tvGetCash = rootView.findViewById(id);
      if (tvGetCash == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast is the last check: it runs after all eight lookups and throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new NewRedPackageBinding((ConstraintLayout) rootView, flAdContainer, ivClose, ivHead,
          lottieView, tvCoin, tvCongratulation, tvGetCash, tvUnit);
    }
    // Checks run in order, so with both tv_coin and tv_unit missing, the message names tv_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
