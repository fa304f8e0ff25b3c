/*
 * Opens the help page activity once per staticH5Type and reads back the title bar text and the URL
 * its WebView last loaded, with a user logged in on the test backend. The bridge method of the
 * page's JavaScript interface is called directly, and the activity it starts is checked. A shadow
 * of FileChooserParams.parseResult lets a chooser result travel back to the page's file callback.
 * The VIP case pays on the server and waits for the refreshed status before opening the FAQ.
 */
package com.ck.location.app.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ck.location.app.service.ContactServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import app.util.FriendStatusUtils;
import testsupport.Backend;
import testsupport.BackendCase;

/** The help pages the 我的 tab opens (extra staticH5Type: 1 FAQ, 2 tutorial, 3 feedback) and their bridge to customer service. */
@RunWith(RobolectricTestRunner.class)
public class StaticH5ActivityTest extends BackendCase {

    static final String PAGES = "https://web.locator-app.example/";

    @Before
    public void setUp() {
        // The start-up tasks run before each test, ahead of any page being opened.
        Backend.startupTasks();
    }

    static StaticH5Activity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaticH5Activity.class).putExtra("staticH5Type", type);
        StaticH5Activity page = Robolectric.buildActivity(StaticH5Activity.class, intent).setup().get();
        // Idling the main looper runs work the activity posted during setup, so the WebView load
        // has happened before loaded() reads it.
        ShadowLooper.idleMainLooper();
        return page;
    }

    static String loaded(StaticH5Activity page) {
        // The shadow records the URL handed to the WebView; nothing is fetched.
        return shadowOf(page.staticH5Binding.webView).getLastLoadedUrl();
    }

    static String title(StaticH5Activity page) {
        return page.staticH5Binding.titleBar.mTvTitle.getText().toString();
    }

    @Test
    public void helpPagesLoadTheirPageAndTheBridgeOpensCustomerService() {
        Backend.login(server, "13800000131");
        StaticH5Activity faq = open(1);
        assertEquals("常见问题", title(faq));
        // Only the FAQ URL is compared in full, query included, so any change in its channel,
        // version or app id parameters fails here; the other two pages are checked by path prefix.
        assertEquals(PAGES + "h5/app_dingwei/v2/question_android.html?channel=1&version_no=1.5.7&app_id=YOUR_APP_ID&version_code=60", loaded(faq));
        StaticH5Activity tutorial = open(2);
        assertEquals("使用教程", title(tutorial));
        assertTrue(loaded(tutorial).startsWith(PAGES + "h5/app_dingwei/help.html?"));
        StaticH5Activity feedback = open(3);
        assertEquals("意见反馈", title(feedback));
        assertTrue(loaded(feedback).startsWith(PAGES + "feedback.html?"));

        // The inner interface class is created against the feedback page and called directly, as
        // the page's script would call it.
        feedback.new StaticH5JsInterface().toContactService();
        assertOpens(ContactServiceActivity.class, shadowOf(feedback).getNextStartedActivity());
    }

    /** The platform's reading of a chooser's result, which Robolectric leaves to a WebView provider it lacks. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ChooserResult {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null;
        }
    }

    /** The feedback page's file input: the picked file goes back to the page. */
    @Test
    @Config(shadows = ChooserResult.class)
    public void pickedFileGoesBackToThePage() {
        StaticH5Activity feedback = open(3);
        // A one-element holder lets the lambda store the array it receives, since captured locals
        // must be effectively final.
        Uri[][] picked = new Uri[1][];
        // Params describing a single image pick without capture.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
        };
        WebView page = feedback.staticH5Binding.webView;
        // True means the page's chrome client took the request and started a chooser for a result,
        // which is answered next.
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> picked[0] = uris, params));
        Intent chooser = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // The result reaches the activity's onActivityResult as if the picker had returned, and
        // passes through the shadowed parseResult to the callback.
        shadowOf(feedback).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals(Uri.parse("content://media/1"), picked[0][0]);
    }

    /** A VIP (server's customer-service flag on, not a free-VIP build) gets the VIP questions page. */
    @Test
    public void vipGetsTheVipFaq() {
        Backend.login(server, "13800000132");
        Backend.payVip(server);
        FriendStatusUtils.updateStatus(RuntimeEnvironment.getApplication());
        // Waiting on isVip keeps the FAQ from opening before the refreshed status has landed.
        Backend.waitFor(FriendStatusUtils::isVip);
        assertTrue(loaded(open(1)).startsWith(PAGES + "h5/app_dingwei/v2/question_android_vip.html?"));
    }
}
