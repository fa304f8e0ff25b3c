package app.care2;

import app.base.ActivityView;

/**
 * The emergency-contact screens (SOS page, safe tab): send the alert, add a contact, explain use.
 */
public interface CareFriendView extends ActivityView {

    void sendSos();

    void showNewContactDialog();

    void showUsageDialog();

}
