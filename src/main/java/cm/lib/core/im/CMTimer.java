package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import cm.lib.core.in.ICMTimer;
import cm.lib.core.in.ICMTimerListener;

/**
 * 主线程 Handler 定时器
 */
public class CMTimer implements ICMTimer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTask;

    @Override
    public void start(long delay, long period, ICMTimerListener listener) {
        stop();
        if (listener == null) {
            return;
        }
        mTask = new Runnable() {
            long mMark = delay;

            @Override
            public void run() {
                if (mTask != this) {
                    return;
                }
                if (period > 0) {
                    mHandler.postDelayed(this, period);
                } else {
                    mTask = null;
                }
                listener.onComplete(mMark);
                mMark = period;
            }
        };
        mHandler.postDelayed(mTask, Math.max(0, delay));
    }

    @Override
    public void stop() {
        if (mTask != null) {
            mHandler.removeCallbacks(mTask);
            mTask = null;
        }
    }
}
