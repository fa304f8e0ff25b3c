/*
 * Checks the invite row of the add-friend screen twice on one activity. With no com.tencent.mm
 * package installed, a click only shows a toast. Once the shadow package manager has that package,
 * a second click starts an activity in it, carrying the invitation text with the signed-in phone
 * number.
 */
package com.ck.location.app.newFriend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.AddCareBindingImpl;
import testsupport.Backend;
import testsupport.BackendCase;

/** The 邀请微信好友 row: a toast without WeChat; with it, the invitation leaves through the WeChat SDK. */
@RunWith(RobolectricTestRunner.class)
public class AddNewFriendActivityTest extends BackendCase {

    @Test
    public void wxInviteToastsWithoutWeChatAndSendsTheInvitationToIt() {
        Backend.login(server, "13800000021");
        AddNewFriendActivity add = Robolectric.buildActivity(AddNewFriendActivity.class).setup().get();
        View row = ((AddCareBindingImpl) add.addBinding).wxFriendView;

        // The first click happens before any package is installed, so only the not-installed toast
        // is expected.
        row.performClick();
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the package in the shadow package manager is what sends the same row down
        // the sending path on the next click.
        shadowOf(add.getPackageManager()).installPackage(weChat);
        row.performClick();
        Intent sent = shadowOf(add).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The text embeds the phone number used in the login above.
        assertEquals("我在用Location，快来添加我的手机号13800000021为关心的人吧", sent.getStringExtra("_wxtextobject_text"));
        assertEquals(0, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1)); // WXSceneSession: a chat
    }
}
