/*
 * Binds the alert_withdraw_rule layout, whose root is a ConstraintLayout. inflate creates the tree
 * and bind looks up four children by ID. A binding is produced only if all four exist, and it
 * exposes the button text view and the close image.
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

public final class AlertWithdrawRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView ivClose;

  public AlertWithdrawRuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull ImageView ivClose, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation; addView below attaches it only when requested,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_withdraw_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertWithdrawRuleBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is button, iv_close, tv_subtitle, tv_title. A break out of this block
    // leaves id at the first view not found.
    missingId: {
      id = R.id.button;
      // The result is typed as TextView, so any TextView subclass with this ID passes, while a
      // view of another type throws ClassCastException.
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. tv_subtitle and tv_title must be present for
      // bind to succeed, but only button and ivClose become fields.
      return new AlertWithdrawRuleBinding((ConstraintLayout) rootView, button, ivClose, tvSubtitle,
          tvTitle);
    }
    // The resource name of the missing ID is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
