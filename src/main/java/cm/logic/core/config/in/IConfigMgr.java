package cm.logic.core.config.in;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

/**
 * 远程配置
 */
public interface IConfigMgr extends ICMMgr, ICMObserver<IConfigMgrListener> {
    /** 异步拉取配置并保存，完成后回调 onRequestConfigAsyncComplete */
    void requestConfigAsync(boolean force);

    /** 同步读取已保存的配置 */
    void loadConfigSync();

    /** 异步查询 IP 所在国家 */
    void requestCountryAsync();

    boolean isConfigLoaded();
}
