package app.sos.dialog;

/**
 * The care friend chooser's title/cancel action (dialog_care_contact_list).
 */
public interface ListActions {

    void onCancelClicked();
}
