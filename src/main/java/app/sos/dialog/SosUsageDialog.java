/*
 * Confirmation dialog giving SOS usage in two steps: add emergency contacts first, then tap the
 * help button in an emergency. It supplies text only.
 */
package app.sos.dialog;

import android.content.Context;

import app.dialog.ConfirmDialog;

import app.presenter.ContactModel;

public class SosUsageDialog extends ConfirmDialog {
    public SosUsageDialog(Context context) {
        super(context);
    }

    @Override
    public ContactModel createViewModel() {
        ContactModel model = new ContactModel();
        model.getTitle().set("使用方式");
        model.getContent().set("1.预先添加紧急联系人 \n2.紧急状态下，点击紧急求助发起求助");
        model.getCancelText().set("取消");
        model.getConfirmText().set("确定");
        return model;
    }
}
