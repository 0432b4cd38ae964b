package lib.auto.core.overlay.task;

// 无障碍自动修复的回调
public interface AutoTaskListener {

    // 无障碍服务已连接
    void onAccessibilityEnabled();

    // 自动修复结束，回到权限页
    void onRepairRequested();

    // 某一项权限已开启
    void onTypeChanged(int type);
}
