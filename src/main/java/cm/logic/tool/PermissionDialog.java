/*
 * Modal dialog that shows caller-supplied spannable text with tappable links, plus agree and
 * refuse buttons. Each button notifies the optional callback and then dismisses. Tapping outside
 * does not close it.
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
import cm.logic.R;

public class PermissionDialog extends CMDialog {

    public TextView tvContent;
    public SpannableString mContent;
    public IPermissionDialogCallback mCallback;

    public PermissionDialog(AppCompatActivity activity, SpannableString contentSpanStr, IPermissionDialogCallback callback) {
        super(activity);

        mContent = contentSpanStr;
        mCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_permission);

        tvContent = findViewById(R.id.tv_content);
        // With null content the layout's own text for tv_content is kept.
        if (null != mContent) {
            tvContent.setText(mContent);
        }

        // LinkMovementMethod makes clickable spans in the content respond to taps. The transparent
        // highlight removes the tint over a tapped link.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);

        findViewById(R.id.tv_agree).setOnClickListener(this::onAgreeClick);
        findViewById(R.id.tv_refuse).setOnClickListener(this::onRefuseClick);
    }

    private void onAgreeClick(View view) {
        // The callback runs before dismiss. A null callback still dismisses the dialog.
        if (null != mCallback) {
            mCallback.onAgree();
        }

        dismiss();
    }

    private void onRefuseClick(View view) {
        if (null != mCallback) {
            mCallback.onRefuse();
        }

        dismiss();
    }

    public interface IPermissionDialogCallback {
        void onAgree();

        void onRefuse();
    }
}
