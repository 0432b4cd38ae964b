/*
 * Binds the view_sigin_layout layout under a ConstraintLayout root, exposing a RecyclerView and
 * two text views. Only the three-argument inflate exists, and it requires a parent. bind searches
 * the three ids in order, throws naming the first missing one, and casts the root last.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ViewSigninLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView signRecycleView;

  @NonNull
  public final TextView tvDoubleTip;

  @NonNull
  public final TextView tvTipTitle;

  public ViewSigninLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView signRecycleView, @NonNull TextView tvDoubleTip,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.signRecycleView = signRecycleView;
    this.tvDoubleTip = tvDoubleTip;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // There is no single-argument overload, so a parent is always required.
  @NonNull
  public static ViewSigninLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the ConstraintLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.view_sigin_layout, parent, false);
    if (attachToParent) {
      // The call attaches the root only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSigninLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The order is sign_recycle_view, tv_double_tip, tv_tip_title; if the RecyclerView is missing,
    // neither text view is searched.
    missingId: {
      id = R.id.sign_recycle_view;
      RecyclerView signRecycleView = rootView.findViewById(id);
      if (signRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_double_tip;
      TextView tvDoubleTip = rootView.findViewById(id);
      if (tvDoubleTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // A root of another type passes all three lookups and fails here with ClassCastException.
      return new ViewSigninLayoutBinding((ConstraintLayout) rootView, signRecycleView, tvDoubleTip,
          tvTipTitle);
    }
    // The id in the message is the one from the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
