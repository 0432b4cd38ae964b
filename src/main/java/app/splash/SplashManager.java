/*
 * Shows a splash screen when the app returns to the foreground after being in the background for
 * at least a configurable interval. init registers lifecycle callbacks that keep a count of
 * started CMBaseActivity instances in a multi-process MMKV store. The count rising above zero or
 * falling to zero drives onForegroundChanged, which records when the app left and, on return,
 * launches the splash action if enough time has passed. dealIntent lets the splash screen
 * recognize the intent this class sends.
 */
package app.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cm.lib.tool.CMBaseActivity;
import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsSystem;
import cm.logic.CMLogicFactory;
import cm.logic.core.splash.ISplashMgr;
import cm.logic.tool.CMSplashActivity;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SplashManager implements ISplashMgr {
    /************************************************************************************************
     * Members
     ***********************************************************************************************/
    public boolean foreground;
    public Context context;
    public boolean enabled = true;
    /**
     * Minimum background time in milliseconds before a return triggers a splash; defaults to
     * 60000, one minute, and init overwrites it.
     */
    public long time = 60 * 1000;
    /**
     * Set true by each counted activity start after the foreground check runs, and cleared on
     * background or when an uncounted activity starts; onForegroundChanged launches a splash only
     * while it is false.
     */
    public boolean splashShown = false;
    public long lastShownTime = 0;
    /**
     * Shared across processes so the started-activity count is one value per app, not per process.
     */
    public final MMKV store = MMKV.mmkvWithID("splash_mgr", MMKV.MULTI_PROCESS_MODE);

    /************************************************************************************************
     * Constructor
     ***********************************************************************************************/
    public SplashManager() {
        new ArrayList<>();
        Arrays.asList("com.kwad", "com.qq", "com.bytedance",
                "com.lechuan", "com.sigmob", "com.baidu",
                "com.tt.miniapphost");
        // Only the main process resets the counter to 0 at construction, so another process
        // creating this manager does not wipe a count the main process is tracking.
        if (UtilsSystem.isMainProcess(CMLogicFactory.getApplication())) {
            store.encode("key_splash_count", 0);
        }
    }

    /************************************************************************************************
     * inner interface
     ***********************************************************************************************/
    @Override
    public boolean dealIntent(Intent intent) {
        if (intent == null) {
            return false;
        }

        // Returns true only for the marker extra that onForegroundChanged puts on the splash
        // intent; a missing extra yields null and false.
        String tag = intent.getStringExtra("extra_splash_key");
        if (TextUtils.equals(tag, "extra_splash_finish")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setCustomActivityList(List<Class> list) {
    }

    @Override
    public void init() {
        init(60 * 1000);
    }

    @Override
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void init(long time) {
        this.setTime(time);
        context = CMLogicFactory.getApplication();
        ((Application) CMLogicFactory.getApplication()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // isIgnoredActivity always returns false, so this condition reduces to the
                // activity being a CMBaseActivity and isLockedNow is never evaluated.
                if (activity instanceof CMBaseActivity ||
                        isIgnoredActivity(activity) && !isLockedNow()) {
                    int count = store.decodeInt("key_splash_count");
                    count = count + 1;
                    store.encode("key_splash_count", count);
                    // Example: from 0, the first counted start makes the count 1 and reports
                    // foreground; later starts raise it further but onForegroundChanged ignores
                    // the repeats.
                    if (count > 0) {
                        onForegroundChanged(true, activity);
                    }
                    splashShown = true;
                } else {
                    splashShown = false;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity instanceof CMBaseActivity ||
                        isIgnoredActivity(activity) && !isLockedNow()) {
                    int count = store.decodeInt("key_splash_count");
                    count = count - 1;
                    store.encode("key_splash_count", count);
                    if (count <= 0) {
                        onForegroundChanged(false, activity);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /************************************************************************************************
     * utils
     ***********************************************************************************************/
    public final boolean isIgnoredActivity(Activity activity) {
        return false;
    }

    public final boolean isLockedNow() {
        return false;
    }

    public final void onForegroundChanged(boolean isFront, Activity activity) {
        // Repeated reports of the same state are dropped, so only transitions run the logic below.
        if (foreground == isFront) {
            return;
        }
        foreground = isFront;

        if (!foreground) {
            // The moment of going to background is kept; 0 means the app has never been
            // backgrounded, and then no splash is shown.
            lastShownTime = System.currentTimeMillis();
            splashShown = false;
        } else {
            // No splash is launched when the returning activity is already the splash screen.
            if (!(activity instanceof CMSplashActivity)) {
                if (lastShownTime != 0) {
                    long diff = System.currentTimeMillis() - lastShownTime;
                    JSONObject obj = new JSONObject();
                    UtilsJson.JsonSerialization(obj, "time", diff);
                    UtilsLog.log("start", "background", obj);
                    // Example: with time 60000, a return after 45000 ms is only logged, while one
                    // after 90000 ms goes on to the launch check.
                    if (diff < time) {
                        return;
                    }

                    if (enabled && !splashShown) {
                        Intent intent = new Intent();
                        // The splash is started by the implicit action <package>.action.splash
                        // with the marker extra, and NEW_TASK is needed because the context is the
                        // application, not an activity.
                        intent.setAction(context.getPackageName() + ".action.splash");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.putExtra("extra_splash_key", "extra_splash_finish");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        }
    }
}
