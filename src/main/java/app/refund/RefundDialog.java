/*
 * Confirm dialog preset by createViewModel to ask, in Chinese, whether to cancel the refund, with
 * No as the cancel text and Yes as the confirm text.
 */
package app.refund;

import android.content.Context;

import app.dialog.ConfirmDialog;
import app.presenter.ContactModel;

public class RefundDialog extends ConfirmDialog {

    public RefundDialog(Context context) {
        super(context);
    }

    @Override
    public ContactModel createViewModel() {
        ContactModel contactModel = new ContactModel();
        contactModel.getTitle().set("提示");
        contactModel.getContent().set("是否取消退款");
        contactModel.getCancelText().set("否");
        contactModel.getConfirmText().set("是");
        return contactModel;
    }
}
