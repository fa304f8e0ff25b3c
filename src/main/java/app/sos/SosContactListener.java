package app.sos;

import com.ck.location.bean.SOSContacts;

/**
 * The SOS screens' answer to a tapped contact: ask whether to delete it.
 */
public interface SosContactListener {

    void confirmDelete(SOSContacts contact);
}
