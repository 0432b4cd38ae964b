/*
 * Wraps the view_call_show_preview layout so callers get typed references to its accept and refuse
 * images, its Lottie animation and its set-call-show text without repeating findViewById. inflate
 * builds the view tree and hands the root to bind. bind looks up four required children in a fixed
 * order and builds the binding only when all of them exist. Otherwise it throws, naming the first
 * absent id. Every field is final and set once by the constructor, so an instance is a fixed
 * snapshot of one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hx.beauty.wallpaper.show.R;

public final class CallShowPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemAccept;

  @NonNull
  public final ImageView ivItemRefuse;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvSetCallShow;

  public CallShowPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemAccept,
      @NonNull ImageView ivItemRefuse, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvSetCallShow) {
    this.rootView = rootView;
    this.ivItemAccept = ivItemAccept;
    this.ivItemRefuse = ivItemRefuse;
    this.lottieView = lottieView;
    this.tvSetCallShow = tvSetCallShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallShowPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind always receives the ConstraintLayout. The parent is still passed so the root gets
    // layout params suited to it, and attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.view_call_show_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallShowPreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_item_accept;
      ImageView ivItemAccept = rootView.findViewById(id);
      if (ivItemAccept == null) {
        break missingId;
      }

      id = R.id.iv_item_refuse;
      ImageView ivItemRefuse = rootView.findViewById(id);
      if (ivItemRefuse == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_set_call_show;
      TextView tvSetCallShow = rootView.findViewById(id);
      if (tvSetCallShow == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new CallShowPreviewBinding((ConstraintLayout) rootView, ivItemAccept, ivItemRefuse,
          lottieView, tvSetCallShow);
    }
    // id still holds the lookup that failed, so the message names it; a missing animation view
    // gives text ending in id/lottie_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
