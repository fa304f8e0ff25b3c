/*
 * Walks the logged-in settings list and the pages its rows open. open clicks a row by label, then
 * Backend.follow builds the activity that the click's intent asked for. loaded and title read the
 * requested URL and the header from the web page binding. The first test checks row order, the
 * about page, and the URL and title for each agreement, including the one reached from the
 * close-account screen. The second calls the agreement page's JavaScript bridge from a background
 * thread and checks that a token comes back only while the web view is on the agreement host.
 */
package com.ck.location.app.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.location.app.staticAct.AboutAppActivity;
import com.ck.location.app.staticAct.AgreementActivity;
import com.ck.location.app.staticAct.CloseAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import app.databinding.AboutBaseBinding;
import app.databinding.BaseCheckBinding;
import app.databinding.ListBindingBase;
import app.databinding.WebBinding;
import csom.ckaa.location.R;
import testsupport.Backend;
import testsupport.BackendCase;

/** The settings screen (opened from the 我的 tab) and the about and agreement pages it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest extends BackendCase {

    static RecyclerView rowsOf(SettingActivity settings) {
        return ((ListBindingBase) settings.binding).mRecyclerView;
    }

    /** Clicks the row with that label and starts the screen it asked for. */
    static <T extends Activity> T open(SettingActivity settings, String label, Class<T> type) {
        Backend.clickRow(rowsOf(settings), label);
        return Backend.follow(settings, type);
    }

    static String loaded(AgreementActivity agreement) {
        // Robolectric's web view shadow records the last URL passed to loadUrl, so this shows
        // which page was requested without any network load.
        return shadowOf(((WebBinding) agreement.binding).webView).getLastLoadedUrl();
    }

    /** The centred title. */
    static String title(AgreementActivity agreement) {
        return ((WebBinding) agreement.binding).mInclude.mTvTitle.getText().toString();
    }

    @Test
    public void opensAboutAndTheFourAgreements() {
        Backend.login(server, "13800000111");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The exact order of the five rows; a logged-in user is needed for the close-account row
        // to appear.
        assertEquals(List.of("用户协议", "隐私政策", "关于我们", "会员付费协议", "注销账号"), Backend.names(rowsOf(settings)));

        AboutAppActivity about = open(settings, "关于我们", AboutAppActivity.class);
        assertEquals("版本号：1.5.7", ((AboutBaseBinding) about.binding).versionText.getText().toString());
        // The app name shown must equal the app_real_name string resource.
        assertEquals(about.getString(R.string.app_real_name), ((AboutBaseBinding) about.binding).appNameText.getText().toString());

        // Label and file pairs: each page's title equals its label, and its URL is the shared
        // agreement prefix plus the file.
        String[][] agreements = {{"用户协议", "terms.html"}, {"隐私政策", "privacy_app.html"}, {"会员付费协议", "vip_terms.html"}};
        for (String[] row : agreements) {
            // The same settings instance is reused; each open consumes the next intent started
            // from it.
            AgreementActivity agreement = open(settings, row[0], AgreementActivity.class);
            assertEquals(row[0], title(agreement));
            assertEquals("https://h5.agreement.example/h5/app_dingwei/" + row[1], loaded(agreement));
        }
        // The fourth tag comes from the close-account screen the last row opens.
        CloseAccountActivity close = open(settings, "注销账号", CloseAccountActivity.class);
        ((BaseCheckBinding) close.binding).agreementText.performClick();
        // Clicking the agreement text on the close-account screen starts another
        // AgreementActivity, followed here as for the rows.
        AgreementActivity logoff = Backend.follow(close, AgreementActivity.class);
        assertEquals("注销协议", title(logoff));
        assertEquals("https://h5.agreement.example/h5/app_dingwei/logoff.html", loaded(logoff));
    }

    /** The page's getToken bridge answers on the agreement host only (the bridge runs off the UI thread). */
    @Test
    public void agreementPageGetsTheTokenOnlyOnItsOwnHost() {
        String token = Backend.login(server, "13800000112").getToken();
        // The "tag" extra chooses the page and becomes its title, here the user agreement.
        Intent intent = new Intent().putExtra("tag", "用户协议");
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        // The bridge is an inner class, so it is created against this activity instance.
        AgreementActivity.JsBridge bridge = agreement.new JsBridge();
        // While the page is on the agreement host, the bridge returns the logged-in user's token.
        assertEquals(token, callOffUiThread(bridge));

        ((WebBinding) agreement.binding).webView.loadUrl("https://elsewhere.example/terms.html");
        // Once the web view has loaded a URL on a different host, the same bridge returns null.
        assertNull(callOffUiThread(bridge));
    }

    static String callOffUiThread(AgreementActivity.JsBridge bridge) {
        // supplyAsync runs getToken on the common fork-join pool, off the main thread. The test
        // polls until the answer is done, so join returns at once with the value, or rethrows the
        // bridge's exception wrapped in a CompletionException.
        CompletableFuture<String> answer = CompletableFuture.supplyAsync(bridge::getToken);
        Backend.waitFor(answer::isDone);
        return answer.join();
    }
}
