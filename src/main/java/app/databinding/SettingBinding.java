/*
 * Binds activity_setting, a LinearLayout root holding eleven SettingItemView rows, each exposed as
 * a field. inflate builds the tree and passes it to bind. bind resolves the rows in field order
 * and constructs the holder only when every one is present. A single absent row, or a row whose
 * view is not a SettingItemView, makes binding fail, so the layout and this class must change
 * together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvaza.app.view.SettingItemView;
import com.hx.beauty.wallpaper.show.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Like every row field, this holds the view declared under the matching snake_case ID. bind
   * casts it to SettingItemView, so a different widget type there throws ClassCastException.
   */
  @NonNull
  public final SettingItemView viewAudioWallpaper;

  @NonNull
  public final SettingItemView viewCallShow;

  @NonNull
  public final SettingItemView viewCleanCache;

  @NonNull
  public final SettingItemView viewCollect;

  @NonNull
  public final SettingItemView viewFaq;

  @NonNull
  public final SettingItemView viewFeedback;

  @NonNull
  public final SettingItemView viewPrivacy;

  @NonNull
  public final SettingItemView viewUnsubscriber;

  @NonNull
  public final SettingItemView viewUpdateVersion;

  @NonNull
  public final SettingItemView viewUserService;

  @NonNull
  public final SettingItemView viewWeixinBinding;

  /**
   * The argument order must match the order bind passes the rows in. All eleven share one type, so
   * a swap would still compile but wire rows to the wrong fields.
   */
  public SettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView viewAudioWallpaper, @NonNull SettingItemView viewCallShow,
      @NonNull SettingItemView viewCleanCache, @NonNull SettingItemView viewCollect,
      @NonNull SettingItemView viewFaq, @NonNull SettingItemView viewFeedback,
      @NonNull SettingItemView viewPrivacy, @NonNull SettingItemView viewUnsubscriber,
      @NonNull SettingItemView viewUpdateVersion, @NonNull SettingItemView viewUserService,
      @NonNull SettingItemView viewWeixinBinding) {
    this.rootView = rootView;
    this.viewAudioWallpaper = viewAudioWallpaper;
    this.viewCallShow = viewCallShow;
    this.viewCleanCache = viewCleanCache;
    this.viewCollect = viewCollect;
    this.viewFaq = viewFaq;
    this.viewFeedback = viewFeedback;
    this.viewPrivacy = viewPrivacy;
    this.viewUnsubscriber = viewUnsubscriber;
    this.viewUpdateVersion = viewUpdateVersion;
    this.viewUserService = viewUserService;
    this.viewWeixinBinding = viewWeixinBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params since attachToRoot is false. addView below runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Rows are checked in field order and the first absent one ends the search. If view_faq and
      // view_privacy were both missing, only view_faq would be reported.
      id = R.id.view_audio_wallpaper;
      SettingItemView viewAudioWallpaper = (SettingItemView) rootView.findViewById(id);
      if (viewAudioWallpaper == null) {
        break missingId;
      }

      id = R.id.view_call_show;
      SettingItemView viewCallShow = (SettingItemView) rootView.findViewById(id);
      if (viewCallShow == null) {
        break missingId;
      }

      id = R.id.view_clean_cache;
      SettingItemView viewCleanCache = (SettingItemView) rootView.findViewById(id);
      if (viewCleanCache == null) {
        break missingId;
      }

      id = R.id.view_collect;
      SettingItemView viewCollect = (SettingItemView) rootView.findViewById(id);
      if (viewCollect == null) {
        break missingId;
      }

      id = R.id.view_faq;
      SettingItemView viewFaq = (SettingItemView) rootView.findViewById(id);
      if (viewFaq == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      SettingItemView viewFeedback = (SettingItemView) rootView.findViewById(id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      SettingItemView viewPrivacy = (SettingItemView) rootView.findViewById(id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.view_unsubscriber;
      SettingItemView viewUnsubscriber = (SettingItemView) rootView.findViewById(id);
      if (viewUnsubscriber == null) {
        break missingId;
      }

      id = R.id.view_update_version;
      SettingItemView viewUpdateVersion = (SettingItemView) rootView.findViewById(id);
      if (viewUpdateVersion == null) {
        break missingId;
      }

      id = R.id.view_user_service;
      SettingItemView viewUserService = (SettingItemView) rootView.findViewById(id);
      if (viewUserService == null) {
        break missingId;
      }

      id = R.id.view_weixin_binding;
      SettingItemView viewWeixinBinding = (SettingItemView) rootView.findViewById(id);
      if (viewWeixinBinding == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the bound view itself to
      // be a LinearLayout.
      return new SettingBinding((LinearLayout) rootView, viewAudioWallpaper, viewCallShow,
          viewCleanCache, viewCollect, viewFaq, viewFeedback, viewPrivacy, viewUnsubscriber,
          viewUpdateVersion, viewUserService, viewWeixinBinding);
    }
    // getResourceName resolves the stored ID to its package:type/entry name, and throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
