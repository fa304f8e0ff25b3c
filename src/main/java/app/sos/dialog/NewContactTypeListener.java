/*
 * Receives the two add-contact choices made in the new-contact dialog.
 */
package app.sos.dialog;

public interface NewContactTypeListener {
    void onFromPhone();

    void onFromCare();
}
