/*
 * Starts an in-app permission guide for one request code. start asks a RomPermissionManager to
 * check that code and logs any failure. It then wires a PermissionObserver and a manual fix
 * controller, both reporting back to this object as their listener.
 */
package app.permission2;

import android.content.Context;

import com.test.rommatch.util.PermissionManualFixController;

import java.lang.ref.WeakReference;

// 应用内权限引导
public class PermissionGuide implements PermissionObserver.Listener {
    public int requestCode;

    public int fixMode;
    public PermissionObserver task;
    public FixController fixController;

    public PermissionGuide(int requestCode, int fixMode) {
        this.requestCode = requestCode;
        this.fixMode = fixMode;
    }

    public void start(Context ctx, FixCallback callback) {
        RomPermissionManager controller = new RomPermissionManager();

        try {
            controller.checkPermission(requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        task = new PermissionObserver(ctx, controller);
        task.setListener(this);

        // fixMode 0 and fixMode 1 both build the same manual fix controller.
        if (fixMode == 0) {
            fixController = new PermissionManualFixController();
        } else if (fixMode == 1) {
            fixController = new PermissionManualFixController();
        }

        fixController.setListener(this);
        new WeakReference<>(ctx);
    }

    public void stop() {
    }

    @Override
    public void setListener(PermissionObserver.Listener listener) {
    }


}
