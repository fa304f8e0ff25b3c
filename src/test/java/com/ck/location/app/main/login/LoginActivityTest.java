/*
 * Checks the one-click login screen in two states. Fully set up, it receives the server's
 * one-click answer, hands over to Login2Activity and finishes. Only created, it is used through
 * its own SMS form: pending data bindings are run by hand, a code is sent and entered, and the
 * login stores the user and token just as the SMS screen does.
 */
package com.ck.location.app.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.widget.EditText;

import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.LoginBindingImpl;
import app.util.KvStore;
import csom.ckaa.location.R;
import testsupport.Backend;
import testsupport.BackendCase;

/** One-click login screen (LoginActivity): the one-click stand-in answers "not available". */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendCase {

    /**
     * A different number from Login2ActivityTest's, used by the second test to request and enter a
     * code.
     */
    static final String PHONE = "13800000062";

    @Test
    public void oneClickNotAvailableGoesOnToSmsLogin() {
        // setup() runs the full lifecycle, long enough for the one-click answer to arrive and be
        // handled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The screen finishes itself, the dialog it showed is closed, and its next started
        // activity is Login2Activity.
        assertTrue(login.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpens(Login2Activity.class, shadowOf(login).getNextStartedActivity());
    }

    /** Its own SMS form, used before the one-click answer arrives. */
    @Test
    public void ownSmsFormSendsTheCodeAndLogsIn() {
        // create() alone stops before the one-click answer can take the screen away, so its SMS
        // form stays usable.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        LoginBindingImpl views = (LoginBindingImpl) login.binding;
        // Only created (not yet shown), so the bindings are run by hand where a frame would run them.
        views.executePendingBindings();

        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        views.sendCodeButton.performClick();
        Backend.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Bindings are run again so the countdown state set after the send reaches the button
        // before its text is read.
        views.executePendingBindings();
        assertEquals("剩余60秒", views.sendCodeButton.getText().toString());
        assertFalse(views.sendCodeButton.isEnabled());

        ((EditText) login.findViewById(R.id.et_code)).setText(server.lastCode(PHONE));
        views.agreementCheckBox.setChecked(true);
        // The code and the checked agreement are both in place before tvLogin is clicked. Login
        // completes asynchronously, so the test polls for the user.
        views.tvLogin.performClick();
        Backend.waitFor(() -> IApplication.getInstance().getUserInfor() != null);

        UserInfor user = IApplication.getInstance().getUserInfor();
        assertEquals(PHONE, user.getName());
        assertEquals(user.getToken(), KvStore.getCachedString("token"));
    }
}
