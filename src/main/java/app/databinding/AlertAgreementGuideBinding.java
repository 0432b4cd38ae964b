/*
 * Binds the alert_agreement_guide layout, whose root must be a RelativeLayout. bind searches six
 * ids in order and casts the root after the first one is found. It throws naming the first missing
 * id. Because the cast root is passed twice, rootView and rootCopy end up as the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class AlertAgreementGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  // Refers to the same object as rootView whenever the instance comes from bind.
  @NonNull
  public final RelativeLayout rootCopy;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvUnAgree;

  public AlertAgreementGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RelativeLayout rootCopy, @NonNull TextView tvAgree,
      @NonNull TextView tvAgreement, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvUnAgree) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvUnAgree = tvUnAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAgreementGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAgreementGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives and casts the layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.alert_agreement_guide, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAgreementGuideBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Failures follow the order of the steps. A missing cl_root throws NullPointerException before
    // the cast, and a non-RelativeLayout root with cl_root present throws ClassCastException
    // before any text view is searched.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast directly, and this one reference becomes both
      // rootView and rootCopy.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // tv_content and tv_title must both exist for bind to return; if tv_content is missing, the
      // message names tv_content and tv_title is never searched.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_agree;
      TextView tvUnAgree = rootView.findViewById(id);
      if (tvUnAgree == null) {
        break missingId;
      }

      // rootCopy fills both the first and third arguments, so the constructor's two RelativeLayout
      // parameters receive one object.
      return new AlertAgreementGuideBinding(rootCopy, clRoot, rootCopy, tvAgree,
          tvAgreement, tvContent, tvTitle, tvUnAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
