package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ExecutorService 实现
 */
public class CMThreadPool implements ICMThreadPool {

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void run(ICMThreadPoolListener listener) {
        if (listener == null) {
            return;
        }
        mExecutor.execute(() -> {
            try {
                listener.onRun();
            } finally {
                mHandler.post(listener::onComplete);
            }
        });
    }

    @Override
    public void run(Runnable runnable) {
        if (runnable != null) {
            mExecutor.execute(runnable);
        }
    }
}
