/*
 * Counts named startup tasks: addTaskCount records a name once, reduceTaskCount drops it, and when
 * the last pending name is removed the manager marks itself initialized and notifies each
 * IInitMgrListener via onInitComplete. Since the check runs only after a removal, an empty list at
 * construction never signals completion.
 */
package app.init;

import cm.lib.core.im.CMObserver;
import cm.lib.utils.UtilsPermissions;
import cm.logic.CMLogicFactory;
import cm.logic.core.init.in.IInitMgr;
import cm.logic.core.init.in.IInitMgrListener;

import java.util.ArrayList;
import java.util.List;

public class InitManager extends CMObserver<IInitMgrListener> implements IInitMgr {
    public List<String> pendingTasks;
    public boolean initialized;

    public InitManager() {
        CMLogicFactory.getApplication();
        pendingTasks = new ArrayList<>();
        initialized = false;
        setup();
    }

    public final void setup() {
    }

    @Override
    public void init() {
    }

    public final void checkInitComplete() {
        if (pendingTasks.size() == 0) {
            initialized = true;
            notifyListener(IInitMgrListener::onInitComplete);
        }
    }

    @Override
    public void addTaskCount(String name) {
        // Duplicate names are ignored, so one reduceTaskCount clears a task however often it was
        // added.
        if (!pendingTasks.contains(name)) {
            pendingTasks.add(name);
        }
    }

    @Override
    public void reduceTaskCount(String name) {
        if (pendingTasks.contains(name)) {
            pendingTasks.remove(name);
            checkInitComplete();
        }
    }

    @Override
    public boolean hasInit() {
        return initialized;
    }

    @Override
    public void agreePolicy() {
        UtilsPermissions.setUserAgreePolicy(true);
    }
}
