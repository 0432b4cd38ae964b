/*
 * Keeps one process-wide holder for a Context and the current PermissionObserver. getInstance
 * creates the holder on first use. Later calls only fill in a context when the stored one is null,
 * so the first non-null context wins. setListener replaces the observer but hands over the
 * previous observer's inner listener when the new observer has none.
 */
package app.permission2;

import android.content.Context;

import java.util.ArrayList;

public class ContextHolder {

    public static ContextHolder instance = null;
    public PermissionObserver listener = null;
    public Context context = null;

    public ContextHolder(Context context) {
        new ArrayList<>();
        // A null argument falls back to AppContextProvider's context; otherwise the application
        // context is stored when available, and the given context is used as is when it is not.
        if (context == null) {
            this.context = AppContextProvider.getInstance().getContext();
        } else {
            if (context.getApplicationContext() != null)
                this.context = context.getApplicationContext();
            else
                this.context = context;

        }
    }
    public static synchronized ContextHolder getInstance(Context context) {
        synchronized (ContextHolder.class) {
            if (instance == null) {
                instance = new ContextHolder(context);
            }
            if (instance.getContext() == null) {
                if (context != null) {
                    instance.setContext(context);
                } else {
                    instance.setContext(AppContextProvider.getInstance().getContext());
                }
            }
            return instance;
        }
    }
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public void setListener(PermissionObserver listener) {
        if (this.listener != null && this.listener.getListener() != null) {
            if (listener != null && listener.getListener() == null) {
                listener.setListener(this.listener.getListener());
            }
        }
        this.listener = listener;
    }

}
