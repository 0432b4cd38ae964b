/*
 * Ties a listener slot to the ContextHolder singleton. The constructor fetches the holder for the
 * given context and registers this object with it, and setListener fills the slot later. Every
 * Listener method defaults to a no-op, so implementers override only the ones they need.
 */
package app.permission2;

import android.content.Context;

import java.lang.ref.WeakReference;

public class PermissionObserver {

    public PermissionObserver.Listener listener = null;
    public ContextHolder manager;

    public PermissionObserver(Context context, PermissionMonitor monitor) {
        new WeakReference<>(context);
        manager = ContextHolder.getInstance(context);
        manager.setListener(this);
    }

    public PermissionObserver.Listener getListener() {
        return listener;
    }

    public void setListener(PermissionObserver.Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        default void setListener(PermissionObserver.Listener listener) {
        }

        default void onSwitchViewInit(android.view.View view) {
        }

        default void onNotifyActivity(boolean isShow) {
        }
    }
}
