/*
 * Keeps the single FixCallback.Callback last passed to setCallback, replacing any earlier one.
 */
package app.permission2;

public class PermissionManager implements FixCallback{
    public FixCallback.Callback callback;

    public void setCallback(FixCallback.Callback callback) {
        this.callback = callback;
    }

    public void handleResult(FixCallback.Result result) {
    
    }
}
