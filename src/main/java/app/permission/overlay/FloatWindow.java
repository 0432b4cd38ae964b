package app.permission.overlay;

import app.permission2.FloatWindowHelper;

// 修复流程的悬浮窗，关闭即撤下 FloatWindowHelper 的浮层
public class FloatWindow {

    public void dismiss() {
        FloatWindowHelper.getInstance().dismiss();
    }
}
