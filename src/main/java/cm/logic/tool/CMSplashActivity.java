package cm.logic.tool;

import cm.lib.tool.CMBaseActivity;

/**
 * 开屏页基类（SplashManager 据此识别开屏页）
 */
public abstract class CMSplashActivity extends CMBaseActivity {

    public CMSplashActivity() {
        super();
    }

    public CMSplashActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
