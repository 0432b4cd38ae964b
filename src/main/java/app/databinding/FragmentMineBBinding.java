/*
 * Binds the fragment_mine_b layout, whose root must be a LinearLayout. bind searches eighteen ids
 * in a fixed order and throws naming the first absent one. When all are found, it casts the root
 * and passes every view to the constructor in that same order. The instance exposes the root plus
 * fourteen child views: images, a Lottie view, relative layouts, text views and a RecyclerView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hx.beauty.wallpaper.show.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class FragmentMineBBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseFixToolsHint;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivWithdrawRule;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout rlFixTools;

  @NonNull
  public final RelativeLayout rlFixToolsHint;

  @NonNull
  public final RelativeLayout rlLottery;

  @NonNull
  public final RelativeLayout rlScratchCard;

  @NonNull
  public final TextView tvFixToolsNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoreGold;

  @NonNull
  public final TextView tvNowGold;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final RecyclerView viewRecycler;

  // Parameter order follows the lookup order in bind. Many neighbours share a type, such as the
  // six TextViews, so swapping two of them would still compile but wire the wrong views to the
  // fields.
  public FragmentMineBBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOther, @NonNull FrameLayout flAd,
      @NonNull ImageView ivCloseFixToolsHint, @NonNull ImageView ivSetting,
      @NonNull ImageView ivWithdrawRule, @NonNull LottieAnimationView lottieView,
      @NonNull RelativeLayout rlFixTools, @NonNull RelativeLayout rlFixToolsHint,
      @NonNull RelativeLayout rlLottery, @NonNull RelativeLayout rlScratchCard,
      @NonNull TextView tvFixToolsNum, @NonNull TextView tvGainMoneyTip,
      @NonNull TextView tvMoney, @NonNull TextView tvMoreGold, @NonNull TextView tvNowGold,
      @NonNull TextView tvRecord, @NonNull RecyclerView viewRecycler, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivCloseFixToolsHint = ivCloseFixToolsHint;
    this.ivSetting = ivSetting;
    this.ivWithdrawRule = ivWithdrawRule;
    this.lottieView = lottieView;
    this.rlFixTools = rlFixTools;
    this.rlFixToolsHint = rlFixToolsHint;
    this.rlLottery = rlLottery;
    this.rlScratchCard = rlScratchCard;
    this.tvFixToolsNum = tvFixToolsNum;
    this.tvMoney = tvMoney;
    this.tvMoreGold = tvMoreGold;
    this.tvNowGold = tvNowGold;
    this.tvRecord = tvRecord;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the LinearLayout root itself reaches bind; attaching, if
    // asked for, happens next.
    View root = inflater.inflate(R.layout.fragment_mine_b, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Only the first gap is reported. If tv_money and tv_record are both missing, tv_money comes
    // earlier, so the message names it and tv_record is never searched.
    missingId: {
      // cl_other and fl_ad come first, so a layout lacking either fails before any of the image,
      // Lottie or text views are searched.
      id = R.id.cl_other;
      ConstraintLayout clOther = rootView.findViewById(id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      // Each typed lookup also needs the matching class; an id that belongs to a view of another
      // type throws ClassCastException on assignment rather than taking the break.
      id = R.id.iv_close_fix_tools_hint;
      ImageView ivCloseFixToolsHint = rootView.findViewById(id);
      if (ivCloseFixToolsHint == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_rule;
      ImageView ivWithdrawRule = rootView.findViewById(id);
      if (ivWithdrawRule == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rl_fix_tools;
      RelativeLayout rlFixTools = rootView.findViewById(id);
      if (rlFixTools == null) {
        break missingId;
      }

      id = R.id.rl_fix_tools_hint;
      RelativeLayout rlFixToolsHint = rootView.findViewById(id);
      if (rlFixToolsHint == null) {
        break missingId;
      }

      id = R.id.rl_lottery;
      RelativeLayout rlLottery = rootView.findViewById(id);
      if (rlLottery == null) {
        break missingId;
      }

      id = R.id.rl_scratch_card;
      RelativeLayout rlScratchCard = rootView.findViewById(id);
      if (rlScratchCard == null) {
        break missingId;
      }

      id = R.id.tv_fix_tools_num;
      TextView tvFixToolsNum = rootView.findViewById(id);
      if (tvFixToolsNum == null) {
        break missingId;
      }

      // tv_gain_money_tip sits between tv_fix_tools_num and tv_money in the order, and bind cannot
      // succeed without it.
      id = R.id.tv_gain_money_tip;
      TextView tvGainMoneyTip = rootView.findViewById(id);
      if (tvGainMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_more_gold;
      TextView tvMoreGold = rootView.findViewById(id);
      if (tvMoreGold == null) {
        break missingId;
      }

      id = R.id.tv_now_gold;
      TextView tvNowGold = rootView.findViewById(id);
      if (tvNowGold == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // The RecyclerView is the second-to-last check; after it only view_space remains.
      id = R.id.view_recycler;
      RecyclerView viewRecycler = rootView.findViewById(id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_space;
      // view_space is read as a plain View, so any widget type with this id satisfies the check
      // and this lookup can fail only by being absent.
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast runs after all eighteen lookups, so a non-LinearLayout root is reported only
      // once every child has been found.
      return new FragmentMineBBinding((LinearLayout) rootView, clOther, flAd, ivCloseFixToolsHint,
          ivSetting, ivWithdrawRule, lottieView, rlFixTools, rlFixToolsHint, rlLottery,
          rlScratchCard, tvFixToolsNum, tvGainMoneyTip, tvMoney, tvMoreGold, tvNowGold, tvRecord,
          viewRecycler, viewSpace);
    }
    // The resource name has the package:type/entry form, for example ending in ":id/view_space"
    // when that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
