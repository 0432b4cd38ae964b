package app.permission2;

import java.lang.ref.WeakReference;

/**
 * 修复流程中的引导浮层（GuideToast），绑定当前权限列表页
 */
public class FloatWindowHelper {

    public static FloatWindowHelper instance;

    public WeakReference<?> callback;

    public static synchronized FloatWindowHelper getInstance() {
        if (instance == null) {
            instance = new FloatWindowHelper();
        }
        return instance;
    }

    public void reset() {
        callback = null;
        GuideToast.reset();
    }

    public void bindCallback(WeakReference<?> callback) {
        this.callback = callback;
    }

    public void hide() {
        GuideToast.cancel();
    }

    public void dismiss() {
        GuideToast.cancel();
        callback = null;
    }
}
