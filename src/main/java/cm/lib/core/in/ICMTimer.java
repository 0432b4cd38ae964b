package cm.lib.core.in;

/**
 * 定时器，回调在主线程；period 为 0 时只执行一次
 */
public interface ICMTimer extends ICMObj {
    void start(long delay, long period, ICMTimerListener listener);

    void stop();
}
