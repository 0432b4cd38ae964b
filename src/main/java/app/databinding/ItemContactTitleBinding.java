/*
 * Binds the item_contact_title layout, whose root view is itself the only TextView. bind therefore
 * needs no ID lookup: it casts the root and passes it as both constructor arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

public final class ItemContactTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemContactTitleBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent by hand only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactTitleBinding bind(@NonNull View rootView) {
    // No findViewById call happens here that would fail on a null root, so the null case is
    // rejected explicitly, with a NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView tvContent = (TextView) rootView;
    // The same view is passed as both root and tvContent, since the text view is the whole layout.
    return new ItemContactTitleBinding(tvContent, tvContent);
  }
}
