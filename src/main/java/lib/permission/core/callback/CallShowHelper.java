package lib.permission.core.callback;

import app.permission.overlay.TipsToast;

// 权限页关闭时撤下修复提示
public class CallShowHelper {

    public static CallShowHelper instance;

    public static synchronized CallShowHelper getInstance() {
        if (instance == null) {
            instance = new CallShowHelper();
        }
        return instance;
    }

    public void release() {
        TipsToast.hide();
    }
}
