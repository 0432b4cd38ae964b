package cm.logic.core.init.in;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

/**
 * 初始化管理：各初始化任务计数归零后通知 onInitComplete
 */
public interface IInitMgr extends ICMMgr, ICMObserver<IInitMgrListener> {
    void init();

    void addTaskCount(String name);

    void reduceTaskCount(String name);

    boolean hasInit();

    void agreePolicy();
}
