/*
 * Binds the view_setting_item layout, whose root must be a RelativeLayout. The object exposes four
 * images, two text views and the root, held under two fields. Only the three-argument inflate
 * exists, and it needs a non-null parent. bind searches ids in order, casts the root partway
 * through, and throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ViewSettingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView rbSwitch;

  // Holds the same RelativeLayout as rootView when built by bind.
  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  public ViewSettingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEnter,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLine, @NonNull ImageView rbSwitch,
      @NonNull RelativeLayout relativeRoot, @NonNull TextView tvDescribe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.rbSwitch = rbSwitch;
    this.relativeRoot = relativeRoot;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // No single-argument overload exists; a parent is always given and supplies the root's layout
  // params.
  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind gets the RelativeLayout root rather than the parent.
    View root = inflater.inflate(R.layout.view_setting_item, parent, false);
    if (attachToParent) {
      // The call attaches the root only when attachToParent is true; otherwise it stays detached
      // for the caller to add.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Failures follow the step order: four image lookups, then the root cast, then two text
    // lookups. A wrong root type is therefore reported only if the images exist, and before either
    // text view is searched.
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      // rb_switch is read as an ImageView; if that id belongs to a view that is not an ImageView,
      // the assignment throws ClassCastException.
      id = R.id.rb_switch;
      ImageView rbSwitch = rootView.findViewById(id);
      if (rbSwitch == null) {
        break missingId;
      }

      // The root is cast here, not looked up by id, and this reference becomes both rootView and
      // relativeRoot.
      RelativeLayout relativeRoot = (RelativeLayout) rootView;

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // relativeRoot fills both the first and sixth arguments.
      return new ViewSettingItemBinding(relativeRoot, ivEnter, ivIcon, ivLine, rbSwitch,
          relativeRoot, tvDescribe, tvTitle);
    }
    // The message names the id left in place by the failing lookup, for example tv_title if every
    // earlier step passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
