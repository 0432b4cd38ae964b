/*
 * Keeps one shared CallShowManager behind a singleton that is created on the first getInstance
 * call. start and stop forward to it and do nothing while none is set. onAttach and onDestroy are
 * not called from this class.
 */
package callback;

import android.app.Activity;

public class CallbackHolder {

    public static CallbackHolder holder;
    public CallShowManager callback;

    public static CallbackHolder getInstance() {
        if (holder == null) {
            holder = new CallbackHolder();
        }
        return holder;
    }

    public CallShowManager getCallback() {
        return callback;
    }

    public void stop() {
        if (callback != null) {
            callback.onStop();
        }
    }

    public void start() {
        if (callback != null) {
            callback.onStart();
        }
    }

    public void setCallback(CallShowManager callback) {
        this.callback = callback;
    }


    public interface CallShowManager {

        void onAttach(Activity activity);

        void onStart();

        void onStop();

        void onDestroy();

    }
}
