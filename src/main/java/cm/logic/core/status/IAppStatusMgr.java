package cm.logic.core.status;

import cm.lib.core.in.ICMMgr;

/**
 * 应用状态（仅登记）
 */
public interface IAppStatusMgr extends ICMMgr {
}
