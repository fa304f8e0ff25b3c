/*
 * Uses BaseDialog's data-binding path: getLayoutId supplies the layout, and onBind, called from
 * the super constructor, sets this dialog as the binding's presenter.
 */
package app.dialog;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

import app.base.BaseDialog;
import app.popup.DialogCallback;
import app.databinding.PresenterBinding;
import app.listener.DeleteConfirmListener;

import csom.ckaa.location.R;

/**
 * Asks before a care friend is deleted (dialog_remove_friend): cancel closes, confirm tells the
 * listener and closes.
 */
public class DeleteFriendDialog extends BaseDialog implements DialogCallback {

    public DeleteConfirmListener confirmListener;

    public DeleteFriendDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_remove_friend;
    }

    /**
     * This runs inside the super constructor, before setConfirmListener can be called, so
     * confirmListener is read only when confirm happens.
     */
    @Override
    public void onBind(ViewDataBinding dataBinding) {
        ((PresenterBinding) dataBinding).setPresenter(this);
    }

    public void setConfirmListener(DeleteConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    @Override
    public void onConfirm() {
        // A null listener is allowed; the dialog still closes.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }
}
