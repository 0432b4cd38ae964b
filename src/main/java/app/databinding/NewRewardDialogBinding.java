/*
 * Binds the dialog_new_reward layout, whose root is a FrameLayout. It exposes a close image plus
 * agree and get-reward texts. bind requires an ad container and these three views, checked in
 * order, and treats the root itself as the layout root view. inflate overloads create the tree
 * detached, attach it only on request, and always finish through bind.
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
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

public final class NewRewardDialogBinding implements ViewBinding {
  /**
   * Unlike most bindings in this package, the root here is a FrameLayout, so getRoot returns that
   * type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvGetReward;

  public NewRewardDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdContainer,
      @NonNull FrameLayout layoutRoot, @NonNull ImageView ivClose, @NonNull TextView tvAgree,
      @NonNull TextView tvGetReward) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAgree = tvAgree;
    this.tvGetReward = tvGetReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the dialog's own root, which bind casts to
    // FrameLayout. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_new_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRewardDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      // The same object as rootView, cast once the ad container has been found. A missing
      // container is therefore reported before a wrong root type would be.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_get_reward;
      TextView tvGetReward = rootView.findViewById(id);
      if (tvGetReward == null) {
        break missingId;
      }

      // Both casts target the same root view, so a root of another type would already have failed
      // on the earlier cast.
      return new NewRewardDialogBinding((FrameLayout) rootView, flAdContainer, layoutRoot, ivClose,
          tvAgree, tvGetReward);
    }
    // The message names the first absent id, for example one ending id/tv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
