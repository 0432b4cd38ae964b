/*
 * Turns the item_withdraw_record layout into an object holding its root ConstraintLayout and five
 * TextViews. inflate creates the tree detached, attaches it only when asked, and passes the root
 * to bind. bind first uses the root itself as the container, then resolves six child ids in order.
 * It either returns the binding or throws a NullPointerException naming the first id with no view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

public final class ItemWithdrawRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWithdrawStatus;

  @NonNull
  public final TextView tvWithdrawStatusMiddle;

  /**
   * When the binding is built by bind, rootView and container are the same object, because bind
   * passes the root for both.
   */
  public ItemWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvAmount, @NonNull TextView tvTime,
      @NonNull TextView tvTips, @NonNull TextView tvWithdrawStatus,
      @NonNull TextView tvWithdrawStatusMiddle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.tvWithdrawStatusMiddle = tvWithdrawStatusMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The container is the root itself, cast before any lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any child is searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_status;
      TextView tvWithdrawStatus = rootView.findViewById(id);
      if (tvWithdrawStatus == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_status_middle;
      TextView tvWithdrawStatusMiddle = rootView.findViewById(id);
      if (tvWithdrawStatusMiddle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // view_bottom is read as a plain View, so a view of any type with that id passes the check.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemWithdrawRecordBinding((ConstraintLayout) rootView, container, tvAmount, tvTime,
          tvTips, tvWithdrawStatus, tvWithdrawStatusMiddle, viewBottom);
    }
    // Example: in a layout that lacks tv_tips, the lookups pass tv_amount and tv_time, break at
    // tv_tips, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
