package cm.logic.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cm.logic.CMLogicFactory;

/**
 * 后台下载新版本 APK（extra "downloadUrl"），下载完成后由 CheckUpdateApkMgr 拉起安装
 */
public class UpdateDownLoadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String downloadUrl = intent == null ? null : intent.getStringExtra("downloadUrl");
        if (TextUtils.isEmpty(downloadUrl)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ICheckUpdateApkMgr mgr = CMLogicFactory.getInstance().createInstance(ICheckUpdateApkMgr.class);
        mgr.downLoadApk(downloadUrl, progress -> {
            if (progress >= 1f) {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
