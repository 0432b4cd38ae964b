package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrinor.rommattch2.R;
import com.test.rommatch.view.Switch;

import app.permission2.AppContextProvider;
import app.permission2.ColorHelper;
import app.permission2.DensityUtil;
import app.permission2.DensityUtils;
import app.permission2.GuideToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide screen that animates a finger across four switches: the first is turned off, then the
 * other three are turned on, and the loop repeats.
 */
public class PermissionHwGuideActivity extends AppCompatActivity {

    public Switch switch1;
    public Switch switch2;
    public Switch switch3;
    public Switch switch4;
    public TextView tipsText1;
    public TextView tipsText2;
    public ImageView guideFinger;

    public AnimatorSet animatorSet;
    public List<ObjectAnimator> animatorList = new ArrayList<>(10);

    /**
     * Created with the activity, so it posts to the main looper. onDestroy clears it so no delayed
     * animator starts after the screen is gone.
     */
    public Handler handler = new Handler();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the application
     * context. Without it, startActivity from such a context throws.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionHwGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Every way out, including onClick, shows the "HW" guide toast before closing.
     */
    @Override
    public void finish() {
        GuideToast.show("HW");
        super.finish();
    }

    public void onClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hw_guide);

        String name = getPackageName();
        String label = DensityUtil.getAppName(getApplicationContext(), name);
        Drawable icon = DensityUtil.getAppIcon(getApplicationContext(), name);
        tipsText1 = findViewById(R.id.tips_tv1);
        // The label sits between the two delimiter characters so the span below can find it. If
        // either delimiter is missing, the plain text is shown uncolored.
        String tips1 = "\u7b2c\u4e00\u6b65\uff1a\u5173\u95ed\u3010" + label + "\u3011\u5f00\u5173";
        int start = tips1.indexOf("\u3010");
        int end = tips1.indexOf("\u3011");
        if (start < 0 || end < 0) {
            tipsText1.setText(tips1);
        } else {
            SpannableString sp = new SpannableString(tips1);
            // start + 1 skips the opening delimiter and end excludes the closing one, so only the
            // label is colored.
            sp.setSpan(new ForegroundColorSpan(ColorHelper.getThemeColor(AppContextProvider.getInstance().getStyle())), start + 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsText1.setText(sp);
        }

        tipsText2 = findViewById(R.id.tips_tv2);
        SpannableString sp2 = new SpannableString("\u7b2c\u4e8c\u6b65\uff1a\u6253\u5f00\u4ee5\u4e0b3\u9879\u6743\u9650");
        // The fixed range 8..9 colors exactly one character of this literal. Editing the literal
        // without updating the indices colors the wrong character.
        sp2.setSpan(new ForegroundColorSpan(ColorHelper.getThemeColor(AppContextProvider.getInstance().getStyle())), 8, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsText2.setText(sp2);
        TextView textView = findViewById(R.id.tv_app_name);
        textView.setText(label);
        ImageView logo = findViewById(R.id.iv_app_icon);
        logo.setImageDrawable(icon);
        guideFinger = findViewById(R.id.guide_finger);

        // Start state matches the first step of the guide: switch1 on, switches 2 to 4 off, all
        // with the same on/off and thumb colors.
        switch1 = findViewById(R.id.switch_btn_1);
        switch1.setChecked(true);
        switch1.setColors(Color.parseColor("#EFC1DB"), Color.parseColor("#EB23A1"), Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"));
        switch2 = findViewById(R.id.switch_btn_2);
        switch2.setChecked(false);
        switch2.setColors(Color.parseColor("#EFC1DB"), Color.parseColor("#EB23A1"), Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"));
        switch3 = findViewById(R.id.switch_btn_3);
        switch3.setChecked(false);
        switch3.setColors(Color.parseColor("#EFC1DB"), Color.parseColor("#EB23A1"), Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"));
        switch4 = findViewById(R.id.switch_btn_4);
        switch4.setChecked(false);
        switch4.setColors(Color.parseColor("#EFC1DB"), Color.parseColor("#EB23A1"), Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"));

        startGuideAnimation();
    }

    @Override
    public void onDestroy() {
        // Pending callbacks are dropped first, so a queued startDelayedAnimator runnable cannot
        // start an animator after cleanup.
        handler.removeCallbacksAndMessages(null);
        clearAnimations();
        super.onDestroy();
    }

    public final void clearAnimations() {
        if (null != animatorSet) {
            // Listeners are removed before cancel() because cancel() also delivers onAnimationEnd.
            // With listeners still attached, cancelling would advance the switch chain on a
            // destroyed activity.
            animatorSet.removeAllListeners();
            animatorSet.cancel();

            Log.e("PermissionHwGuideAct", "mAnimatorSet: destroy");
        }
        if (!animatorList.isEmpty()) {
            for (ObjectAnimator animator : animatorList) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animatorList.clear();

            Log.e("PermissionHwGuideAct", "animatorList: destroy");
        }
    }

    public final void startGuideAnimation() {
        // No-op once the activity is finishing or destroyed, since the views may no longer be
        // attached.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // The finger is reset to its layout position so every run starts from the same place.
        guideFinger.setTranslationX(0f);
        guideFinger.setTranslationY(0f);
        // The set and its animators are built only once and reused on later calls. animatorList
        // keeps every animator so clearAnimations can cancel them all.
        if (null == animatorSet) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());

            // The entry slide runs these two together: 10dp up on Y and 100dp right on X, each
            // over 600ms.
            ObjectAnimator animatorPre1 = ObjectAnimator.ofFloat(guideFinger,
                    "translationY", new float[] { DensityUtils.dpToPx(10), 0f });
            animatorPre1.setDuration(600);
            animatorList.add(animatorPre1);
            ObjectAnimator animatorPre2 = ObjectAnimator.ofFloat(guideFinger,
                    "translationX", new float[] { -DensityUtils.dpToPx(100), 0f });
            animatorPre2.setDuration(600);
            animatorList.add(animatorPre2);
            // Finger travel per switch, in dp: 0→142, 138→182, 182→227, 227→274. Each leg starts
            // after the previous one ends plus a 200ms delay.
            ObjectAnimator animatorSwitch1 = ObjectAnimator.ofFloat(guideFinger,
                    "translationY", new float[] { 0f, DensityUtils.dpToPx(142) });
            animatorSwitch1.setDuration(1000);
            animatorList.add(animatorSwitch1);
            ObjectAnimator animatorSwitch2 = ObjectAnimator.ofFloat(guideFinger,
                    "translationY", new float[] { DensityUtils.dpToPx(138), DensityUtils.dpToPx(182) });
            animatorSwitch2.setDuration(500);
            animatorList.add(animatorSwitch2);
            ObjectAnimator animatorSwitch3 = ObjectAnimator.ofFloat(guideFinger,
                    "translationY", new float[] { DensityUtils.dpToPx(182), DensityUtils.dpToPx(227) });
            animatorSwitch3.setDuration(500);
            animatorList.add(animatorSwitch3);
            ObjectAnimator animatorSwitch4 = ObjectAnimator.ofFloat(guideFinger,
                    "translationY", new float[] { DensityUtils.dpToPx(227), DensityUtils.dpToPx(274) });
            animatorSwitch4.setDuration(500);
            animatorList.add(animatorSwitch4);
            // Exit slide: 100dp back to the left over 500ms.
            ObjectAnimator animatorOut = ObjectAnimator.ofFloat(guideFinger,
                    "translationX", new float[] { 0f, -DensityUtils.dpToPx(100) });
            animatorOut.setDuration(500);
            animatorList.add(animatorOut);

            animatorSet.play(animatorPre1).with(animatorPre2);
            // The set itself only plays the entry slide. The listener drives the remaining steps
            // one after another.
            animatorSet.addListener(new GuideAnimatorListener(PermissionHwGuideActivity.this,
                    animatorSwitch1, animatorSwitch2, animatorSwitch3,
                    animatorSwitch4, animatorOut, animatorPre1, animatorPre2));
        }
        animatorSet.start();

    }

    /**
     * Waits 200ms, then attaches the listener and starts the animator. The listener is attached at
     * start time, not when the animator is built.
     */
    public final void startDelayedAnimator(final ObjectAnimator animator, final Animator.AnimatorListener listener) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animator.addListener(listener);
                animator.start();
            }
        }, 200);
    }

    public final void playTogether(ObjectAnimator animatorPre1, ObjectAnimator animatorPre2) {
        animatorSet.play(animatorPre1).with(animatorPre2);
    }

    /**
     * Shows every switch as on and hides the finger. onAnimationStart makes the finger visible
     * again.
     */
    public final void resetSwitches() {
        switch1.setChecked(true);
        switch2.setChecked(true);
        switch3.setChecked(true);
        switch4.setChecked(true);
        guideFinger.setVisibility(View.GONE);
    }


    // Moves the finger from switch to switch, checking each one when its animation ends.
    public static class GuideAnimatorListener implements Animator.AnimatorListener  {
        public final PermissionHwGuideActivity activity;
        public final ObjectAnimator toSwitch1;
        public final ObjectAnimator toSwitch2;
        public final ObjectAnimator toSwitch3;
        public final ObjectAnimator toSwitch4;
        public final ObjectAnimator slideOut;
        public final ObjectAnimator slideInY;
        public final ObjectAnimator slideInX;

        public GuideAnimatorListener(PermissionHwGuideActivity activity,
                                      ObjectAnimator animatorSwitch1,
                                      ObjectAnimator animatorSwitch2,
                                      ObjectAnimator animatorSwitch3,
                                      ObjectAnimator animatorSwitch4,
                                      ObjectAnimator animatorOut,
                                      ObjectAnimator animatorPre1,
                                      ObjectAnimator animatorPre2) {
            this.activity = activity;
            this.toSwitch1 = animatorSwitch1;
            this.toSwitch2 = animatorSwitch2;
            this.toSwitch3 = animatorSwitch3;
            this.toSwitch4 = animatorSwitch4;
            this.slideOut = animatorOut;
            this.slideInY = animatorPre1;
            this.slideInX = animatorPre2;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The finger is made visible whenever the set starts, which undoes the GONE set by
            // resetSwitches.
            getGuideFinger(activity).setVisibility(View.VISIBLE);
            Log.e("PermissionHwGuideAct", "onAnimationStart: mAnimatorSet");
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Log.e("PermissionHwGuideAct", "onAnimationEnd: mAnimatorSet");
            // The entry slide is over: switch1 is turned off, then the finger moves toward
            // switch2.
            getSwitch1(activity).setChecked(false);
            delegateStartDelayed(activity, toSwitch1, new SecondSwitchListener());
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        public class SecondSwitchListener extends  AnimatorListenerAdapter {
            @Override
            public void onAnimationEnd(Animator animation) {
                getSwitch2(activity).setChecked(true);
                delegateStartDelayed(activity, toSwitch2, new ThirdSwitchListener());
            }
        }

        public class ThirdSwitchListener extends AnimatorListenerAdapter {

            @Override
            public void onAnimationEnd(Animator animation) {
                getSwitch3(activity).setChecked(true);
                delegateStartDelayed(activity, toSwitch3, new FourthSwitchListener());
            }
        }

        public class FourthSwitchListener extends AnimatorListenerAdapter {

            @Override
            public void onAnimationEnd(Animator animation) {
                getSwitch4(activity).setChecked(true);
                // The last vertical leg and the exit slide start together after the same 200ms
                // delay. Both last 500ms, so the finger slides out while it descends.
                delegateStartDelayed(activity, toSwitch4, new AnimatorListenerAdapter() {
                });
                delegateStartDelayed(activity, slideOut, new FingerResetListener());
            }
        }

        public class FingerResetListener extends AnimatorListenerAdapter {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The switches reset 1000ms after the exit ends. The replay runnable is posted
                // with no delay, so it runs before the reset.
                getHandler(activity).postDelayed(new ResetSwitchesRunnable(), 1000);
                getHandler(activity).postDelayed(new ReplayAnimatorRunnable(), 0);
            }

            public class ReplayAnimatorRunnable implements Runnable {
                @Override
                public final void run() {
                    playPairTogether(activity, slideInY, slideInX);
                }
            }

            public class ResetSwitchesRunnable implements Runnable {
                @Override
                public final void run() {
                    runResetSwitches(activity);
                }
            }
        }

    }

    /**
     * These static accessors let the nested listener classes reach activity fields and methods.
     */
    public static ImageView getGuideFinger(PermissionHwGuideActivity activity) {
        return activity.guideFinger;
    }

    public static Switch getSwitch1(PermissionHwGuideActivity activity) {
        return activity.switch1;
    }

    public static Switch getSwitch2(PermissionHwGuideActivity activity) {
        return activity.switch2;
    }

    public static Switch getSwitch3(PermissionHwGuideActivity activity) {
        return activity.switch3;
    }

    public static Switch getSwitch4(PermissionHwGuideActivity activity) {
        return activity.switch4;
    }

    public static void delegateStartDelayed(PermissionHwGuideActivity activity, ObjectAnimator animator, Animator.AnimatorListener listener) {
        activity.startDelayedAnimator(animator, listener);
    }

    public static Handler getHandler(PermissionHwGuideActivity activity) {
        return activity.handler;
    }

    public static void runResetSwitches(PermissionHwGuideActivity activity) {
        activity.resetSwitches();
    }

    public static void playPairTogether(PermissionHwGuideActivity activity, ObjectAnimator animatorPre1, ObjectAnimator animatorPre2) {
        activity.playTogether(animatorPre1, animatorPre2);
    }
}
