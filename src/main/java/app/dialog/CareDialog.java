/*
 * Builds its content without data binding: getLayoutId is not overridden and stays 0, so
 * BaseDialog skips its inflate step, and this constructor fills the three texts from its
 * arguments. Both buttons dismiss the dialog; only the open-VIP button then calls the listener,
 * and a null listener is allowed.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.base.BaseDialog;

import csom.ckaa.location.R;

/**
 * Upsell shown to a non-VIP user who cares for friends: the server text, the friend's name and a
 * tip; "open VIP" goes to the listener.
 */
public class CareDialog extends BaseDialog {

    public interface CareDialogListener {
        void onOpenVip();
    }

    public CareDialogListener listener;

    public CareDialog(Context context, String content, String friendName, String tip, CareDialogListener listener) {
        super(context, R.style.MyDialog);
        this.listener = listener;
        // setContentView has to come before the findViewById calls below, which search this
        // content.
        setContentView(R.layout.dialog_care);
        ((TextView) findViewById(R.id.tv_care_name)).setText(friendName);
        ((TextView) findViewById(R.id.tv_care_content)).setText(content);
        ((TextView) findViewById(R.id.tv_care_tip)).setText(tip);
        findViewById(R.id.iv_care_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_care_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (CareDialog.this.listener != null)
                    CareDialog.this.listener.onOpenVip();
            }
        });
    }
}
