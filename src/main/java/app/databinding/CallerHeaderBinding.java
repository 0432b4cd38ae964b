/*
 * Gives typed access to the view_caller_header layout: an account head image, two call-number
 * texts, and a SIM card label, icon and container. inflate builds the tree and passes its root to
 * bind. bind must find eight child views, in a fixed order, before it constructs the binding. The
 * first missing one aborts with a NullPointerException whose message names that id. The required
 * set also includes two head background images, iv_head_background_one and iv_head_background_two.
 * The root must be a ConstraintLayout because it is cast to one once every lookup has passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.app.view.RoundImageView;
import com.hx.beauty.wallpaper.show.R;

public final class CallerHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAccountHead;

  @NonNull
  public final TextView tvCallNumber;

  @NonNull
  public final TextView tvCallNumberInfo;

  @NonNull
  public final TextView tvSimCard;

  @NonNull
  public final ImageView ivSimCardIcon;

  /**
   * The container found under tv_sim_card_info; its id and its field name differ, so search by id
   * when tracing it in the layout.
   */
  @NonNull
  public final LinearLayout simCardInfo;

  public CallerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAccountHead, @NonNull RoundImageView ivHeadBackgroundOne,
      @NonNull RoundImageView ivHeadBackgroundTwo, @NonNull TextView tvCallNumber,
      @NonNull TextView tvCallNumberInfo, @NonNull TextView tvSimCard,
      @NonNull ImageView ivSimCardIcon, @NonNull LinearLayout simCardInfo) {
    this.rootView = rootView;
    this.ivAccountHead = ivAccountHead;
    this.tvCallNumber = tvCallNumber;
    this.tvCallNumberInfo = tvCallNumberInfo;
    this.tvSimCard = tvSimCard;
    this.ivSimCardIcon = ivSimCardIcon;
    this.simCardInfo = simCardInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attaching through addView, not through inflate, keeps the returned view as the layout root,
    // which bind needs to search from. Passing parent still lets the root's layout attributes
    // become real layout params.
    View root = inflater.inflate(R.layout.view_caller_header, parent, false);
    if (attachToParent) {
      // parent is required here and there is no one-argument inflate, so callers must supply a
      // container even when they do not attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_account_head;
      RoundImageView ivAccountHead = rootView.findViewById(id);
      if (ivAccountHead == null) {
        break missingId;
      }

      // Both head background images are required; if either is absent, bind throws and names that
      // id.
      id = R.id.iv_head_background_one;
      RoundImageView ivHeadBackgroundOne = rootView.findViewById(id);
      if (ivHeadBackgroundOne == null) {
        break missingId;
      }

      id = R.id.iv_head_background_two;
      RoundImageView ivHeadBackgroundTwo = rootView.findViewById(id);
      if (ivHeadBackgroundTwo == null) {
        break missingId;
      }

      id = R.id.tv_call_number;
      TextView tvCallNumber = rootView.findViewById(id);
      if (tvCallNumber == null) {
        break missingId;
      }

      id = R.id.tv_call_number_info;
      TextView tvCallNumberInfo = rootView.findViewById(id);
      if (tvCallNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_sim_card;
      TextView tvSimCard = rootView.findViewById(id);
      if (tvSimCard == null) {
        break missingId;
      }

      // The result is assigned to ImageView. The generic findViewById result is checked at this
      // assignment, so a view of another type under tv_sim_card_icon throws ClassCastException
      // instead of being reported as missing.
      id = R.id.tv_sim_card_icon;
      ImageView ivSimCardIcon = rootView.findViewById(id);
      if (ivSimCardIcon == null) {
        break missingId;
      }

      id = R.id.tv_sim_card_info;
      LinearLayout simCardInfo = rootView.findViewById(id);
      if (simCardInfo == null) {
        break missingId;
      }

      return new CallerHeaderBinding((ConstraintLayout) rootView, ivAccountHead,
          ivHeadBackgroundOne, ivHeadBackgroundTwo, tvCallNumber, tvCallNumberInfo, tvSimCard,
          ivSimCardIcon, simCardInfo);
    }
    // Only the first failure is reported: with both tv_call_number and tv_sim_card absent, the
    // message names tv_call_number, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
