/*
 * Callbacks from the privacy dialog: its two buttons and its two policy links.
 */
package app.dialog;

public interface PrivacyDialogListener {
    void onCancel();

    void onConfirm();

    void onAgreementClick();

    void onPrivacyClick();
}
