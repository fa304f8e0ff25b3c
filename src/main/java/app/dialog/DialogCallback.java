package app.dialog;

/**
 * The two buttons of a small data-bound dialog (dialog_change_remark, dialog_remove_friend):
 * cancel and confirm.
 */
public interface DialogCallback {

    void onCancel();

    void onConfirm();
}
