/*
 * Binds the fragment_classify_item layout: a FrameLayout root containing a loading overlay, a
 * SmartRefreshLayout and a RecyclerView. bind checks the three child IDs in order and then builds
 * the holder. The root field and rootView end up referring to the same FrameLayout, because the
 * root is taken from the bound view itself rather than looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ClassifyItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final SmartRefreshLayout viewSmartLayout;

  public ClassifyItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout root, @NonNull RecyclerView viewRecycler,
      @NonNull SmartRefreshLayout viewSmartLayout) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.root = root;
    this.viewRecycler = viewRecycler;
    this.viewSmartLayout = viewSmartLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the inflated root is left detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = (FrameLayout) rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      // The root needs no lookup because it is the bound view itself, so this step can never take
      // the missing-view path. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.view_recycler;
      RecyclerView viewRecycler = (RecyclerView) rootView.findViewById(id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_smart_layout;
      SmartRefreshLayout viewSmartLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (viewSmartLayout == null) {
        break missingId;
      }

      return new ClassifyItemBinding((FrameLayout) rootView, flLoading, root, viewRecycler,
          viewSmartLayout);
    }
    // Reached only by a break. getResourceName turns the last assigned ID into its full resource
    // name; for example, a missing view_recycler yields a message ending in id/view_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
