/*
 * Binds the alert_withdraw_fail layout, whose root is a ConstraintLayout. bind checks seven
 * children by ID and builds the binding only when all are present. The binding keeps fields only
 * for the close image and the take-gold-task text. inflate creates the tree unattached, attaches
 * it by hand on request, and then delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

public final class AlertWithdrawFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTakeGoldTask;

  public AlertWithdrawFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RelativeLayout flAd,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull TextView tvTakeGoldTask,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTakeGoldTask = tvTakeGoldTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertWithdrawFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertWithdrawFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false. If the caller asks for attachment, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.alert_withdraw_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertWithdrawFailBinding bind(@NonNull View rootView) {
    int id;
    // The order is cl_content, fl_ad, iv_close, iv_top, tv_take_gold_task, tv_tips, tv_title. The
    // first null lookup ends the block with id still naming that view.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      // fl_ad is resolved as a RelativeLayout here, so the layout's fl_ad must be a RelativeLayout
      // or a subclass, or the assignment throws ClassCastException.
      RelativeLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_take_gold_task;
      TextView tvTakeGoldTask = rootView.findViewById(id);
      if (tvTakeGoldTask == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and stored, together with the two child references
      // the constructor keeps.
      return new AlertWithdrawFailBinding((ConstraintLayout) rootView, clContent, flAd, ivClose,
          ivTop, tvTakeGoldTask, tvTips, tvTitle);
    }
    // The exception message carries the resource name of the first missing child, not of every
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
