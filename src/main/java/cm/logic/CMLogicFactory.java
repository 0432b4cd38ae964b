/*
 * Registers which implementation class serves each manager interface, and holds the process-wide
 * Context. The constructor fills the inherited mCMFactoryInterfaceMap, and callers then resolve
 * managers with createInstance(SomeInterface.class) on the object returned by getInstance().
 * getInstance builds a single factory lazily with double-checked locking. setApplication must run
 * before getApplication is useful, because sContext stays null until then.
 */
package cm.logic;

import android.content.Context;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMFactory;
import cm.lib.core.in.ICMObj;
import cm.logic.core.activeTT.IActiveTTManager;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.init.in.IInitMgr;
import cm.logic.core.splash.ISplashMgr;
import cm.logic.core.status.IAppStatusMgr;
import cm.logic.update.CheckUpdateApkMgr;
import cm.logic.update.ICheckUpdateApkMgr;
import cm.logic.utils.UtilsOa;

import impl.core.base.config.im.ConfigMgrImpl;
import app.init.InitManager;
import app.retention.RetentionManager;
import app.splash.SplashManager;
import impl.core.ext.status.AppStatusMgrImpl;

import java.util.HashMap;

public class CMLogicFactory extends CMFactory {

    /**
     * volatile lets a thread that skips the synchronized block in getInstance still see a fully
     * constructed factory.
     */
    public static volatile ICMFactory sICMFactory;
    public static Context sContext;

    public CMLogicFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();

        // Each interface maps to one implementation class, paired with a one-element ICMObj array
        // holding null at the same index.
        mCMFactoryInterfaceMap.put(IConfigMgr.class, new CMFactoryImplementMap(new Class[]{ConfigMgrImpl.class}, new ICMObj[]{null}));
        mCMFactoryInterfaceMap.put(IAppStatusMgr.class, new CMFactoryImplementMap(new Class[]{AppStatusMgrImpl.class}, new ICMObj[]{null}));
        mCMFactoryInterfaceMap.put(IActiveTTManager.class, new CMFactoryImplementMap(new Class[]{RetentionManager.class}, new ICMObj[]{null}));
        mCMFactoryInterfaceMap.put(ICheckUpdateApkMgr.class, new CMFactoryImplementMap(new Class[]{CheckUpdateApkMgr.class}, new ICMObj[]{null}));
        mCMFactoryInterfaceMap.put(ISplashMgr.class, new CMFactoryImplementMap(new Class[]{SplashManager.class}, new ICMObj[]{null}));
        mCMFactoryInterfaceMap.put(IInitMgr.class, new CMFactoryImplementMap(new Class[]{InitManager.class}, new ICMObj[]{null}));
    }

    public static Context getApplication() {
        return sContext;
    }

    public static ICMFactory getInstance() {
        // The first null check avoids locking once the factory exists; the second stops two racing
        // threads from each creating one.
        if (sICMFactory == null) {
            synchronized (CMLogicFactory.class) {
                if (sICMFactory == null) {
                    sICMFactory = new CMLogicFactory();
                }
            }
        }

        return sICMFactory;
    }

    public static void setApplication(Context context) {
        // sContext is stored before UtilsOa.init, so getApplication already returns it while that
        // init runs.
        sContext = context;
        UtilsOa.init(context);
    }
}
