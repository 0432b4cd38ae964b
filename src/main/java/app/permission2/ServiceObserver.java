package app.permission2;

// 无障碍服务状态的观察者
public interface ServiceObserver {
}
