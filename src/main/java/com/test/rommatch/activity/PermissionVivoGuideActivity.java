/*
 * Shows a four-step guide for the permission named in the launching intent, with a click indicator
 * that pulses once per step while a ten-second countdown runs. launchGuide maps a type code to a
 * label, and applyIntentTips writes that label into the third-step text and the permission-name
 * field. initViews fills in this app's name and icon, then starts the countdown after one second.
 * Starting the countdown also starts a loop in which startClickAnimation and startAlphaAnimation
 * call each other, raising stepIndex and moving the indicator until stepIndex passes 3. The
 * countdown button becomes clickable only when the timer finishes; both buttons close the
 * activity, which shows the permission name as a toast.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrinor.rommattch2.R;
import com.test.rommatch.view.Switch;

import app.permission2.DensityUtil;
import app.permission2.DensityUtils;
import app.permission2.GuideToast;
import app.rom.info.RomInfo;

import java.util.ArrayList;
import java.util.List;

public class PermissionVivoGuideActivity extends AppCompatActivity {
    public AnimatorSet clickAnimatorSet;
    public ObjectAnimator alphaAnimator;
    public List<ObjectAnimator> animators = new ArrayList<>(10);
    public Handler handler = new Handler();
    public View dashStep1;
    public View dashStep2;
    public View dashStep3;
    public View dashStep4;
    public TextView step3Text;
    public TextView permissionNameText;
    public TextView step4Text;
    public TextView appNameText;
    public ImageView appIconView;
    public Switch switchBtn;
    public TextView setBtn;
    public TextView countDownText;
    public View animationView;
    public View clickView;
    /**
     * Counts the pulses already started: 0 before the first and 4 once the last step is shown; any
     * value above 3 stops the loop.
     */
    public int stepIndex = 0;
    /**
     * Created lazily by startCountDown and cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;

    /**
     * Type codes 1, 3, 32 and 100 each map to a fixed label. Any other code leaves the title
     * empty, so applyIntentTips keeps the layout's own texts. The code itself is also passed under
     * the id extra.
     */
    public static void launchGuide(int type, Context context) {
        String title = "";
        if (type == 1) {
            title = "悬浮窗";
        } else if (type == 3) {
            title = "自启动";
        } else if (type == 32) {
            title = "锁屏显示";
        } else if (type == 100) {
            title = "后台弹出界面";
        }
        Intent intent = new Intent(context, PermissionVivoGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", type);
        intent.putExtra("tips", title);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // Shows whatever permissionNameText holds, either the intent's label or the layout
        // default, as the activity closes.
        GuideToast.show(permissionNameText.getText(), true);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_vivo_guide);
        // The bring-to-front step runs only on ROMs that RomInfo flags, and only 500 ms after
        // creation.
        if (RomInfo.needsMoveToFront()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveTaskToFront(getTaskId());
                }
            }, 500);
        }
        // initViews must run first, because applyIntentTips writes into step3Text and
        // permissionNameText, which initViews looks up.
        initViews();
        applyIntentTips(getIntent());
    }

    public final void initViews() {
        step3Text = findViewById(R.id.tv_step_3);
        permissionNameText = findViewById(R.id.tv_permission_name);

        step4Text = findViewById(R.id.tv_step_4);
        // The app name is read once and used for both the fourth-step text and the name label.
        String appName = DensityUtil.getAppName(this, getPackageName());
        step4Text.setText(String.format("第四步：打开【%s】", appName));

        appNameText = findViewById(R.id.tv_app_name);
        appNameText.setText(appName);

        appIconView = findViewById(R.id.iv_app_icon);
        appIconView.setImageDrawable(DensityUtil.getAppIcon(this, getPackageName()));

        switchBtn = findViewById(R.id.switch_btn);
        switchBtn.setColors(Color.parseColor("#cac9c9"), Color.parseColor("#00acff"),
                Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        // The switch starts checked, and nothing here changes it afterwards.
        switchBtn.setChecked(true);
        setBtn = findViewById(R.id.btn_set);
        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionVivoGuideActivity.this.onClick(v);
            }
        });

        countDownText = findViewById(R.id.tv_count_down);
        // The button stays disabled until the countdown's onFinish enables it, so it cannot close
        // the guide earlier; the set button can close it at any time.
        countDownText.setEnabled(false);
        countDownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionVivoGuideActivity.this.onClick(v);
            }
        });

        dashStep1 = findViewById(R.id.dash_step_1);
        dashStep2 = findViewById(R.id.dash_step_2);
        dashStep3 = findViewById(R.id.dash_step_3);
        dashStep4 = findViewById(R.id.dash_step_4);

        animationView = findViewById(R.id.animation_view);
        findViewById(R.id.guide_finger);
        clickView = findViewById(R.id.click_view);

        // The countdown, and with it the click-animation loop, starts one second after the views
        // are set up.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCountDown();
            }
        }, 1000);
    }

    public final void applyIntentTips(Intent intent) {
        // A null intent or an empty tips extra leaves the step-three and permission-name texts as
        // the layout defines them.
        if (intent != null) {
            String tips = intent.getStringExtra("tips");
            if (!TextUtils.isEmpty(tips)) {
                step3Text.setText(String.format("第三步：点击【%s】", tips));
                permissionNameText.setText(tips);
            }
        }
    }

    public final void moveTaskToFront(int id) {
        try {
            // Failures are ignored, and the guide carries on without being brought to the front.
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.moveTaskToFront(id, 0);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Both buttons route here, and finish then shows the toast.
     */
    public void onClick(View v) {
        finish();
    }

    public final void startClickAnimation() {
        // Ends the loop. After four pulses stepIndex is 4, so this branch stops both animators and
        // resets the indicator to full size and opacity, leaving it visible on the last step.
        if (stepIndex > 3) {
            if (clickAnimatorSet != null) {
                clickAnimatorSet.cancel();
            }
            if (alphaAnimator != null) {
                alphaAnimator.cancel();
            }
            clickView.setAlpha(1f);
            clickView.setScaleX(1f);
            clickView.setScaleY(1f);
            animationView.setAlpha(1f);
            return;
        }
        // Worked sequence: calls 1 to 4 raise stepIndex to 1 through 4 and pass 0 through 3 to
        // updateStepLayout. Index 0 has no case, so the first pulse plays at the starting spot and
        // the next three play at 130, 250 and 360 dp.
        stepIndex++;
        updateStepLayout(stepIndex - 1);
        // Resets the scale 3 and alpha 0 that the previous pulse and fade left behind.
        clickView.setAlpha(1f);
        clickView.setScaleX(1f);
        clickView.setScaleY(1f);
        animationView.setAlpha(1f);
        if (clickAnimatorSet == null) {
            clickAnimatorSet = new AnimatorSet();
            clickAnimatorSet.setInterpolator(new AccelerateInterpolator());
            // The set's 1000 ms duration overrides each child's duration, and a repeat count of 1
            // makes each child play twice, so one pulse of growing to triple size while fading out
            // lasts about two seconds.
            clickAnimatorSet.setDuration(1000);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(clickView, "scaleX", 1, 3);
            scaleX.setRepeatMode(ObjectAnimator.RESTART);
            scaleX.setRepeatCount(1);
            animators.add(scaleX);

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(clickView, "scaleY", 1, 3);
            scaleY.setRepeatMode(ObjectAnimator.RESTART);
            scaleY.setRepeatCount(1);
            animators.add(scaleY);

            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(clickView, "alpha", 1, 0);
            fadeOut.setRepeatMode(ObjectAnimator.RESTART);
            fadeOut.setRepeatCount(1);
            animators.add(fadeOut);

            clickAnimatorSet.play(scaleX).with(scaleY).with(fadeOut);
            // When a pulse ends the fade of animationView starts; the two listeners call each
            // other to form the loop.
            clickAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    startAlphaAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        clickAnimatorSet.start();
    }

    public final void startAlphaAnimation() {
        if (alphaAnimator == null) {
            // Fades the whole indicator out over 500 ms and starts the next pulse when it ends; it
            // is built once and restarted on later calls.
            alphaAnimator = ObjectAnimator.ofFloat(animationView, "alpha", 1, 0);
            alphaAnimator.setInterpolator(new LinearInterpolator());
            alphaAnimator.setDuration(500);
            alphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    startClickAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        alphaAnimator.start();
    }

    // Moves the click indicator to the given step and shows only that step's dashed frame
    public final void updateStepLayout(int index) {
        // Index 0, and any value outside 1 to 3, matches no case and leaves the layout unchanged.
        switch (index) {
            case 1:
                animationView.setTranslationY(DensityUtils.dpToPx(130));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.VISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 2:
                animationView.setTranslationY(DensityUtils.dpToPx(250));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.VISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                animationView.setTranslationY(DensityUtils.dpToPx(360));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Listeners come off before cancel because cancel reports an end, which would start the other
     * animation again. The fields are nulled so a later start would build fresh animators.
     */
    public final void releaseAnimations() {
        if (clickAnimatorSet != null) {
            clickAnimatorSet.removeAllListeners();
            clickAnimatorSet.cancel();
            clickAnimatorSet = null;
        }
        if (alphaAnimator != null) {
            alphaAnimator.removeAllListeners();
            alphaAnimator.cancel();
            alphaAnimator = null;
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
        // Pending runnables, the timer and the animators are all stopped, so none of their
        // callbacks touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        releaseAnimations();
        super.onDestroy();
    }

    public void startCountDown() {
        if (countDownTimer == null) {
            // Runs for ten seconds with a tick every 500 ms. It is built once, and each start
            // restarts it from ten seconds.
            countDownTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Halving the half-second count gives whole seconds. At 9500 ms left, 9500/500
                    // is 19 and 19/2 shows 9; at 10000 ms it shows 10.
                    int value = (int) (millisUntilFinished / 500);
                    countDownText.setText(String.valueOf(value / 2));
                }

                @Override
                public void onFinish() {
                    // At the end the countdown button becomes clickable and its text changes to a
                    // fixed label.
                    countDownText.setEnabled(true);
                    countDownText.setText("我知道了");
                }
            };
        }
        countDownTimer.start();
        // The pulse loop starts together with the countdown, and after that the two run
        // independently.
        startClickAnimation();
    }
}
