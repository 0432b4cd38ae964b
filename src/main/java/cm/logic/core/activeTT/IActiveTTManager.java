/*
 * Declares the manager for retention events and a family of postLoad calls. The two constants are
 * type codes for retention, and CMApplication sends EVENT_TYPE_DEVICE.
 */
package cm.logic.core.activeTT;

import cm.lib.core.in.ICMMgr;

import java.util.Map;

public interface IActiveTTManager extends ICMMgr {
    int EVENT_TYPE_START = 6;
    int EVENT_TYPE_DEVICE = 7;

    void retention(int type);

    void postLoadKey();

    void postLoadSplash();

    void postLoadAd(String slot, String status);

    void postLoadAd(String slot, String adCode, String status);

    void postLoadDelay();

    void postLoadAd(Map<String, String> paramsMap);

    void postLoadRefuse();
}
