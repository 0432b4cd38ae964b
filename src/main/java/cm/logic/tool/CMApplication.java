/*
 * Abstract Application that sets up storage in attachBaseContext, then wires config loading to
 * initialization and ad requests in onCreate. Subclasses supply the init config, requestAd and
 * loadConfig. For install types 1 and 2, init waits for the remote config request to complete.
 * Otherwise local config is loaded synchronously, init runs at once, and remote config is
 * requested afterwards. The init manager's listener is what triggers requestAd.
 */
package cm.logic.tool;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import cm.lib.utils.UtilsEnv;
import cm.lib.utils.UtilsInstall;
import cm.lib.utils.UtilsMMkv;
import cm.lib.utils.UtilsSp;
import cm.lib.utils.UtilsSystem;
import cm.logic.CMLogicFactory;
import cm.logic.core.activeTT.IActiveTTManager;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.config.in.IConfigMgrListener;
import cm.logic.core.init.in.IInitMgr;
import cm.logic.utils.CMInitConfig;
import cm.logic.utils.UtilsLogic;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class CMApplication extends Application {

    public static CMApplication sApplication;

    public static IConfigMgr sIConfigMgr;
    public static IConfigMgrListener sIConfigMgrListener;

    public static CMApplication getApplication() {
        return sApplication;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // These run in attachBaseContext, so they run in every process and before any onCreate
        // code.
        UtilsMMkv.init(this);
        UtilsSp.init(this);

        fixTimeoutException();

        fixWebView();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // sApplication is set before the process check, so secondary processes also get it.
        sApplication = this;

        // Non-main processes stop here, with no config, init, retention event or country request.
        if (!UtilsSystem.isMainProcess(this)) {
            return;
        }

        UtilsLogic.init(this, getInitConfig());

        IInitMgr iInitMgr = CMLogicFactory.getInstance().createInstance(IInitMgr.class);
        iInitMgr.addListener(this::requestAd);

        sIConfigMgr = CMLogicFactory.getInstance().createInstance(IConfigMgr.class);
        sIConfigMgrListener = new IConfigMgrListener() {
            @Override
            public void onRequestConfigAsyncComplete(boolean isSuccess) {
                // isSuccess is ignored, so loadConfig(true) and init() run even when the request
                // failed.
                loadConfig(true);
                iInitMgr.init();
            }

            @Override
            public void onLoadConfigAsyncComplete(boolean isSuccess) {

            }
        };
        sIConfigMgr.addListener(sIConfigMgrListener);
        // Example: an install type of 2 takes the first branch, so init happens only from
        // onRequestConfigAsyncComplete.
        if (1 == UtilsInstall.getInstallType() || 2 == UtilsInstall.getInstallType()) {
            sIConfigMgr.requestConfigAsync(true);
        } else {
            // Local config is loaded and applied before init, and only then is a fresh remote copy
            // requested.
            sIConfigMgr.loadConfigSync();
            loadConfig(false);
            iInitMgr.init();
            sIConfigMgr.requestConfigAsync(false);
        }
        CMLogicFactory.getInstance().createInstance(IActiveTTManager.class).retention(IActiveTTManager.EVENT_TYPE_DEVICE);
        // The country is requested only when no IP country is known yet.
        if (TextUtils.isEmpty(UtilsEnv.getIPCountry(this))) {
            sIConfigMgr.requestCountryAsync();
        }
    }

    public abstract CMInitConfig getInitConfig();

    public abstract void requestAd();

    public abstract void loadConfig(boolean isRequest);

    // Stops the finalizer watchdog on older OPPO devices to avoid finalize() timeouts
    private void fixTimeoutException() {
        if (Build.BRAND.equalsIgnoreCase("oppo") && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                // FinalizerWatchdogDaemon.class
                Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                // stop is looked up on the daemon's superclass and invoked on its static INSTANCE,
                // hence get(null); any reflection failure is only printed.
                Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                method.setAccessible(true);

                Field field = clazz.getDeclaredField("INSTANCE");
                field.setAccessible(true);
                Object obj = field.get(null);
                method.invoke(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Gives each non-main process its own WebView data directory
    private void fixWebView() {
        try {
            // setDataDirectorySuffix exists from API 28 and must be called before a WebView is
            // used in the process, hence attachBaseContext. The main process, whose name equals
            // the package name, keeps the default directory.
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = UtilsSystem.getMyProcessName(this);
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
        }
    }
}
