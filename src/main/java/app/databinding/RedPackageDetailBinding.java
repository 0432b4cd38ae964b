/*
 * Gives typed access to the alert_red_package_detail layout, exposing its ConstraintLayout root,
 * ivClose and four TextViews. There are two inflate overloads. The short one always produces a
 * detached view and forwards to the full one, which inflates and then calls bind. bind checks nine
 * ids in a fixed order and constructs the binding only if every one is found; otherwise it throws
 * a NullPointerException carrying the first missing resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hx.beauty.wallpaper.show.R;

public final class RedPackageDetailBinding implements androidx.viewbinding.ViewBinding {
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    @NonNull
    public final android.widget.ImageView ivClose;
    
    @NonNull
    public final android.widget.TextView tvAmount;
    
    @NonNull
    public final android.widget.TextView tvBalance;
    
    @NonNull
    public final android.widget.TextView tvLastWithdrawAmount;
    
    @NonNull
    public final android.widget.TextView tvMakingMoney;
    
    /**
     * Accepts all nine views that bind found. The public fields it assigns are final, so they
     * cannot be swapped after construction.
     */
    public RedPackageDetailBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
        @NonNull android.widget.FrameLayout flAd,
        @NonNull android.widget.ImageView ivBg,
        @NonNull android.widget.ImageView ivClose,
        @NonNull android.widget.TextView tvAmount,
        @NonNull android.widget.TextView tvBalance,
        @NonNull android.widget.TextView tvGameTips,
        @NonNull android.widget.TextView tvLastWithdrawAmount,
        @NonNull android.widget.TextView tvMakingMoney,
        @NonNull android.widget.TextView tvTakenTips
    ) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvAmount = tvAmount;
        this.tvBalance = tvBalance;
        this.tvLastWithdrawAmount = tvLastWithdrawAmount;
        this.tvMakingMoney = tvMakingMoney;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the addView branch is never taken and no parent layout
     * parameters are applied. The caller is then responsible for placing the returned root.
     */
    @NonNull
    public static RedPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false plus a parent keeps the parent's layout parameters without
        // attaching. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.alert_red_package_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RedPackageDetailBinding bind(@NonNull View rootView) {
        int id;
        // The ids are checked in the order fl_ad, iv_bg, iv_close, tv_amount, tv_balance,
        // tv_game_tips, tv_last_withdraw_amount, tv_making_money, tv_taken_tips. For example, if
        // only tv_balance and tv_taken_tips are missing, the error names tv_balance.
        missingId: {
            id = R.id.fl_ad;
            android.widget.FrameLayout flAd = rootView.findViewById(id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            android.widget.ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            android.widget.ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            android.widget.TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            android.widget.TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_game_tips;
            android.widget.TextView tvGameTips = rootView.findViewById(id);
            if (tvGameTips == null) {
                break missingId;
            }

            id = R.id.tv_last_withdraw_amount;
            android.widget.TextView tvLastWithdrawAmount = rootView.findViewById(id);
            if (tvLastWithdrawAmount == null) {
                break missingId;
            }

            id = R.id.tv_making_money;
            android.widget.TextView tvMakingMoney = rootView.findViewById(id);
            if (tvMakingMoney == null) {
                break missingId;
            }

            id = R.id.tv_taken_tips;
            android.widget.TextView tvTakenTips = rootView.findViewById(id);
            if (tvTakenTips == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; anything else throws ClassCastException here
            // instead of the missing-view error.
            return new RedPackageDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, flAd, ivBg, ivClose, tvAmount, tvBalance, tvGameTips, tvLastWithdrawAmount, tvMakingMoney, tvTakenTips);
        }
        // id still holds the failed lookup's id at this point, so the resource name reported is
        // that of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
