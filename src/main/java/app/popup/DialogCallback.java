package app.popup;

/**
 * The two buttons of a small dialog: cancel on the left, confirm on the right.
 */
public interface DialogCallback {

    /**
     * The left button. onConfirm is the right one.
     */
    void onCancel();

    void onConfirm();
}
