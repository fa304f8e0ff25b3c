/*
 * Builds a loading dialog in the common_dialog style from the dialog_loading layout; touches
 * outside it do not close it.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import app.base.BaseDialog;
import csom.ckaa.location.R;

public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.common_dialog);

        setContentView(R.layout.dialog_loading);

        TextView tvLaodingHint = findViewById(R.id.tv_laoding_hint);

        setCanceledOnTouchOutside(false);
    }

}
