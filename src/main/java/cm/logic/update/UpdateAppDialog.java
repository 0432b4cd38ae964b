/*
 * Update prompt built from a VersionBean. Update type 1 makes it forced: the cancel button and
 * divider are hidden, and it cannot be cancelled. A tap on update then downloads in-process, and
 * progress reaches a ProgressDialog through mHandler. Other types dismiss the prompt and give the
 * file URL to UpdateDownLoadService. UpdateLog records show, close and click events with the
 * update type, the installed version code and the new version name.
 */
package cm.logic.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.utils.UtilsApp;
import cm.lib.view.CMDialog;
import cm.logic.CMLogicFactory;
import cm.logic.R;
import cm.logic.utils.ScreenUtils;

public class UpdateAppDialog extends CMDialog implements View.OnClickListener {
    public TextView tvVersion, tvContent, tvCancel;
    public View viewVertical;
    public boolean mIsForceUpdate;
    public Context mContext;
    /**
     * 是否点击了确定升级  是则不必再次启动UpdateDownLoadService
     **/
    public boolean mIsClickUpdate = false;
    public ProgressDialog mProgressDialog;
    public VersionBean mVersionBean;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext(), R.style.dialog);
            }
            // arg1 carries the 0–100 percentage computed in updateDownloadProgress.
            mProgressDialog.updateProgress(msg.arg1);
        }
    };

    public UpdateAppDialog(final AppCompatActivity context, VersionBean versionBean) {
        super(context, R.style.dialog);

        mContext = context;
        // With a null bean no views are inflated or bound, so the dialog is left empty.
        if(versionBean==null){
            dismiss();
            return;
        }
        initView(context,versionBean);
    }

    private void updateDownloadProgress(final float progress) {
        // The first progress report closes this prompt and drops pending messages, so from then on
        // only the ProgressDialog is shown.
        if (isShowing()) {
            dismiss();
            mHandler.removeMessages(0);
        }

        if(mHandler==null){
            return;
        }

        // A new Message has what 0, which is the code removeMessages(0) clears.
        Message message = new Message();
        // The fraction is scaled and truncated, so 0.257 becomes 25.
        message.arg1 = (int) (progress * 100);
        mHandler.sendMessage(message);
    }

    private void findView() {
        tvVersion = findViewById(R.id.tv_version);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        viewVertical = findViewById(R.id.view_vertical);
        TextView tvUpdate = findViewById(R.id.tv_update);

        tvCancel.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);
    }

    private void initView(Context context,VersionBean versionBean){
        mVersionBean = versionBean;
        View contentView = View.inflate(context, R.layout.dialog_update_app, null);
        setContentView(contentView);

        findView();

        UpdateLog.log("show", mVersionBean.getUpdatetype() + "", UtilsApp.getMyAppVersionCode(CMLogicFactory.getApplication()) + "", mVersionBean.getVersionname());
        // Type 1 is forced; type 2, the other type CheckUpdateApkMgr lets through, is optional.
        mIsForceUpdate = (mVersionBean.getUpdatetype() == 1) ? true : false;
        int dialogWidth = ScreenUtils.dip2px(context, 305);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = dialogWidth;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(!mIsForceUpdate);
        setCancelable(!mIsForceUpdate);

        String content = mVersionBean.getContent();
        if (!TextUtils.isEmpty(content)) {
            // The regex matches a literal backslash followed by n in the text, not a real newline,
            // and turns it into <br> for Html.fromHtml, so the two characters \n in "a\nb" become
            // a line break.
            content = content.replaceAll("\\\\n", "<br>");
            tvContent.setText(Html.fromHtml(content));
        }

        // The version string resource is a format pattern that takes the new version name.
        tvVersion.setText(String.format(tvVersion.getResources().getString(R.string.version), mVersionBean.getVersionname()));
        tvCancel.setVisibility(mIsForceUpdate ? View.GONE : View.VISIBLE);
        viewVertical.setVisibility(mIsForceUpdate ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The cancel button is only visible for optional updates.
        if (v.getId() == R.id.tv_cancel) {
            UpdateLog.log("close", mVersionBean.getUpdatetype() + "", UtilsApp.getMyAppVersionCode(CMLogicFactory.getApplication()) + "", mVersionBean.getVersionname());
            dismiss();
        } else if (v.getId() == R.id.tv_update) {
            if(mVersionBean==null){
                return;
            }
            // The first tap on update sets this flag, so later taps return early and start only
            // one download or service per dialog.
            if(mIsClickUpdate){
                return;
            }else{
                mIsClickUpdate = true;
            }

            UpdateLog.log("click", mVersionBean.getUpdatetype() + "", UtilsApp.getMyAppVersionCode(CMLogicFactory.getApplication()) + "", mVersionBean.getVersionname());
            // For a forced update the prompt stays open until the first progress report, and the
            // download runs in this process through the ICheckUpdateApkMgr that the factory
            // supplies.
            if (mIsForceUpdate) {
                //强制升级
                ICheckUpdateApkMgr mgr = CMLogicFactory.getInstance().createInstance(ICheckUpdateApkMgr.class);
                mgr.downLoadApk(mVersionBean.getFile_url(), new CheckUpdateApkMgr.UpdateProgressListener() {
                    @Override
                    public void updateProgress(float progress) {
                        updateDownloadProgress(progress);
                    }
                });
            } else {
                dismiss();
                if(mContext==null){
                    return;
                }

                // For an optional update the service gets the file URL under the extra key
                // "downloadUrl".
                Intent intent = new Intent(mContext, UpdateDownLoadService.class);
                intent.putExtra("downloadUrl", mVersionBean.getFile_url());
                mContext.startService(intent);
            }
        }
    }
}
