/*
 * Confirmation dialog for deleting a contact. It only supplies the title, the question whether to
 * delete, and the cancel and confirm labels through createViewModel.
 */
package app.sos.dialog;

import android.content.Context;

import app.dialog.ConfirmDialog;

import app.presenter.ContactModel;

public class DeleteContactDialog extends ConfirmDialog {
    public DeleteContactDialog(Context context) {
        super(context);
    }

    @Override
    public ContactModel createViewModel() {
        ContactModel model = new ContactModel();
        model.getTitle().set("删除好友");
        model.getContent().set("点击确定后将删除该联系人，是否删除？");
        model.getCancelText().set("取消");
        model.getConfirmText().set("确定");
        return model;
    }
}
