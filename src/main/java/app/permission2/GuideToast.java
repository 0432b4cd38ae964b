/*
 * Shows a reusable custom Toast that guides the user through a settings screen. One toast backed
 * by a GuideToastView is built at class load, and every display goes through showToastNow, which
 * drops any call made within 5000 ms of the last shown one. show starts a repeating cycle on a
 * main-looper Handler: first after 1600 ms, then every 4000 ms. A 60000 ms timeout or cancel stops
 * it through the shared cancelled flag. scheduleGuide is a separate one-shot path gated by
 * pendingShow and dismissed, which markDismissed and reset control.
 */
package app.permission2;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.widget.Toast;

import app.rom.info.RomInfo;
import com.torrinor.rommattch2.R;
import com.test.rommatch.view.GuideToastView;

public class GuideToast {
    public static Handler handler;
    public static Runnable showRunnable;
    public static Runnable timeoutRunnable;
    public static Toast toast;
    static {
        // Runs once on class load, so AppContextProvider must already hold a context before any
        // member here is first touched; showToastNow casts the view set here back to
        // GuideToastView.
        toast = new Toast(AppContextProvider.getInstance().getContext());
        GuideToastView view = new GuideToastView(AppContextProvider.getInstance().getContext());
        view.setLogo(DensityUtil.getAppIcon(AppContextProvider.getInstance().getContext(), AppContextProvider.getInstance().getContext().getPackageName()));
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
    }
    // 标记是否已被关闭，避免重复展示 Toast
    public static boolean cancelled = false;
    public static boolean pendingShow = false; // 标记是否正在准备发送toast
    public static boolean dismissed = false;
    public static long lastShownTime = 0L; // 上次展示时间
    private static final long MIN_INTERVAL = 5000;


    public static boolean isCancelled(){
        return cancelled;
    }

    public static Runnable getShowRunnable(){
        return showRunnable;
    }

    public static Handler getHandler(){
        return handler;
    }

    public static void markDismissed() {
        dismissed = true;
    }
    /**
     * forceSchedule=true arms pendingShow before the gate; once markDismissed has run, nothing is
     * posted until reset clears it. The text branch depends on the ROM type RomInfo reports, and
     * every highlighted span uses the theme color of the current style.
     */
    public static void scheduleGuide(boolean forceSchedule) {
        if (forceSchedule) pendingShow = true; // 允许被强制标记
        if (!pendingShow || dismissed) return; // 必须 pending 且没被关闭
        String html;
        if (RomInfo.isDirectAccessibilityRom()) {
            html = "进入【<font color=\"" + ColorHelper.getThemeColorHex(AppContextProvider.getInstance().getStyle()) + "\">无障碍</font>】<br>打开【<font color=\"" + ColorHelper.getThemeColorHex(AppContextProvider.getInstance().getStyle()) + "\">" + AppContextProvider.getInstance().getContext().getResources().getString(R.string.app_name) + "</font>】";
        } else {
            if (RomInfo.isServiceListRom() && RomInfo.hasDownloadedServicesEntry()) {
                html = "第一步：点击<font color=\"" + ColorHelper.getThemeColorHex(AppContextProvider.getInstance().getStyle()) + "\">更多已下载的服务&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font><br><br>第二步：点击<font color=\"" + ColorHelper.getThemeColorHex(AppContextProvider.getInstance().getStyle()) + "\">" + AppContextProvider.getInstance().getContext().getResources().getString(R.string.accessibility_name) + "</font><br><br>第三步：点击<font color=\"" + ColorHelper.getThemeColorHex(AppContextProvider.getInstance().getStyle()) + "\">开启服务&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>";
            } else {
                html = "上滑找到【<font color=\"" + ColorHelper.getThemeColorHex(AppContextProvider.getInstance().getStyle()) + "\">下载服务</font>】<br>打开【<font color=\"" + ColorHelper.getThemeColorHex(AppContextProvider.getInstance().getStyle()) + "\">" + AppContextProvider.getInstance().getContext().getResources().getString(R.string.app_name) + "      </font>】";
            }
        }

        if (handler==null)
            handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            showToast(Html.fromHtml(html));
        }, 1600);
    }

    public static void reset() {
        pendingShow = false;
        dismissed = false;
    }
    public static void show(CharSequence text, boolean isBold) {
        // 重置取消状态
        cancelled = false;

        // 延迟 1.6 秒后显示 toast
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // 上一次的重复任务还在时先撤下，换成这次的文字
        if (showRunnable != null) {
            handler.removeCallbacks(showRunnable);
            // timeoutRunnable is removed but kept, so the repost at the end of this method
            // restarts the 60000 ms countdown from this call.
            handler.removeCallbacks(timeoutRunnable);
            showRunnable = null;
        }
        // 定义显示任务
        if (showRunnable == null) {
            showRunnable = new Runnable() {
                @Override
                public void run() {
                    // Reposts itself through the shared getters, so the loop ends once cancel sets
                    // cancelled or removes the pending post. With a 4000 ms period and the 5000 ms
                    // throttle, a toast appears at 1.6 s, is skipped at 5.6 s (only 4000 ms since
                    // the last) and appears again at 9.6 s, so in effect one shows every 8 s.
                    if (!isCancelled()) {
                         showToastNow(text, isBold);
                        getHandler().postDelayed(getShowRunnable(), 4000);
                    }
                }
            };
        }

        // 定义超时取消任务
        if (timeoutRunnable == null) {
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    cancel(); // 直接调用 cancel 方法
                }
            };
        }

        handler.postDelayed(showRunnable, 1600);
        handler.postDelayed(timeoutRunnable, 60000);
    }
    public static void cancel(){
        // Callbacks are removed only while a cycle exists. The cancelled flag and toast.cancel()
        // apply either way, so this also hides a toast that scheduleGuide put up.
        if (handler!=null&&showRunnable!=null){
            handler.removeCallbacks(timeoutRunnable);
            handler.removeCallbacks(showRunnable);
        }
        timeoutRunnable = null;
        showRunnable = null;
        cancelled = true;
        if (toast!=null)
            toast.cancel();

    }
    public static void show(CharSequence text) {
        show(text, false);
    }
    public static void showToast(CharSequence text) {
        showToastNow(text, false);
    }
    public static void showToastNow(CharSequence text, boolean isBold) {
        long now = System.currentTimeMillis();
        // Strictly greater than the interval, so a call exactly 5000 ms after the last display is
        // dropped. The time is recorded before show(), so a failed show still starts a new window.
        if (now - lastShownTime > MIN_INTERVAL) {
            lastShownTime = now;

            // Text exactly equal to "HW" switches the view to its step display instead of setting
            // content and bold.
            if ("HW".equals(text.toString())) {
                ((GuideToastView)toast.getView()).showStep();
            } else {
                ((GuideToastView)toast.getView()).setContent(text);
                ((GuideToastView)toast.getView()).setBold(isBold);
            }

            toast.setGravity(Gravity.TOP, 0, DensityUtils.dpToPx(140));

            try {
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
