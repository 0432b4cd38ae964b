/*
 * Binds the fragment_home layout under a ConstraintLayout root. bind casts the root before any
 * lookup and then searches five ids in a fixed order. It throws naming the first absent one, so
 * every listed child, the status bar included, must be in the layout. The finished object exposes
 * the root, the fetch-more image, an image view, the tab layout and the ViewPager.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvaza.app.view.HomeTabLayout;
import com.alvaza.app.view.ShakeImageView;
import com.alvaza.app.view.StatusBarView;
import com.hx.beauty.wallpaper.show.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShakeImageView ivFetchMore;

  @NonNull
  public final ImageView ivXmAd;

  @NonNull
  public final HomeTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  // Through bind, rootView and rootViewCopy receive the same object; the constructor stores only
  // rootView.
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootViewCopy, @NonNull ShakeImageView ivFetchMore,
      @NonNull ImageView ivXmAd, @NonNull StatusBarView statusBar,
      @NonNull HomeTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivFetchMore = ivFetchMore;
    this.ivXmAd = ivXmAd;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the ConstraintLayout root that bind
    // casts at once.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any lookup,
      // even if child ids are missing too.
      ConstraintLayout rootViewCopy = (ConstraintLayout) rootView;

      id = R.id.iv_fetch_more;
      ShakeImageView ivFetchMore = rootView.findViewById(id);
      if (ivFetchMore == null) {
        break missingId;
      }

      id = R.id.iv_xm_ad;
      ImageView ivXmAd = rootView.findViewById(id);
      if (ivXmAd == null) {
        break missingId;
      }

      // The StatusBarView is searched like the others; if it is absent, bind throws with
      // status_bar and skips tab_layout and view_pager.
      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      HomeTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the androidx ViewPager; a ViewPager2 carrying view_pager would make this typed
      // assignment throw ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast root fills both root parameters.
      return new FragmentHomeBinding(rootViewCopy, rootViewCopy, ivFetchMore, ivXmAd,
          statusBar, tabLayout, viewPager);
    }
    // id holds the last assignment before the break, for example R.id.iv_xm_ad if the
    // ShakeImageView was found but the ImageView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
