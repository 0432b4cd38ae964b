package cm.lib.core.in;

/**
 * 线程池任务
 */
public abstract class ICMThreadPoolListener {
    /** 工作线程 */
    public abstract void onRun();

    /** 主线程 */
    public void onComplete() {
    }
}
