package cm.logic.update;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

/**
 * 检查更新
 */
public interface ICheckUpdateApkMgr extends ICMMgr, ICMObserver<ICheckUpdateApkListener> {
    /** @param from 3 为用户手动检查 */
    void checkUpdate(int from);

    void downLoadApk(String downloadUrl, CheckUpdateApkMgr.UpdateProgressListener updateProgressListener);

    /** 今天是否还没检查过 */
    boolean isCheckUpdateApp();

    void updateCheckUpdateTime();
}
