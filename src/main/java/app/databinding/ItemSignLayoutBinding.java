/*
 * Binds the item_sign_layout layout. Its ConstraintLayout root also serves as the rl_root view,
 * and it contains a gold image, a second image, a Lottie animation view and a date text view.
 * inflate builds the tree, and bind resolves the four children by ID, throwing with the first
 * missing one's resource name.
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

public final class ItemSignLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivXian;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvData;

  public ItemSignLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlRoot, @NonNull ImageView ivGold, @NonNull ImageView ivXian,
      @NonNull LottieAnimationView lottie, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.ivXian = ivXian;
    this.lottie = lottie;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only provides layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_sign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is taken as rlRoot rather than looked up by ID. A non-ConstraintLayout
      // root therefore fails here with ClassCastException, before any missing-ID check.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      // The lookup order is iv_gold, iv_xian, lottie, tv_data. id is updated before each step so
      // that a break names the first absent view.
      id = R.id.iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_xian;
      ImageView ivXian = rootView.findViewById(id);
      if (ivXian == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The lookup is typed as LottieAnimationView, so a view with this ID of another type throws
      // ClassCastException instead of being treated as missing.
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      // rlRoot is passed twice, as the stored root and as the rlRoot argument, because both refer
      // to the same view.
      return new ItemSignLayoutBinding(rlRoot, rlRoot, ivGold, ivXian, lottie, tvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
