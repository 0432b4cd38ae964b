/*
 * Turns the activity_fix_tools layout into an object with typed references to its root
 * LinearLayout, a Button, a RecyclerView and a MyToolbar. inflate creates the tree without
 * attaching it, adds it to the parent only on request, and hands the root to bind. bind resolves
 * each child by id and returns the binding, or throws naming the first id that has no view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.app.view.MyToolbar;
import com.hx.beauty.wallpaper.show.R;

public final class ActivityFixToolsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSetCallShow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyToolbar viewToolbar;

  public ActivityFixToolsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSetCallShow, @NonNull RecyclerView recyclerView,
      @NonNull MyToolbar viewToolbar) {
    this.rootView = rootView;
    this.btnSetCallShow = btnSetCallShow;
    this.recyclerView = recyclerView;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fix_tools, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixToolsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are absent the error
    // names btn_set_call_show before recycler_view and view_toolbar.
    missingId: {
      id = R.id.btn_set_call_show;
      Button btnSetCallShow = rootView.findViewById(id);
      if (btnSetCallShow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      MyToolbar viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ActivityFixToolsBinding((LinearLayout) rootView, btnSetCallShow, recyclerView,
          viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
