/*
 * Binds the activity_main layout to typed fields for a red-packet container, a custom tab layout,
 * a tip text and a custom view pager. inflate, with or without a parent, inflates the tree
 * detached and passes its root to bind. bind resolves the four ids in order and throws at the
 * first one that is absent. The root is cast to ConstraintLayout only after every child is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.app.view.CMViewPager;
import com.alvaza.app.view.CallShowTabLayout;
import com.hx.beauty.wallpaper.show.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRedpacket;

  @NonNull
  public final CallShowTabLayout tabLayout;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final CMViewPager viewPager;

  public MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRedpacket, @NonNull CallShowTabLayout tabLayout,
      @NonNull TextView tvTipContent, @NonNull CMViewPager viewPager) {
    this.rootView = rootView;
    this.llRedpacket = llRedpacket;
    this.tabLayout = tabLayout;
    this.tvTipContent = tvTipContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience for activity content: no parent is given and nothing is attached. The caller
    // is expected to hand getRoot to the window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflater returns the layout root and bind
    // searches from it. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_redpacket;
      LinearLayout llRedpacket = rootView.findViewById(id);
      if (llRedpacket == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CallShowTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      // This id is camel-case, unlike the other ids here; refer to it as R.id.viewPager when
      // editing the layout.
      id = R.id.viewPager;
      CMViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All four lookups have succeeded here. A root that is not a ConstraintLayout now throws
      // ClassCastException.
      return new MainActivityBinding((ConstraintLayout) rootView, llRedpacket, tabLayout,
          tvTipContent, viewPager);
    }
    // id holds the failing lookup; a missing tab layout, for instance, gives a message ending
    // id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
