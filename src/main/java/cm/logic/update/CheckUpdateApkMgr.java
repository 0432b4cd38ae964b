/*
 * Asks a server whether a newer app version exists, tells registered listeners to show an update
 * dialog, and downloads the APK and opens the system installer. checkUpdate posts the current
 * version code asynchronously. Its callback notifies listeners only for update type 1 or 2, and
 * only when the title, content, file URL and version name are all set. downLoadApk runs
 * startDownload on a pool thread. startDownload streams the file into a .tmp file in the app's
 * private files directory, renames it once the download ends and passes it to installIntent, which
 * works on the main thread. isCheckUpdateApp and updateCheckUpdateTime share one preferences key
 * holding the last check day, so a caller can tell whether it has already checked today.
 */
package cm.logic.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMHttpListener;
import cm.lib.core.in.ICMHttpResult;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;
import cm.lib.utils.UtilsApp;
import cm.lib.utils.UtilsEncrypt;
import cm.lib.utils.UtilsFile;
import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsSp;
import cm.logic.CMLogicFactory;
import cm.logic.utils.DateUtil;
import cm.logic.utils.RequestUtils;
import cm.logic.utils.ToastUtils;
import cm.logic.utils.UtilsLogic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckUpdateApkMgr extends CMObserver<ICheckUpdateApkListener> implements ICheckUpdateApkMgr {
    /**
     * Subfolder name under the app's files directory; downloads land in
     * files/download_file_path/apks.
     */
    public static final String VALUE_STR_DOWNLOAD_FILE_PATH = "download_file_path";
    
    /**
     * Created once in the constructor and reused for every checkUpdate request.
     */
    public ICMHttp mIHttpTool = null;
    public CheckUpdateApkMgr(){
        mIHttpTool = CMLibFactory.getInstance().createInstance(ICMHttp.class);
    }

    /**
     * The from value is only ever compared with 3: for that caller, the no-update and exception
     * outcomes show a toast, while any other value stays silent.
     */
    @Override
    public void checkUpdate(final int from) {
        Map<String,String> params = new HashMap<String,String>();
        // The only parameter sent is the installed version code, so the server decides from it
        // alone whether an update exists.
        params.put("versioncode",String.valueOf(UtilsApp.getMyAppVersionCode(CMLogicFactory.getApplication())));

        mIHttpTool.requestToBufferByPostAsync(UtilsLogic.getUpdateURL(),params,null,null,new ICMHttpListener(){
            @Override
            public void onRequestToBufferByPostAsyncComplete(String url, Map<String, String> params, Object tag, ICMHttpResult result) {
                super.onRequestToBufferByPostAsyncComplete(url, params, tag, result);
                try{
                    JSONObject jsonObject = RequestUtils.getJSONForHttpResult(result);

                    UtilsLog.logD(CheckUpdateApkMgr.class.getSimpleName(), "checkUpdate result="+
                            ((jsonObject==null)?"":jsonObject.toString()) +",code="+
                            ((result==null)?"null":result.getResponseCode()));
                    // A reply that RequestUtils does not judge successful returns here silently,
                    // with no toast even when from is 3.
                    if (!RequestUtils.isSuccess(jsonObject)) {
                        return;
                    }

                    VersionBean versionBean = VersionBean.fromJsonObject(jsonObject);
                    if(versionBean==null){
                        if(from==3){
                            ToastUtils.show("已经是最新版本");
                        }
                        return;
                    }

                    // checkBeanDataNull returns true when the data is complete, so false here
                    // means a required field is empty.
                    if(!checkBeanDataNull(versionBean)){
                        if(from==3){
                            ToastUtils.show("已经是最新版本");
                        }
                        return;
                    }

                    // Only types 1 and 2 reach the dialog; UpdateAppDialog treats 1 as a forced
                    // update and any other type as optional.
                    if(versionBean.getUpdatetype()!=1 && versionBean.getUpdatetype()!=2){
                        if(from==3){
                            ToastUtils.show("已经是最新版本");
                        }
                        return;
                    }

                    // Listeners are notified from inside the HTTP callback, on whatever thread
                    // ICMHttp delivers it on.
                    notifyListener(instance -> instance.showUpdateDialog(versionBean,from));
                }catch (Exception e){
                    e.printStackTrace();
                    if(from==3){
                        ToastUtils.show("更新失败，请稍后再试");
                    }
                }
            }
        });
    }

    /**
     * Returns true only when title, content, file URL and version name are all non-empty; a null
     * bean gives false.
     */
    private boolean checkBeanDataNull(VersionBean versionBean){
        if(versionBean==null){
            return false;
        }
        if(TextUtils.isEmpty(versionBean.getTitle()) || TextUtils.isEmpty(versionBean.getContent()) || TextUtils.isEmpty(versionBean.getFile_url())
                || TextUtils.isEmpty(versionBean.getVersionname())){
            return false;
        }

        return true;
    }

    private void installIntent(final String localPath){

        // Posting to the main looper lets startDownload call this from its pool thread while the
        // activity start and the delayed exit both run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable(){
            @Override
            public void run() {
                Context context = CMLogicFactory.getApplication();
                if(context==null){
                    return;
                }

                File file = new File(localPath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is required because the installer is started from the application
                // context rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri data = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    data = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }else{
                    data = Uri.fromFile(file);
                }
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                context.startActivity(intent);
                // The process is killed one second after the installer is launched, whether or not
                // the user goes on with the install.
                handler.postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        System.exit(0);
                    }
                },1000);
            }
        });
    }

    /**
     * Runs on a pool thread and blocks on network and disk I/O; it reports progress but gives no
     * callback on failure.
     */
    private void startDownload(String downloadUrl,UpdateProgressListener updateProgressListener) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        // 首先检查目录是否存在（应用私有目录，别的应用换不了安装包）
        String downloadDir = CMLogicFactory.getApplication().getFilesDir().getPath() + "/"+VALUE_STR_DOWNLOAD_FILE_PATH+"/"+"apks";
        if (!UtilsFile.isExists(downloadDir)) {
            UtilsFile.createDirectory(CMLogicFactory.getApplication().getFilesDir().getPath() + "/"+VALUE_STR_DOWNLOAD_FILE_PATH, "/" + "apks");
        }

        // 定义下载文件的本地路径和文件名
        String apkName = (UtilsEncrypt.encryptByMD5(downloadUrl)) + ".apk";
        File fileApk = new File(downloadDir,apkName);
        // 下载先写到临时文件，下完才改名：中断留下的半截文件不会被当成安装包
        File fileTmp = new File(downloadDir,apkName + ".tmp");

        // 判断下载文件已存在
        if (fileApk.exists()) {
            // A complete APK from an earlier run is installed at once, without any network access.
            installIntent(fileApk.getAbsolutePath());
            return;
        }

        // 文件不存在再去创建
        File parent = fileApk.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }

        InputStream in = null;
        FileOutputStream out = null;
        HttpURLConnection httpUrl = null;
        try {
            int byteCount = 0;
            URL url = new URL(downloadUrl);
            httpUrl = (HttpURLConnection) url.openConnection();
            httpUrl.setConnectTimeout(20 * 1000);
            httpUrl.setReadTimeout(20 * 1000);
            // Any status other than 200 returns without installing and without telling the
            // listener.
            if (httpUrl.getResponseCode() == 200) {
                // 得到要下载的文件的大小
                int fileLength = httpUrl.getContentLength();
                if (fileApk.exists()) {
                    if (fileLength == fileApk.length()) { //已经下载完了
                        installIntent(fileApk.getAbsolutePath());
                    } else {
                        fileApk.delete(); //先删除文件,再重新下载
                    }
                }

                // 创建新的文件路径
                fileTmp.createNewFile();

                in = httpUrl.getInputStream();
                // Opening without append truncates any .tmp left behind by an interrupted earlier
                // run.
                out = new FileOutputStream(fileTmp, false);

                byte[] bytes = new byte[1024 * 4];
                int i;
                // read returns -1 at end of stream; a 4 KB buffer is written each pass, and
                // progress is reported after every write.
                while ((i = in.read(bytes)) > 0) {
                    out.write(bytes, 0, i);
                    byteCount += i;
                    // Progress is a fraction from 0 to 1, not a percentage; UpdateAppDialog scales
                    // it by 100.
                    float fProgress = byteCount * 1.0f / fileLength;
                    if (updateProgressListener != null) {
                        updateProgressListener.updateProgress(fProgress);
                    }
                }
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (httpUrl != null) {
                httpUrl.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //下载完成后,直接弹出安装窗口
        fileTmp.renameTo(fileApk);
        // The rename above runs only after finally has closed the output stream, so the file is
        // complete when it takes its .apk name and is installed.
        installIntent(fileApk.getAbsolutePath());
    }

    @Override
    public void downLoadApk(final String downloadUrl, final UpdateProgressListener updateProgressListener) {
        // A thread pool instance is obtained on every call; this method returns at once, and the
        // progress listener is invoked on the pool thread.
        ICMThreadPool threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
        threadPool.run(new ICMThreadPoolListener(){
            @Override
            public void onRun() {
                startDownload(downloadUrl, updateProgressListener);
            }
        });
    }

    @Override
    public boolean isCheckUpdateApp() {
        try{
            String lastDate = UtilsSp.getString("update_app_version", "");
            if(TextUtils.isEmpty(lastDate)){
                return true;
            }

            // Plain string equality on DateUtil's day string, so any stored value other than
            // today's, earlier or not, asks for a new check.
            boolean isCheckApp = TextUtils.equals(lastDate, DateUtil.getYMDString(System.currentTimeMillis()));
            return !isCheckApp;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void updateCheckUpdateTime() {
        try{
            UtilsSp.putString("update_app_version",
                    DateUtil.getYMDString(System.currentTimeMillis()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives bytes read divided by Content-Length, called on the download thread after each
     * buffer is written.
     */
    public interface UpdateProgressListener{
        public void updateProgress(float progress);
    }
}
