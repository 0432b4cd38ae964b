/*
 * Wraps one static Handler bound to the main looper, created when the class loads, so runnables
 * posted from any thread run on the main thread. removeCallbacks matches the same Runnable
 * instance that was posted.
 */
package app.permission2;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    public static Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        mainHandler.removeCallbacks(r);
    }
}
