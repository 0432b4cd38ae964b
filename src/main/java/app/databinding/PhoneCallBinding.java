/*
 * Binds the activity_phone_call layout, giving typed access to the call screen. This includes
 * custom hold, show and header views, hold, mute and speaker check boxes, two keyboard visibility
 * groups, a hang-up image, a keypad list and several texts. A nested binding for the included
 * incoming-call layout is also exposed. bind resolves sixteen ids in declaration order. It hands
 * the found ll_call_in view to IncludeCallInBinding.bind, so that nested layout is checked before
 * the remaining lookups run. It throws naming the first absent id. The root is cast to
 * ConstraintLayout only after everything is found. The inflate overloads inflate detached and
 * always finish through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.app.main.call.view.CallHoldView;
import com.alvaza.app.main.call.view.CallShowView;
import com.hx.beauty.wallpaper.show.R;
import com.maiya.call.phone.view.callheader.CallHeaderView;

public final class PhoneCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The hold, show and header fields hold project-specific custom views located by id, so their
   * types must match what the layout declares under those ids.
   */
  @NonNull
  public final CallHoldView callHoldContainer;

  @NonNull
  public final CallShowView callShowView;

  @NonNull
  public final CallHeaderView callerHeaderContainer;

  @NonNull
  public final CheckBox cbHold;

  @NonNull
  public final CheckBox cbMute;

  @NonNull
  public final CheckBox cbSpeaker;

  /**
   * Two ConstraintLayout Groups. Changing visibility on one applies it to all views it references,
   * which lets the keyboard and non-keyboard controls be switched as sets.
   */
  @NonNull
  public final Group groupHideKeyboard;

  @NonNull
  public final Group groupShowKeyboard;

  @NonNull
  public final ImageView ivHandUp;

  /**
   * Holds the binding of the included layout rather than a raw view, so its children are reached
   * as callIn's fields.
   */
  @NonNull
  public final IncludeCallInBinding callIn;

  @NonNull
  public final RecyclerView rvCallerKeyboard;

  @NonNull
  public final TextView tvAddCall;

  @NonNull
  public final ImageView ivHideKeyboard;

  @NonNull
  public final TextView tvKeyInputContent;

  @NonNull
  public final TextView tvShowCallerKeyboard;

  public PhoneCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CallHoldView callHoldContainer, @NonNull CallShowView callShowView,
      @NonNull CallHeaderView callerHeaderContainer, @NonNull CheckBox cbHold,
      @NonNull CheckBox cbMute, @NonNull CheckBox cbRecording, @NonNull CheckBox cbSpeaker,
      @NonNull Group groupHideKeyboard, @NonNull Group groupShowKeyboard,
      @NonNull ImageView ivHandUp, @NonNull IncludeCallInBinding callIn,
      @NonNull RecyclerView rvCallerKeyboard, @NonNull TextView tvAddCall,
      @NonNull ImageView ivHideKeyboard, @NonNull TextView tvKeyInputContent,
      @NonNull TextView tvShowCallerKeyboard) {
    this.rootView = rootView;
    this.callHoldContainer = callHoldContainer;
    this.callShowView = callShowView;
    this.callerHeaderContainer = callerHeaderContainer;
    this.cbHold = cbHold;
    this.cbMute = cbMute;
    this.cbSpeaker = cbSpeaker;
    this.groupHideKeyboard = groupHideKeyboard;
    this.groupShowKeyboard = groupShowKeyboard;
    this.ivHandUp = ivHandUp;
    this.callIn = callIn;
    this.rvCallerKeyboard = rvCallerKeyboard;
    this.tvAddCall = tvAddCall;
    this.ivHideKeyboard = ivHideKeyboard;
    this.tvKeyInputContent = tvKeyInputContent;
    this.tvShowCallerKeyboard = tvShowCallerKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind to search. Attaching is done manually
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.call_hold_container;
      CallHoldView callHoldContainer = rootView.findViewById(id);
      if (callHoldContainer == null) {
        break missingId;
      }

      id = R.id.call_show_view;
      CallShowView callShowView = rootView.findViewById(id);
      if (callShowView == null) {
        break missingId;
      }

      id = R.id.caller_header_container;
      CallHeaderView callerHeaderContainer = rootView.findViewById(id);
      if (callerHeaderContainer == null) {
        break missingId;
      }

      id = R.id.cb_hold;
      CheckBox cbHold = rootView.findViewById(id);
      if (cbHold == null) {
        break missingId;
      }

      id = R.id.cb_mute;
      CheckBox cbMute = rootView.findViewById(id);
      if (cbMute == null) {
        break missingId;
      }

      // The recording check box is required; without it, bind throws with cb_recording in the
      // message.
      id = R.id.cb_recording;
      CheckBox cbRecording = rootView.findViewById(id);
      if (cbRecording == null) {
        break missingId;
      }

      id = R.id.cb_speaker;
      CheckBox cbSpeaker = rootView.findViewById(id);
      if (cbSpeaker == null) {
        break missingId;
      }

      // The ids group_caller_hide_keyboard and group_caller_show_keyboard back the fields
      // groupHideKeyboard and groupShowKeyboard, whose names are shorter.
      id = R.id.group_caller_hide_keyboard;
      Group groupHideKeyboard = rootView.findViewById(id);
      if (groupHideKeyboard == null) {
        break missingId;
      }

      id = R.id.group_caller_show_keyboard;
      Group groupShowKeyboard = rootView.findViewById(id);
      if (groupShowKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_hand_up;
      ImageView ivHandUp = rootView.findViewById(id);
      if (ivHandUp == null) {
        break missingId;
      }

      id = R.id.ll_call_in;
      // Located as a plain View because it is the root of an included layout, not a widget used
      // directly.
      View callIn = rootView.findViewById(id);
      if (callIn == null) {
        break missingId;
      }
      // The included root goes to IncludeCallInBinding.bind, and its result is stored in place of
      // the raw view. Anything that call throws passes straight out of this method without the
      // missing-id message built below.
      IncludeCallInBinding binding_callIn = IncludeCallInBinding.bind(callIn);

      id = R.id.rv_caller_keyboard;
      RecyclerView rvCallerKeyboard = rootView.findViewById(id);
      if (rvCallerKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_add_call;
      TextView tvAddCall = rootView.findViewById(id);
      if (tvAddCall == null) {
        break missingId;
      }

      // The id tv_hide_keyboard must hold an ImageView. A view of another type throws
      // ClassCastException at this assignment rather than being reported as missing.
      id = R.id.tv_hide_keyboard;
      ImageView ivHideKeyboard = rootView.findViewById(id);
      if (ivHideKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_key_input_content;
      TextView tvKeyInputContent = rootView.findViewById(id);
      if (tvKeyInputContent == null) {
        break missingId;
      }

      id = R.id.tv_show_caller_keyboard;
      TextView tvShowCallerKeyboard = rootView.findViewById(id);
      if (tvShowCallerKeyboard == null) {
        break missingId;
      }

      // All sixteen lookups and the nested bind have succeeded here. The root must be a
      // ConstraintLayout or the cast throws.
      return new PhoneCallBinding((ConstraintLayout) rootView, callHoldContainer, callShowView,
          callerHeaderContainer, cbHold, cbMute, cbRecording, cbSpeaker, groupHideKeyboard,
          groupShowKeyboard, ivHandUp, binding_callIn, rvCallerKeyboard, tvAddCall, ivHideKeyboard,
          tvKeyInputContent, tvShowCallerKeyboard);
    }
    // id records the last lookup attempted, so a missing keypad list gives a message ending
    // id/rv_caller_keyboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
