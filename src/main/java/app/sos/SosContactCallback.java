package app.sos;

import com.ck.location.bean.SOSContacts;

/**
 * Click on an SOS contact row's avatar (adapter_sos_contacts).
 */
public interface SosContactCallback {

    void onContactClick(SOSContacts contact);
}
