/*
 * Runnable that asks the host fragment to try granting the next permission, passing false.
 */
package dialer;

public class ScheduledRunnable implements Runnable {

    public final PermissionListFragment host;

    public ScheduledRunnable(PermissionListFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.tryGrantNext(false);
    }
}
