/*
 * Actions bound from the new-contact layout: cancel, add by phone, or add from care.
 */
package app.sos.dialog;

public interface NewContactTypeCallback {
    void onCancelClicked();

    void onFromPhone();

    void onFromCare();
}
