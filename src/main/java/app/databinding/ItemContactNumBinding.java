/*
 * Binds the item_contact_num layout, whose root is a LinearLayout. bind requires four children: a
 * check image and three text views for the call-show name, the person name and the phone number.
 * It returns a binding holding the root and the three text views. Only the three-argument inflate
 * exists; it builds the tree and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hx.beauty.wallpaper.show.R;

public final class ItemContactNumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCallShowName;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPhoneNum;

  public ItemContactNumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvCallShowName, @NonNull TextView tvPersonName,
      @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.tvCallShowName = tvCallShowName;
    this.tvPersonName = tvPersonName;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. Attaching below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_contact_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_check is checked first and must exist for bind to succeed, although the binding keeps
      // no field for it.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_call_show_name;
      // Each lookup stores its ID in id before the null check, so a break reports exactly the view
      // that was not found.
      TextView tvCallShowName = rootView.findViewById(id);
      if (tvCallShowName == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemContactNumBinding((LinearLayout) rootView, ivCheck, tvCallShowName,
          tvPersonName, tvPhoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
