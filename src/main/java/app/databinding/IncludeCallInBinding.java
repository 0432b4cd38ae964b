/*
 * Binds an already-inflated view whose LinearLayout root holds two wave images and two
 * LinearLayouts with the hang-up and pick-up IDs. There is no inflate method, so callers pass an
 * existing view to bind. bind resolves the four children in order and throws, naming the first one
 * it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hx.beauty.wallpaper.show.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeCallInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWaveInner;

  @NonNull
  public final ImageView ivWaveOuter;

  /**
   * Typed as LinearLayout, so the view carrying tv_phone_hang_up must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvPhoneHangUp;

  @NonNull
  public final LinearLayout tvPhonePickUp;

  public IncludeCallInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWaveInner,
      @NonNull ImageView ivWaveOuter, @NonNull LinearLayout tvPhoneHangUp,
      @NonNull LinearLayout tvPhonePickUp) {
    this.rootView = rootView;
    this.ivWaveInner = ivWaveInner;
    this.ivWaveOuter = ivWaveOuter;
    this.tvPhoneHangUp = tvPhoneHangUp;
    this.tvPhonePickUp = tvPhonePickUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCallInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_wave_inner;
      ImageView ivWaveInner = (ImageView) rootView.findViewById(id);
      if (ivWaveInner == null) {
        break missingId;
      }

      id = R.id.iv_wave_outer;
      ImageView ivWaveOuter = (ImageView) rootView.findViewById(id);
      if (ivWaveOuter == null) {
        break missingId;
      }

      id = R.id.tv_phone_hang_up;
      LinearLayout tvPhoneHangUp = (LinearLayout) rootView.findViewById(id);
      if (tvPhoneHangUp == null) {
        break missingId;
      }

      id = R.id.tv_phone_pick_up;
      LinearLayout tvPhonePickUp = (LinearLayout) rootView.findViewById(id);
      if (tvPhonePickUp == null) {
        break missingId;
      }

      // The root cast requires the passed view to be a LinearLayout itself. The four children may
      // sit anywhere below it, since findViewById searches the view and its whole subtree.
      return new IncludeCallInBinding((LinearLayout) rootView, ivWaveInner, ivWaveOuter,
          tvPhoneHangUp, tvPhonePickUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
