/*
 * Shows a data-bound two-button confirmation dialog. The layout gets this dialog as its presenter,
 * so its click bindings reach rightClick and onCancelClick. Its view model comes from
 * createViewModel. Either button tells the optional GpsDialogListener which choice was made and
 * then closes the dialog.
 */
package app.dialog;

import app.databinding.ConfirmDialogBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.base.BaseDialog;
import app.listener.GpsDialogListener;
import app.presenter.ContactModel;
import app.presenter.ContactPresenter;
import csom.ckaa.location.R;

//二次确认
public class ConfirmDialog extends BaseDialog implements ContactPresenter {

    public GpsDialogListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        ConfirmDialogBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common_confirm_canel, null, true);
        mBinding.setPresenter(this);
        // Called while the base constructor is still running, so an override cannot rely on its
        // own class's field initializers yet.
        mBinding.setViewModel(createViewModel());
        setContentView(mBinding.getRoot());
    }

    // 由子类提供界面数据
    public ContactModel createViewModel() {
        throw null;
    }

    public void setListener(GpsDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void rightClick(View view) {
        // The listener is optional, and the dialog is dismissed even when no listener is set.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    public void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }
}
