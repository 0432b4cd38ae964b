package impl.core.ext.status;

import cm.logic.core.status.IAppStatusMgr;

/**
 * 应用状态（仅登记）
 */
public class AppStatusMgrImpl implements IAppStatusMgr {
}
