/*
 * Turns the dialog_coin_common layout into an object holding its root ConstraintLayout and eleven
 * child views: a TextIconView, TextViews, ImageViews, a FrameLayout, a Group and a
 * LottieAnimationView. inflate builds the tree detached, attaches it to the parent only on
 * request, and passes the root to bind. bind resolves thirteen ids in alphabetical order of name.
 * The first id with no view stops the search and is named in a NullPointerException, and the
 * binding is created only when all thirteen resolve.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvaza.app.view.TextIconView;
import com.hx.beauty.wallpaper.show.R;

public final class DialogCoinCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextIconView btnOne;

  @NonNull
  public final TextView btnTwo;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the lookup order used by bind, root first. The class and every field are
   * final, so a binding stays tied to one view tree.
   */
  public DialogCoinCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextIconView btnOne, @NonNull TextView btnTwo,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flHeader, @NonNull Group group,
      @NonNull ImageView ivClose, @NonNull ImageView ivHeader, @NonNull ImageView ivLight,
      @NonNull LottieAnimationView lottieView, @NonNull Space spaceBottom,
      @NonNull TextView tvContent, @NonNull TextView tvGold, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.flAdContainer = flAdContainer;
    this.group = group;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.ivLight = ivLight;
    this.lottieView = lottieView;
    this.tvContent = tvContent;
    this.tvGold = tvGold;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coin_common, parent, false);
    // When attachToParent is true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinCommonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if both iv_light and tv_gold are absent, the break after iv_light fires first, so
    // the error names iv_light and tv_gold is never searched for.
    missingId: {
      id = R.id.btn_one;
      TextIconView btnOne = rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_two;
      TextView btnTwo = rootView.findViewById(id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_header;
      // Here fl_header is read as a FrameLayout, so in this layout that id must belong to a
      // FrameLayout or a subclass, or the assignment throws ClassCastException.
      FrameLayout flHeader = rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      // space_bottom must be a Space in the layout; bind cannot return unless it is found.
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCoinCommonBinding((ConstraintLayout) rootView, btnOne, btnTwo, flAdContainer,
          flHeader, group, ivClose, ivHeader, ivLight, lottieView, spaceBottom, tvContent, tvGold,
          tvTitle);
    }
    // getResourceName turns the int id into its package-qualified name, for example text ending in
    // :id/iv_light in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
