/*
 * Declares two methods that each take a PermissionObserver.Listener, one for results and one for
 * setting it.
 */
package app.permission2;

public interface FixController {
    void onResult(PermissionObserver.Listener listener);

    void setListener(PermissionObserver.Listener listener);

}
