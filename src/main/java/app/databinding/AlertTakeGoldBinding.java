/*
 * Binds the alert_take_gold layout, a ConstraintLayout root with nine required children. inflate
 * builds the tree and bind resolves each child by ID in a fixed order, returning a binding only
 * when all nine are found. The binding stores fields for the background and close images, the
 * amount text and the two take-gold texts.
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

import com.hx.beauty.wallpaper.show.R;

public final class AlertTakeGoldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTakeDoubleGold;

  @NonNull
  public final TextView tvTakeMoreGold;

  public AlertTakeGoldBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull FrameLayout flAd, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull TextView tvAmount, @NonNull TextView tvTakeDoubleGold,
      @NonNull TextView tvTakeMoreGold, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvTakeDoubleGold = tvTakeDoubleGold;
    this.tvTakeMoreGold = tvTakeMoreGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTakeGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTakeGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added to parent by hand. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.alert_take_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTakeGoldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_bg, fl_ad, iv_bg, iv_close, iv_top, tv_amount,
    // tv_take_double_gold, tv_take_more_gold, view_bottom. id is assigned before each one, so a
    // break out of the block leaves the first missing ID in id.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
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

      id = R.id.tv_amount;
      // Each typed lookup casts its result. If a view with this ID exists but is not a TextView,
      // the method throws ClassCastException instead of the missing-view exception.
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_take_double_gold;
      TextView tvTakeDoubleGold = rootView.findViewById(id);
      if (tvTakeDoubleGold == null) {
        break missingId;
      }

      id = R.id.tv_take_more_gold;
      TextView tvTakeMoreGold = rootView.findViewById(id);
      if (tvTakeMoreGold == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // view_bottom is looked up as a plain View, so a view of any type with this ID satisfies the
      // check.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new AlertTakeGoldBinding((ConstraintLayout) rootView, clBg, flAd, ivBg, ivClose, ivTop,
          tvAmount, tvTakeDoubleGold, tvTakeMoreGold, viewBottom);
    }
    // getResourceName converts the failing ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
