package cm.lib.core.in;

/**
 * 线程池
 */
public interface ICMThreadPool extends ICMObj {
    /** onRun 在工作线程，onComplete 在主线程 */
    void run(ICMThreadPoolListener listener);

    void run(Runnable runnable);
}
