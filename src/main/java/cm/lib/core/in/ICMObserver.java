package cm.lib.core.in;

import c.n.r;

/**
 * 基础通知类
 *
 * @param <T> 监听器
 */
public interface ICMObserver<T> {

    /**
     * 添加监听器
     */
    @Deprecated
    void addListener(T listener);

    /**
     * 添加监听器
     */
    void addListener(r owner, final T listener);

    void addLifecycleListener(T listener, r owner);

    void removeListener(T listener);

    void notifyListener(ICMNotifyListener<T> listenerCaller);

    void postNotifyListener(ICMNotifyListener<T> listenerCaller);

    void removeAllListener();

    interface ICMNotifyListener<T> {
        void notify(T listener);
    }
}
