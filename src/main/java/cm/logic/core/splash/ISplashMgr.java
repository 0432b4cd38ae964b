package cm.logic.core.splash;

import android.content.Intent;

import cm.lib.core.in.ICMMgr;

import java.util.List;

/**
 * 热启动开屏管理
 */
public interface ISplashMgr extends ICMMgr {
    /** 是否为热启动拉起的开屏 */
    boolean dealIntent(Intent intent);

    void setCustomActivityList(List<Class> list);

    void init();

    /** @param time 后台停留超过该毫秒数回到前台时拉起开屏 */
    void init(long time);

    void setEnable(boolean enable);

    void setTime(long time);
}
