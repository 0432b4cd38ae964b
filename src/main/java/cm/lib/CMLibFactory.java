package cm.lib;

import android.content.Context;

import cm.lib.core.im.CMABTest;
import cm.lib.core.im.CMFactory;
import cm.lib.core.im.CMHttp;
import cm.lib.core.im.CMThreadPool;
import cm.lib.core.im.CMTimer;
import cm.lib.core.in.ICMABTest;
import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMObj;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMTimer;

import java.util.HashMap;

/**
 * 基础库工厂：ICMHttp、ICMTimer 每次新建，其余单例
 */
public class CMLibFactory extends CMFactory {

    private static volatile CMLibFactory sInstance;
    private static Context sApplication;

    public CMLibFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        mCMFactoryInterfaceMap.put(ICMHttp.class, new CMFactoryImplementMap(new Class[]{CMHttp.class}, new ICMObj[]{null}));
        mCMFactoryInterfaceMap.put(ICMThreadPool.class, new CMFactoryImplementMap(new Class[]{CMThreadPool.class}, new ICMObj[]{null}));
        mCMFactoryInterfaceMap.put(ICMTimer.class, new CMFactoryImplementMap(new Class[]{CMTimer.class}, new ICMObj[]{null}));
        mCMFactoryInterfaceMap.put(ICMABTest.class, new CMFactoryImplementMap(new Class[]{CMABTest.class}, new ICMObj[]{null}));
    }

    public static CMLibFactory getInstance() {
        if (sInstance == null) {
            synchronized (CMLibFactory.class) {
                if (sInstance == null) {
                    sInstance = new CMLibFactory();
                }
            }
        }
        return sInstance;
    }

    public static Context getApplication() {
        return sApplication;
    }

    /** 由 UtilsMMkv.init 设置 */
    public static void setApplication(Context context) {
        sApplication = context;
    }

    @Override
    public <T extends ICMObj> T createInstance(Class<T> classInterface) {
        if (classInterface == ICMHttp.class) {
            return classInterface.cast(new CMHttp());
        }
        if (classInterface == ICMTimer.class) {
            return classInterface.cast(new CMTimer());
        }
        return super.createInstance(classInterface);
    }
}
