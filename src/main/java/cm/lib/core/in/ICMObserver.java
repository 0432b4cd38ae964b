/*
 * Contract for an observable of listeners of type T: listeners register plainly or with a
 * LifecycleOwner, and notifications go out through an ICMNotifyListener callback, either directly
 * or posted.
 */
package cm.lib.core.in;

import androidx.lifecycle.LifecycleOwner;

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
    void addListener(LifecycleOwner owner, final T listener);

    void addLifecycleListener(T listener, LifecycleOwner owner);

    void removeListener(T listener);

    void notifyListener(ICMNotifyListener<T> listenerCaller);

    void postNotifyListener(ICMNotifyListener<T> listenerCaller);

    void removeAllListener();

    interface ICMNotifyListener<T> {
        void notify(T listener);
    }
}
