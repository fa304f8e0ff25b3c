/*
 * Drives the SMS-code login screen under Robolectric against the server that BackendCase provides
 * as `server`. setUp grants permissions, builds the activity and keeps its generated binding. The
 * helpers type into fields by view id and click send-code, then wait for the resulting toast. Each
 * test then either advances the main looper's clock to follow the countdown, or reads the code the
 * server last issued for the number and completes the login. The first test also needs
 * BackendCase's main screen started, so it can check what that screen does once the login lands.
 */
package com.ck.location.app.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ck.location.app.main.MainActivity;
import com.ck.location.app.service.HeartbeatService;
import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;
import com.ck.location.ui.FragmentTabHost;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.care.CareFragment;
import app.databinding.LoginActivityBindingImpl;
import app.util.KvStore;
import csom.ckaa.location.R;
import testsupport.Backend;
import testsupport.BackendCase;

/** SMS-code login (Login2Activity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Login2ActivityTest extends BackendCase {

    /**
     * A valid eleven-digit number; the refusal test sets it against the seven-digit 1380000, which
     * is refused.
     */
    static final String PHONE = "13800000061";

    Login2Activity login;
    LoginActivityBindingImpl views;

    @Before
    public void setUp() {
        Backend.grantPermissions();
        // setup() runs create, start and resume, so the binding and views exist before the cast
        // below.
        login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        // Cast to the generated implementation so the tests can reach the named views such as
        // sendCodeButton, phoneEdit and agreementCheckBox.
        views = (LoginActivityBindingImpl) login.loginBinding;
    }

    void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    void sendCode() {
        // Clearing toasts first makes the wait below end only on a toast produced by this click,
        // not one left from an earlier step.
        ShadowToast.reset();
        views.sendCodeButton.performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void sendCodeThenLogInOpensTheFirstTabWithTheUser() {
        // The user is on the main screen's SOS tab, logged out, and goes to log in.
        startMain();
        FragmentTabHost tabs = main.get().findViewById(R.id.tabhost);
        // Starting on tab 2 makes the later check for tab 0 prove that the login moved the main
        // screen.
        tabs.setCurrentTab(2);
        // The main screen is paused and stopped, as it would be while the login screen covers it.
        main.pause().stop();

        type(R.id.et_phone, PHONE);
        assertEquals(PHONE, views.phoneEdit.getText().toString());
        sendCode();
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // The countdown starts at 60 and keeps the button disabled while it runs.
        assertEquals("剩余60秒", views.sendCodeButton.getText().toString());
        assertFalse(views.sendCodeButton.isEnabled());
        // Advancing the paused looper clock by one second runs one countdown tick: 60 becomes 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("剩余59秒", views.sendCodeButton.getText().toString());

        // The code to enter is the one the server issued for this number.
        type(R.id.et_code, server.lastCode(PHONE));
        views.agreementCheckBox.setChecked(true);
        views.loginText.performClick();
        // Login finishes asynchronously, so the test polls until the application holds a user.
        Backend.waitFor(() -> IApplication.getInstance().getUserInfor() != null);

        UserInfor user = IApplication.getInstance().getUserInfor();
        assertEquals(PHONE, user.getName());
        assertEquals(user.getToken(), KvStore.getCachedString("token"));
        // FriendMessageEvent(6): the main screen goes to its first tab and starts the heartbeat.
        assertEquals(0, tabs.getCurrentTab());
        // The main screen, though stopped, has asked to start HeartbeatService.
        assertEquals(HeartbeatService.class.getName(),
                shadowOf(main.get()).getNextStartedService().getComponent().getClassName());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertOpens(MainActivity.class, next);
        // Delivering the login's MainActivity intent back to the running main screen and resuming
        // it must leave the first tab selected.
        main.newIntent(next).restart().resume();
        assertEquals(0, tabs.getCurrentTab());

        // The user's own card heads the care list, and the Me tab shows the user's number.
        CareFragment care = (CareFragment) main.get().getSupportFragmentManager().findFragmentByTag("首页");
        // Row 0 of the care list belongs to the logged-in user.
        assertEquals(user.getId(), care.adapter.getItems().get(0).getCare_uid());
        tabs.setCurrentTab(3);
        // Idling lets the switch to the Me tab finish before tv_user_id is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView userId = main.get().findViewById(R.id.tv_user_id);
        assertEquals("ID：" + user.getUser_no(), userId.getText().toString());
    }

    @Test
    public void countdownFreesTheButtonAfterSixtySeconds() {
        type(R.id.et_phone, PHONE);
        sendCode();
        // Fifty-nine one-second steps take the label from 60 down to 1. The sixtieth step below
        // ends the countdown, restoring the label and re-enabling the button.
        for (int second = 1; second < 60; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("剩余1秒", views.sendCodeButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("发送验证码", views.sendCodeButton.getText().toString());
        assertTrue(views.sendCodeButton.isEnabled());
    }

    @Test
    public void badNumberWrongCodeAndNoAgreementAreRefused() {
        // A seven-digit number is refused before any request is made, so no wait is needed and the
        // server holds no code for it.
        type(R.id.et_phone, "1380000");
        views.sendCodeButton.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode("1380000"));

        type(R.id.et_phone, PHONE);
        sendCode();
        String code = server.lastCode(PHONE);
        type(R.id.et_code, code);
        // The correct code is refused while the agreement box is unchecked.
        views.loginText.performClick();
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());

        views.agreementCheckBox.setChecked(true);
        // Picks a six-digit code that differs from the issued one: if the server issued 000000,
        // 111111 is entered instead.
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        views.loginText.performClick();
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves no user, no cached token and no next screen.
        assertNull(IApplication.getInstance().getUserInfor());
        assertNull(KvStore.getCachedString("token"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
