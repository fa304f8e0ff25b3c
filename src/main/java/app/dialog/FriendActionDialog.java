/*
 * Uses BaseDialog's data-binding path: the layout is inflated in the super constructor, and onBind
 * sets this dialog as the binding's view model and docks the window full-width at the bottom. The
 * first, second and third item callbacks map to remark, message and delete on the listener; the
 * fourth only closes the sheet.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import app.base.BaseDialog;
import app.databinding.ActionSheetBaseBinding;
import app.presenter.ActionSheetPresenter;

import csom.ckaa.location.R;

/**
 * Bottom action sheet of a care friend (dialog_setting_friend_care_dialog): edit remark,
 * reminder messages, delete, cancel. Each action closes the sheet first.
 */
public class FriendActionDialog extends BaseDialog implements ActionSheetPresenter {

    public FriendActionListener actionListener;

    public FriendActionDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_friend_care_dialog;
    }

    /**
     * onBind runs inside the super constructor, before setActionListener can be called, so it
     * touches only the binding and the window.
     */
    @Override
    public void onBind(ViewDataBinding dataBinding) {
        ((ActionSheetBaseBinding) dataBinding).setViewModel(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setActionListener(FriendActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onFirstItemClick() {
        dismiss();
        // A null listener is allowed; the sheet closes either way.
        if (actionListener != null) actionListener.onRemarkClick();
    }

    @Override
    public void onSecondItemClick() {
        dismiss();
        if (actionListener != null) actionListener.onMessageClick();
    }

    @Override
    public void onThirdItemClick() {
        dismiss();
        if (actionListener != null) actionListener.onDeleteClick();
    }

    @Override
    public void onFourthItemClick() {
        dismiss();
    }
}
