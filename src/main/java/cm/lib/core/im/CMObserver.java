package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cm.lib.core.in.ICMObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 通知基类：监听器都在主线程收到通知
 */
public abstract class CMObserver<T> implements ICMObserver<T> {

    public final List<T> mListListener = new CopyOnWriteArrayList<>();

    public final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void addListener(T listener) {
        if (listener != null && !mListListener.contains(listener)) {
            mListListener.add(listener);
        }
    }

    @Override
    public void addListener(LifecycleOwner owner, T listener) {
        addLifecycleListener(listener, owner);
    }

    /**
     * 随 owner 销毁（ON_DESTROY）自动移除
     */
    @Override
    public void addLifecycleListener(T listener, LifecycleOwner owner) {
        if (listener == null || owner == null) {
            return;
        }
        Runnable bind = () -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            addListener(listener);
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        removeListener(listener);
                    }
                }
            });
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bind.run();
        } else {
            mHandler.post(bind);
        }
    }

    @Override
    public void removeListener(T listener) {
        mListListener.remove(listener);
    }

    @Override
    public void removeAllListener() {
        mListListener.clear();
    }

    /**
     * 主线程上直接通知，否则切到主线程
     */
    @Override
    public void notifyListener(ICMNotifyListener<T> listenerCaller) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doNotify(listenerCaller);
        } else {
            postNotifyListener(listenerCaller);
        }
    }

    /**
     * 总是投递到主线程消息队列
     */
    @Override
    public void postNotifyListener(ICMNotifyListener<T> listenerCaller) {
        mHandler.post(() -> doNotify(listenerCaller));
    }

    private void doNotify(ICMNotifyListener<T> listenerCaller) {
        if (listenerCaller == null) {
            return;
        }
        for (T listener : mListListener) {
            listenerCaller.notify(listener);
        }
    }
}
