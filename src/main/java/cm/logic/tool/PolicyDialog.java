/*
 * Policy consent dialog with the same flow as PermissionDialog, but it uses its own layout and
 * logs through PolicyLog. It logs when it is created and on each button click. On agree it also
 * records consent with the init manager before notifying the callback; refusal only logs, notifies
 * and dismisses.
 */
package cm.logic.tool;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.view.CMDialog;
import cm.logic.CMLogicFactory;
import cm.logic.R;
import cm.logic.core.init.in.IInitMgr;
import cm.logic.utils.PolicyLog;

public class PolicyDialog extends CMDialog {

    public TextView tvContent;
    public SpannableString mContent;
    public IPolicyDialogCallback mCallback;

    public PolicyDialog(AppCompatActivity activity, SpannableString contentSpanStr, IPolicyDialogCallback callback) {
        super(activity);

        mContent = contentSpanStr;
        mCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_policy);
        // The show event is logged from onCreate, which runs when the dialog is first shown.
        PolicyLog.show();

        tvContent = findViewById(R.id.tv_content);
        if (null != mContent) {
            tvContent.setText(mContent);
        }

        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);

        findViewById(R.id.tv_agree).setOnClickListener(this::onAgreeClick);
        findViewById(R.id.tv_refuse).setOnClickListener(this::onRefuseClick);
    }

    private void onAgreeClick(View view) {
        PolicyLog.click("agree");

        // agreePolicy is called before the callback, so consent reaches the init manager even when
        // mCallback is null.
        CMLogicFactory.getInstance().createInstance(IInitMgr.class).agreePolicy();

        if (null != mCallback) {
            mCallback.onAgree();
        }

        dismiss();
    }

    private void onRefuseClick(View view) {
        // Refusal is only logged and passed to the callback; the init manager is not told.
        PolicyLog.click("disagree");

        if (null != mCallback) {
            mCallback.onRefuse();
        }

        dismiss();
    }

    public interface IPolicyDialogCallback {
        void onAgree();

        void onRefuse();
    }
}
