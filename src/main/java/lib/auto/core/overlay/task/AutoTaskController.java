package lib.auto.core.overlay.task;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

/**
 * 无障碍自动修复：依次打开待开启权限的设置页，由无障碍服务观察结果
 */
public interface AutoTaskController extends ICMMgr, ICMObserver<AutoTaskListener> {

    void startAutoTask();

    // AccessibilityServices 连接成功
    void onServiceConnected();

    // AccessibilityServices 收到窗口变化
    void onWindowChanged(String packageName);
}
