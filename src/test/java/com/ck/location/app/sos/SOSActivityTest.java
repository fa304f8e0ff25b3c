package com.ck.location.app.sos;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ck.location.bean.UserInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ContactListBinding;
import testsupport.Backend;
import testsupport.BackendCase;

/**
 * SOSActivity, the twin of the safety tab (nothing in the app starts it; built directly here): it
 * loads the signed-in user's contacts on resume and sends the SOS from its "一键报警" button.
 */
@RunWith(RobolectricTestRunner.class)
public class SOSActivityTest extends BackendCase {

    @Test
    public void listsContactsOnResumeAndSendsSos() {
        UserInfor me = Backend.login(server, "13800000001");
        server.store().addSosUser(me.getId(), "13900000002", "妈妈");
        // setup() runs create, start and resume, so the contact load starts here. The login above
        // must come first because the load uses the signed-in user.
        SOSActivity activity = Robolectric.buildActivity(SOSActivity.class).setup().get();
        // Contacts come back on another thread, so this idles the main looper until the one
        // contact added above is in the adapter.
        Backend.waitFor(() -> activity.contactAdapter.getData().size() == 1);
        assertEquals(View.GONE, activity.sosBinding.mTvEmpty.getVisibility());
        assertEquals("13900000002", activity.contactAdapter.getData().get(0).getPhone_num());

        ((ContactListBinding) activity.sosBinding).mTvSendSos.performClick();
        // The success toast comes only after the send completes, so the server's record is checked
        // after it.
        Backend.waitFor(() -> "SOS发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000002", server.sosRecords().get(0).phone);
    }
}
