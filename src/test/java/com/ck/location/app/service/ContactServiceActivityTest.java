/*
 * Tests of the customer-service screen, reached the way a user reaches it: start-up tasks, the
 * main screen, the 我的 tab and its 联系客服 row. openFromMeTab waits until the service config is saved
 * under the qq key of the share_data preferences, so the screen opens with the server's values.
 * The third test changes the store's app permission flags before opening, to hide two channels.
 * Each click is checked through the clipboard, a toast or a started intent.
 */
package com.ck.location.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.databinding.SettingsBaseBinding;
import app.mine.MeFragment;
import app.util.AppContextHolder;
import testsupport.Backend;
import testsupport.BackendCase;
import testsupport.RealTabHost;

/** The customer-service screen as the 我的 tab opens it, with the service config the app loaded from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class ContactServiceActivityTest extends BackendCase {

    @Before
    public void setUp() {
        // Permissions are granted before every test; the refused-call test then denies CALL_PHONE
        // on top of this.
        Backend.grantPermissions();
    }

    /** Start-up settings, the main screen (its care tab loads the service config), 我的 tab, row 联系客服. */
    ContactServiceActivity openFromMeTab() {
        Backend.startupTasks();
        startMain();
        // The screen is opened only after the config is stored locally, so it reads the values
        // from the server.
        Backend.waitFor(() -> AppContextHolder.getContext().getSharedPreferences("share_data", 0).contains("qq"));
        MeFragment me = tab(3);
        Backend.clickRow(me.binding.userListView, "联系客服");
        return Backend.follow(main.get(), ContactServiceActivity.class);
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip. If no click had copied anything, the clip
        // would be null and this line would throw.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void copiesQqAndWechatOfTheServiceConfigAndDialsItsHotline() {
        Backend.login(server, "13800000121");
        ContactServiceActivity service = openFromMeTab();
        SettingsBaseBinding screen = service.contactBinding;
        // Each label carries a value from the service config: the hotline on valueView, the chat
        // id on contentView and the QQ number on titleView.
        assertEquals("客服电话：400-000-0000", screen.valueView.getText().toString());
        assertEquals("点击复制微信：location_service", screen.contentView.getText().toString());
        assertEquals("点击复制QQ：10000000", screen.titleView.getText().toString());

        // Clicking a label copies only the value after the colon and confirms with 已复制.
        screen.titleView.performClick();
        assertEquals("10000000", clipboard());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        screen.contentView.performClick();
        assertEquals("location_service", clipboard());

        // The hotline click ends in an ACTION_DIAL intent, with the number as a tel: Uri.
        screen.valueView.performClick();
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // hintView opens the refund form. actionView is the online chat, which with a signed-in
        // user still only shows a toast that it is unavailable.
        screen.hintView.performClick();
        assertOpens(ApplyRefundActivity.class, shadowOf(service).getNextStartedActivity());
        screen.actionView.performClick();
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
    }

    /** The call permission refused when asked: the dialer, which needs none, opens all the same. */
    @Test
    public void hotlineOpensTheDialerWhenTheCallPermissionIsRefused() {
        // CALL_PHONE is denied on top of the blanket grant, so the hotline click goes through the
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        ContactServiceActivity service = openFromMeTab();
        service.contactBinding.valueView.performClick();
        // Idling the main looper lets the permission fragment be added before it is looked up by
        // its tag.
        ShadowLooper.idleMainLooper();
        android.app.Fragment ask = service.getFragmentManager().findFragmentByTag("XXPermissions.PermissionFragment");
        // Robolectric shows no system dialog, so the refusal is delivered straight to the
        // fragment's result callback.
        ask.onRequestPermissionsResult(0x5850, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});

        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /** Channels the server switches off stay hidden; without a user the online chat only asks to log in. */
    @Test
    public void hiddenChannelsAndSignedOutChat() {
        // The flags are set on the object the store returns for app permissions, before the screen
        // is opened.
        JsonObject flags = (JsonObject) server.store().appPermission();
        flags.addProperty("qq_view_status", 0);
        flags.addProperty("refund_view_status", 0);
        ContactServiceActivity service = openFromMeTab();
        SettingsBaseBinding screen = service.contactBinding;
        assertEquals(View.GONE, screen.titleView.getVisibility());
        assertEquals(View.GONE, screen.hintView.getVisibility());
        // contentView stays visible because only the QQ and refund flags were switched off.
        assertEquals(View.VISIBLE, screen.contentView.getVisibility());

        screen.actionView.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // No login happens in this test, so the chat click leaves supportService unset.
        assertNull(service.supportService);
    }
}
