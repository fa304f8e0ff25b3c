/*
 * Runs the launch activity through its first-run and later-run paths with real tab hosts, moving
 * the main looper's clock by exact amounts to test the timed steps. On a first run the privacy
 * dialog shows; confirming stores consent, lets the start-up tasks store server settings and, a
 * second later, asks for permissions through XXPermissions. The test delivers the system's answer
 * by calling the request fragment directly. Either path ends in MainActivity, built from the
 * intent the launch started and checked tab by tab; cancel and the two agreement links are checked
 * on the dialog.
 */
package com.ck.location.app.main.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ck.location.app.main.MainActivity;
import com.ck.location.app.service.HeartbeatService;
import com.ck.location.app.staticAct.AgreementActivity;
import com.hjq.permissions.XXPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.care.CareFragment;
import app.dialog.PrivacyDialog;
import app.location.AppPermissions;
import app.location2.LocationFragment;
import app.mine.MeFragment;
import app.safe.SafeFragment;
import app.util.PrefsUtils;
import csom.ckaa.location.R;
import testsupport.Backend;
import testsupport.BackendCase;
import testsupport.RealTabHost;

/** The start: splash, first-run privacy dialog, and the main screen it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class LaunchActivityTest extends BackendCase {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    static void idleFor(Duration d) {
        // The clock of the paused main looper moves forward and only tasks due by then run, so
        // delays can be checked to the millisecond.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(d);
    }

    // Returns the latest recorded dialog after checking it is the privacy dialog and is showing.
    PrivacyDialog startFirstRun(ActivityController<LaunchActivity> launch) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        return (PrivacyDialog) dialog;
    }

    /** The system answers the permission request XXPermissions made, with the permissions as granted now. */
    static void answerPermissions(LaunchActivity activity) {
        // The fragment XXPermissions placed in the platform FragmentManager under this tag is the
        // one awaiting the answer.
        android.app.Fragment ask = activity.getFragmentManager().findFragmentByTag("XXPermissions.PermissionFragment");
        // The results array is the same every time; the refused test reaches the warning with it,
        // so the outcome follows the permissions actually held.
        ask.onRequestPermissionsResult(0x5850, AppPermissions.PERMISSIONS, new int[AppPermissions.PERMISSIONS.length]);
    }

    /** First run: dialog, confirm (stored, start-up settings from the server, permissions asked), main screen with four tabs. */
    @Test
    public void firstRunConfirmOpensMainScreen() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity activity = launch.get();
        PrivacyDialog dialog = startFirstRun(launch);

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(true, PrefsUtils.get(app, "showedPrivacyDialog", false));
        // StartupTasks stores what the server sends (app_settings.json: pay button 1, friend view 1, text)
        Backend.waitFor(() -> (int) PrefsUtils.get(app, "pay_btn_show", -1) == 1
                && !"".equals(PrefsUtils.get(app, "importance_dialog", "")));
        // The false default means true here came from the stored server settings.
        assertEquals(true, PrefsUtils.get(app, "importance_view_status", false));
        assertTrue(((String) PrefsUtils.get(app, "importance_dialog", "")).contains("开通会员"));

        // one second later the permissions are asked; the user grants them
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing has started before the delay; one second on the clock runs the permission
        // request.
        idleFor(Duration.ofSeconds(1));
        // The permissions are not held yet, so the request actually goes out.
        assertFalse(XXPermissions.isHasPermission(activity, AppPermissions.PERMISSIONS));
        Backend.grantPermissions();
        // Granting before answering lets the launch go straight on to MainActivity.
        answerPermissions(activity);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertOpens(MainActivity.class, next);
        assertTrue(activity.isFinishing());
        launch.pause().stop().destroy();

        // MainActivity is built from the intent the launch screen started, so any extras it
        // carried take effect.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertMainScreen(main.get());
        main.pause().stop().destroy();
    }

    static void assertMainScreen(MainActivity main) {
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        String[] labels = {"首页", "位置", "安全", "我的"};
        Class<?>[] fragments = {CareFragment.class, LocationFragment.class, SafeFragment.class, MeFragment.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(labels[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tv_tab_tx)).getText().toString());
            // The looper is idled after each click so the fragment transaction commits before the
            // fragment, tagged with the tab's label, is looked up.
            tabs.getChildTabViewAt(i).performClick();
            ShadowLooper.idleMainLooper();
            androidx.fragment.app.Fragment shown = main.getSupportFragmentManager().findFragmentByTag(labels[i]);
            assertTrue(fragments[i].isInstance(shown));
            assertTrue(shown.isVisible());
        }
    }

    /** Later runs: no dialog, set-up, HeartbeatService started, splash of at least 3 s, then the main screen. */
    @Test
    public void laterRunShowsSplashThenMainScreen() {
        // Consent already stored and permissions granted put the launch on the later-run path.
        PrefsUtils.put(app, "showedPrivacyDialog", true);
        Backend.grantPermissions();
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity activity = launch.get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(app.getString(R.string.app_real_name), ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals(HeartbeatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The true default means false shows the launch wrote this key.
        assertEquals(false, PrefsUtils.get(app, "firstLaunchshowlist", true));

        // Nothing starts at 2900 ms; the next 100 ms, reaching 3000 ms, start MainActivity, so the
        // splash lasts at least three seconds.
        idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertOpens(MainActivity.class, next);
        assertTrue(activity.isFinishing());
        // The server settings may still be arriving after the screen has moved on, so they are
        // awaited separately.
        Backend.waitFor(() -> (int) PrefsUtils.get(app, "pay_btn_show", -1) == 1);
        launch.pause().stop().destroy();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertMainScreen(main.get());
        main.pause().stop().destroy();
    }

    /** Permissions refused: the user is warned and still reaches the main screen. */
    @Test
    public void refusedPermissionsStillOpenMainScreen() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity activity = launch.get();
        startFirstRun(launch).findViewById(R.id.tv_confirm).performClick();
        idleFor(Duration.ofSeconds(1));
        // Permissions were never granted here, so the answer is a refusal.
        answerPermissions(activity);

        assertEquals("权限被拒绝,功能使用将受影响", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertOpens(MainActivity.class, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        launch.pause().stop().destroy();
    }

    /** Cancel closes the app without storing consent; the two links open the agreement pages. */
    @Test
    public void cancelClosesAppAndLinksOpenAgreements() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity activity = launch.get();
        PrivacyDialog dialog = startFirstRun(launch);

        TextView text = dialog.findViewById(R.id.tv_click);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        // Two links are expected: the first opens the user agreement, the second the privacy
        // policy, each named in the tag extra.
        assertEquals(2, links.length);
        links[0].onClick(text);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertOpens(AgreementActivity.class, agreement);
        assertEquals("用户协议", agreement.getStringExtra("tag"));
        links[1].onClick(text);
        assertEquals("隐私政策", shadowOf(activity).getNextStartedActivity().getStringExtra("tag"));
        // Following a link leaves the dialog open.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_cancel).performClick();
        // Four seconds on the clock let any delayed step after cancel run before the activity is
        // checked.
        idleFor(Duration.ofSeconds(4));
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The false default shows consent was never stored after a cancel.
        assertEquals(false, PrefsUtils.get(app, "showedPrivacyDialog", false));
        launch.pause().stop().destroy();
    }
}
