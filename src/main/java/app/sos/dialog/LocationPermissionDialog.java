/*
 * Confirmation dialog asking the user to turn on location services for accurate positioning. It
 * only fills in the title, message and cancel and confirm labels that createViewModel returns.
 */
package app.sos.dialog;

import android.content.Context;

import app.dialog.ConfirmDialog;

import app.presenter.ContactModel;

/**
 * GPS提醒弹窗
 */
public class LocationPermissionDialog extends ConfirmDialog {
    public LocationPermissionDialog(Context context) {
        super(context);
    }

    @Override
    public ContactModel createViewModel() {
        ContactModel model = new ContactModel();
        model.getTitle().set("定位提醒");
        model.getContent().set("为了获取准确的位置信息,以获得最佳体验,请开启定位服务");
        model.getCancelText().set("取消");
        model.getConfirmText().set("确定");
        return model;
    }
}
