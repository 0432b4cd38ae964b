/*
 * Shows a full-screen guide in which an animated finger turns on two switches, one after the
 * other. onCreate builds the views, using the style from AppContextProvider for the layout, theme
 * color and finger icon, then calls startGuideAnimation. When the finger's slide-in ends, the
 * first switch turns on. After that a delayed downward move turns on the second switch, relaunches
 * this guide one second later and hides the finger a second after that. All delayed steps go
 * through the shared handler and all animators sit in one list, so onDestroy can drop pending work
 * and cancel every animation. Finishing shows the tip text as a toast.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import app.permission2.DensityUtils;
import app.permission2.GuideToast;

import java.util.ArrayList;
import java.util.List;

public class PermissionOppoAutoStartGuideActivity extends AppCompatActivity {
    public TextView tipsView;
    public ImageView fingerView;
    public Switch firstSwitch;
    public Switch secondSwitch;
    public AnimatorSet animatorSet;
    /**
     * Holds every ObjectAnimator built by startGuideAnimation, including the one started outside
     * the set, so releaseAnimations can cancel them all; 10 is only the initial capacity.
     */
    public List<ObjectAnimator> animators = new ArrayList<>(10);
    /**
     * Created on the thread that constructs the activity, so posted runnables run on the UI
     * thread; onDestroy clears all of its pending work.
     */
    public Handler handler = new Handler();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context; the guide also calls it
     * on itself one second after the second switch turns on.
     */
    public static void launchGuide(Context context) {
        Intent intent = new Intent(context, PermissionOppoAutoStartGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // Reads tipsView, so finish relies on onCreate having set it; the toast repeats the tip
        // after the guide closes.
        CharSequence text = tipsView.getText();
        GuideToast.show(text);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ColorHelper.getGuideLayout(AppContextProvider.getInstance().getStyle()));
        // After 500 ms the activity asks ActivityManager to bring its own task forward again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveTaskToFront(getTaskId());
            }
        }, 500);
        tipsView = findViewById(R.id.tips_tv1);
        SpannableString spannableString = new SpannableString("\u6253\u5f00\u81ea\u52a8\u542f\u52a8\u76f8\u5173\u6743\u9650");
        // Colors the characters at indices 2 to 5 in the theme color; with
        // SPAN_INCLUSIVE_EXCLUSIVE and an end of 6, index 6 is excluded.
        spannableString.setSpan(new ForegroundColorSpan(ColorHelper.getThemeColor(AppContextProvider.getInstance().getStyle())), 2, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsView.setText(spannableString);
        fingerView = findViewById(R.id.guide_finger);
        fingerView.setImageResource((ColorHelper.getFingerIcon(AppContextProvider.getInstance().getStyle())));
        firstSwitch = findViewById(R.id.switch_btn_2);
        firstSwitch.setColors(Color.parseColor("#80CFF5"), Color.parseColor("#00ACFF"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        secondSwitch = findViewById(R.id.switch_btn_3);
        secondSwitch.setColors(Color.parseColor("#80CFF5"), Color.parseColor("#00ACFF"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        startGuideAnimation();
    }

    public final void startGuideAnimation() {
        // Puts the finger back at its resting spot before each run, since a finished run leaves it
        // 50 dp lower.
        fingerView.setTranslationX(0f);
        fingerView.setTranslationY(0f);
        // The set and its listener are built only once; later calls just restart the set.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            // animator1 and animator2 run together for 600 ms, so the finger slides diagonally
            // from 10 dp below and 100 dp to the left to its rest point.
            final ObjectAnimator animator1 = ObjectAnimator.ofFloat(fingerView, "translationY", DensityUtils.dpToPx(10), 0);
            animator1.setDuration(600);
            animators.add(animator1);
            final ObjectAnimator animator2 = ObjectAnimator.ofFloat(fingerView, "translationX", -DensityUtils.dpToPx(100), 0);
            animator2.setDuration(600);
            animators.add(animator2);
            // animator3 stays out of the set and is started later by postStartAnimator, moving the
            // finger 50 dp down over 500 ms.
            final ObjectAnimator animator3 = ObjectAnimator.ofFloat(fingerView, "translationY", 0, DensityUtils.dpToPx(50));
            animator3.setDuration(500);
            animators.add(animator3);
            animatorSet.play(animator1).with(animator2);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    fingerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The first switch turns on when the slide-in ends. After a 200 ms pause
                    // animator3 runs, and when it ends the second switch turns on, the guide
                    // relaunches at 1000 ms and the finger hides at 2000 ms.
                    firstSwitch.setChecked(true);
                    postStartAnimator(animator3, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            secondSwitch.setChecked(true);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    launchGuide(PermissionOppoAutoStartGuideActivity.this);
                                }
                            }, 1000);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideFinger();
                                }
                            }, 2000);
                        }
                    });

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animatorSet.start();
    }

    public final void hideFinger() {
        fingerView.setVisibility(View.GONE);
    }

    /**
     * Any exception from the lookup or the move is swallowed, so a failed move does not stop the
     * guide.
     */
    public final void moveTaskToFront(int id) {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            manager.moveTaskToFront(id, 0);
        } catch (Exception e) {
        }
    }

    public void onClick(View v) {
        finish();
    }

    /**
     * The listener is added only when the delayed runnable fires, 200 ms later, and then the
     * animator starts; clearing the handler before then skips both.
     */
    public final void postStartAnimator(final ObjectAnimator animator, final Animator.AnimatorListener listener) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animator.addListener(listener);
                animator.start();
            }
        }, 200);
    }

    /**
     * Listeners come off before cancel because cancel also reports an end, which for the set would
     * turn on the first switch and post animator3 during teardown.
     */
    public final void releaseAnimations() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            Log.e("PermissionHwGuideAct", "mAnimatorSet: destroy");
        }

        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
            Log.e("PermissionHwGuideAct", "animatorList: destroy");
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the handler first keeps the task move, the delayed animator3, the relaunch and
        // the finger hiding from running after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        releaseAnimations();
        super.onDestroy();
    }
}
