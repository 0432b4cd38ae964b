/*
 * Binds the fragment_list_video layout under a FrameLayout root. bind casts the root first and
 * then searches six ids in order: guide view, fetch-more image, setting layout, Lottie view,
 * ViewPager2 and loading view. It stops at the first one absent and throws with its name. The cast
 * root is passed twice, so rootView and frameRoot end up as the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.alvaza.app.view.GuideView;
import com.alvaza.app.view.SetLoadingView;
import com.alvaza.app.view.ShakeImageView;
import com.hx.beauty.wallpaper.show.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class FragmentListVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  // Holds the same FrameLayout as rootView when built by bind.
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final GuideView guideView;

  @NonNull
  public final ShakeImageView ivFetchMore;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final ViewPager2 viewPager;

  // Parameter order matches the lookup order in bind; settingLottie and viewSetLoading are
  // required arguments as well.
  public FragmentListVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRoot,
      @NonNull GuideView guideView, @NonNull ShakeImageView ivFetchMore,
      @NonNull ConstraintLayout settingLayout, @NonNull LottieAnimationView settingLottie,
      @NonNull ViewPager2 viewPager, @NonNull SetLoadingView viewSetLoading) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.guideView = guideView;
    this.ivFetchMore = ivFetchMore;
    this.settingLayout = settingLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the root, not the parent, reaches bind and its cast.
    View root = inflater.inflate(R.layout.fragment_list_video, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListVideoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException straight away.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.guide_view;
      GuideView guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.iv_fetch_more;
      ShakeImageView ivFetchMore = rootView.findViewById(id);
      if (ivFetchMore == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      ConstraintLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      // setting_lottie must also exist; if it is missing, id is R.id.setting_lottie and neither
      // view_pager nor view_set_loading is searched.
      id = R.id.setting_lottie;
      LottieAnimationView settingLottie = rootView.findViewById(id);
      if (settingLottie == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A view with this id that is not a ViewPager2 makes the typed assignment throw
      // ClassCastException instead of taking the break.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return means all six ids were found with
      // matching types.
      id = R.id.view_set_loading;
      SetLoadingView viewSetLoading = rootView.findViewById(id);
      if (viewSetLoading == null) {
        break missingId;
      }

      // frameRoot fills the first two arguments, giving rootView and frameRoot one object.
      return new FragmentListVideoBinding(frameRoot, frameRoot, guideView, ivFetchMore,
          settingLayout, settingLottie, viewPager, viewSetLoading);
    }
    // The message uses the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
