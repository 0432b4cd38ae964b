/*
 * Binds the dialog_new_hongbao layout and exposes its root, a content root and a gift image. bind
 * first treats the root itself as the content root. It then requires an ad frame, a background
 * image and the gift image, checked in that order, and throws naming the first id that is missing.
 * The inflate overloads only create the tree and route it through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

public final class NewHongbaoDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same view object as rootView. bind casts it before any lookup, so a root that is not a
   * ConstraintLayout throws ClassCastException before any id is checked.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView ivGift;

  public NewHongbaoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull FrameLayout flAd, @NonNull ImageView ivBg,
      @NonNull ImageView ivGift) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.ivGift = ivGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHongbaoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHongbaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that the returned view is the layout root that bind needs.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_new_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHongbaoDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    ConstraintLayout contentRoot = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      // The background image and the ad frame are both required; either one missing stops bind
      // with that id in the message.
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      return new NewHongbaoDialogBinding((ConstraintLayout) rootView, contentRoot, flAd, ivBg,
          ivGift);
    }
    // The message carries the full resource name, such as one ending id/iv_gift when the gift
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
