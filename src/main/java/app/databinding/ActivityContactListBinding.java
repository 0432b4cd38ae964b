/*
 * Binds the activity_contact_list layout: a ConstraintLayout root holding a floating item
 * container, a letter bar, a RecyclerView, a toolbar and two text views. inflate builds the tree,
 * and bind resolves all six children by ID in a fixed order. A binding is returned only when every
 * child is found. Fields are final and set once in the constructor, so a binding always points at
 * the views of the tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.app.view.FloatRvItemContainer;
import com.alvaza.app.view.LetterBar;
import com.alvaza.app.view.MyToolbar;
import com.hx.beauty.wallpaper.show.R;

public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatRvItemContainer floatContainer;

  @NonNull
  public final LetterBar letterBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final MyToolbar toolBar;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvLetter;

  public ActivityContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatRvItemContainer floatContainer, @NonNull LetterBar letterBar,
      @NonNull RecyclerView recycleView, @NonNull MyToolbar toolBar,
      @NonNull TextView tvEnsure, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.floatContainer = floatContainer;
    this.letterBar = letterBar;
    this.recycleView = recycleView;
    this.toolBar = toolBar;
    this.tvEnsure = tvEnsure;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and attachment is done explicitly below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is float_container, letter_bar, recycle_view, tool_bar, tv_ensure,
    // tv_letter. The first null exits the block with id still set, so only that view is reported
    // even if later ones are also absent.
    missingId: {
      id = R.id.float_container;
      FloatRvItemContainer floatContainer = rootView.findViewById(id);
      if (floatContainer == null) {
        break missingId;
      }

      id = R.id.letter_bar;
      LetterBar letterBar = rootView.findViewById(id);
      if (letterBar == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // findViewById is generic, so a view with this ID that is not a MyToolbar throws
      // ClassCastException on assignment instead of returning null.
      MyToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = rootView.findViewById(id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityContactListBinding((ConstraintLayout) rootView, floatContainer,
          letterBar, recycleView, toolBar, tvEnsure, tvLetter);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception names
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
