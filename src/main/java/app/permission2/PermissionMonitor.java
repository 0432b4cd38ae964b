package app.permission2;

// 权限状态的检查方（PermissionObserver 的数据源）
public interface PermissionMonitor {
}
