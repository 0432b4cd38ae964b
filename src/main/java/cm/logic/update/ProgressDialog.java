/*
 * Fixed-size 300×120 dp progress dialog that cannot be dismissed by the user. It shows itself as
 * soon as it is constructed, and updateProgress then sets both its bar and its percentage text.
 */
package cm.logic.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cm.logic.R;
import cm.logic.utils.ScreenUtils;

public class ProgressDialog extends Dialog {
    public ProgressBar mProgressBar;
    public TextView mTvProgress;

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);

        // dialog宽度
        int dialogWidth = ScreenUtils.dip2px(context, 300);
        // The layout must contain update_progress_progressbar and update_progress_tv, which
        // initViews looks up.
        View view = View.inflate(context, R.layout.update_progress_layout, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dialogWidth;
        lp.height = ScreenUtils.dip2px(context, 120);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        // Neither back nor an outside touch closes it, so it stays up until code dismisses it or
        // the process exits after the installer starts.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        initViews(view);
    }

    private void initViews(View view) {
        mProgressBar = view.findViewById(R.id.update_progress_progressbar);
        mTvProgress = view.findViewById(R.id.update_progress_tv);
        // show() is called from the constructor, so creating the dialog already displays it.
        show();
    }

    /**
     * 更新进度
     *
     * @param progress (0-100)
     */
    public void updateProgress(int progress) {
        if (mProgressBar == null) {
            return;
        }

        mProgressBar.setProgress(progress);
        // A progress of 42, for example, sets the bar to 42 and shows "42 %".
        mTvProgress.setText(progress + " %");
    }
}
