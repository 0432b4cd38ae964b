package cm.lib.core.im;

import cm.lib.core.in.ICMFactory;
import cm.lib.core.in.ICMObj;

import java.util.Map;

/**
 * 工厂基类：子类在 mCMFactoryInterfaceMap 中登记 接口 -> 实现，实现只创建一次
 */
public abstract class CMFactory implements ICMFactory {

    protected Map<Class<?>, CMFactoryImplementMap> mCMFactoryInterfaceMap;

    @Override
    public <T extends ICMObj> T createInstance(Class<T> classInterface) {
        CMFactoryImplementMap implementMap = mCMFactoryInterfaceMap.get(classInterface);
        if (implementMap == null || implementMap.mClasses.length == 0) {
            return null;
        }
        return implementMap.getInstance(classInterface, 0);
    }

    /**
     * 创建指定的实现类
     */
    public <T extends ICMObj> T createInstance(Class<T> classInterface, Class<?> classImplement) {
        CMFactoryImplementMap implementMap = mCMFactoryInterfaceMap.get(classInterface);
        if (implementMap != null) {
            for (int i = 0; i < implementMap.mClasses.length; i++) {
                if (implementMap.mClasses[i] == classImplement) {
                    return implementMap.getInstance(classInterface, i);
                }
            }
        }
        return classInterface.cast(newInstance(classImplement));
    }

    static Object newInstance(Class<?> classImplement) {
        try {
            return classImplement.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("create " + classImplement.getName() + " failed", e);
        }
    }

    public static class CMFactoryImplementMap {
        public Class<?>[] mClasses;
        public ICMObj[] mInstances;

        public CMFactoryImplementMap(Class<?>[] classes, ICMObj[] instances) {
            mClasses = classes;
            mInstances = instances;
        }

        synchronized <T extends ICMObj> T getInstance(Class<T> classInterface, int index) {
            if (mInstances[index] == null) {
                mInstances[index] = (ICMObj) newInstance(mClasses[index]);
            }
            return classInterface.cast(mInstances[index]);
        }
    }
}
