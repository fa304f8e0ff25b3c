package app.dialog;

/**
 * Rows of the contact dialog.
 */
public interface ContactDialogListener {
    /**
     * All four are called after the sheet has already been dismissed.
     */
    void onOnlineService();

    void onFeedback();

    void onPhoneService();

    void onComplaint();
}
