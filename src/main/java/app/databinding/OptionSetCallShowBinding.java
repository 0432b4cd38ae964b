/*
 * Binds view_option_set_call_show, a ConstraintLayout panel with a guide area, close and guide
 * images, and five text views, and keeps those plus the root as fields. bind looks up twelve child
 * IDs in a fixed order and builds the holder only when all of them are present. inflate creates
 * the tree and delegates to bind, so a layout change that drops or renames any of these IDs
 * surfaces as an exception at inflation time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

public final class OptionSetCallShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; bind casts whatever view
   * carries fl_guide to this type.
   */
  @NonNull
  public final ConstraintLayout flGuide;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvKeepRingtone;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSetDefaultCallShow;

  @NonNull
  public final TextView tvSetForContact;

  @NonNull
  public final TextView tvUseVideoSound;

  public OptionSetCallShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flGuide, @NonNull ImageView ivClose, @NonNull ImageView ivGuide,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout llSet,
      @NonNull TextView tv2, @NonNull TextView tvKeepRingtone, @NonNull TextView tvSet,
      @NonNull TextView tvSetDefaultCallShow, @NonNull TextView tvSetForContact,
      @NonNull TextView tvUseVideoSound) {
    this.rootView = rootView;
    this.flGuide = flGuide;
    this.ivClose = ivClose;
    this.ivGuide = ivGuide;
    this.tvKeepRingtone = tvKeepRingtone;
    this.tvSet = tvSet;
    this.tvSetDefaultCallShow = tvSetDefaultCallShow;
    this.tvSetForContact = tvSetForContact;
    this.tvUseVideoSound = tvUseVideoSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionSetCallShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false. The later addView
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_option_set_call_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionSetCallShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which ID a failure reports. If both fl_guide and
      // iv_close are absent, id still holds fl_guide when the block is left, so that name appears
      // in the message.
      id = R.id.fl_guide;
      ConstraintLayout flGuide = (ConstraintLayout) rootView.findViewById(id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = (ImageView) rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      // ll_1, ll_2, ll_set and tv2 are required for binding to succeed even though no field
      // exposes them, so removing them from the layout makes bind throw.
      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = (LinearLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = (LinearLayout) rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_keep_ringtone;
      TextView tvKeepRingtone = (TextView) rootView.findViewById(id);
      if (tvKeepRingtone == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = (TextView) rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_set_default_call_show;
      TextView tvSetDefaultCallShow = (TextView) rootView.findViewById(id);
      if (tvSetDefaultCallShow == null) {
        break missingId;
      }

      id = R.id.tv_set_for_contact;
      TextView tvSetForContact = (TextView) rootView.findViewById(id);
      if (tvSetForContact == null) {
        break missingId;
      }

      id = R.id.tv_use_video_sound;
      TextView tvUseVideoSound = (TextView) rootView.findViewById(id);
      if (tvUseVideoSound == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast throws ClassCastException if
      // the bound view is not itself a ConstraintLayout.
      return new OptionSetCallShowBinding((ConstraintLayout) rootView, flGuide, ivClose, ivGuide,
          ll1, ll2, llSet, tv2, tvKeepRingtone, tvSet, tvSetDefaultCallShow, tvSetForContact,
          tvUseVideoSound);
    }
    // The label and this local variable share the name missingId. Java keeps labels and variables
    // in separate namespaces, so there is no clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
