/*
 * Holds typed references into the view_caller_hold layout, so callers can reach its root and
 * phone-number text without repeated lookups. inflate creates the view tree and hands it to bind.
 * bind resolves each required child by ID and either builds the holder or throws, naming the first
 * child it could not find.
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

import com.hx.beauty.wallpaper.show.R;

public final class CallerHoldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCallerHoldPhoneNumber;

  public CallerHoldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCallerHold,
      @NonNull TextView tvCallerHoldPhoneNumber, @NonNull TextView tvSwitchCallerHold) {
    this.rootView = rootView;
    this.tvCallerHoldPhoneNumber = tvCallerHoldPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallerHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout params that
    // match the parent's type without adding it yet. Attaching happens just below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_caller_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallerHoldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. A null result breaks out of this
    // block and skips the return, so id still names the missing view when the error path runs.
    missingId: {
      id = R.id.iv_caller_hold;
      ImageView ivCallerHold = (ImageView) rootView.findViewById(id);
      if (ivCallerHold == null) {
        break missingId;
      }

      id = R.id.tv_caller_hold_phone_number;
      TextView tvCallerHoldPhoneNumber = (TextView) rootView.findViewById(id);
      if (tvCallerHoldPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_switch_caller_hold;
      TextView tvSwitchCallerHold = (TextView) rootView.findViewById(id);
      if (tvSwitchCallerHold == null) {
        break missingId;
      }

      return new CallerHoldBinding((ConstraintLayout) rootView, ivCallerHold, tvCallerHoldPhoneNumber,
          tvSwitchCallerHold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
