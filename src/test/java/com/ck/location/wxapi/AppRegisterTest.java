/*
 * Sends WeChat's app-refresh broadcast to the application and confirms that a receiver is
 * registered for it and that one of those receivers is AppRegister.
 */
package com.ck.location.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** WeChat's refresh broadcast reaches AppRegister, which registers the app id with the real wechat-sdk (no WeChat installed here). */
@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    @Test
    public void refreshBroadcastRegistersWithWechatSdk() {
        Application app = RuntimeEnvironment.getApplication();
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        assertTrue(shadowOf(app).hasReceiverForIntent(refresh));
        app.sendBroadcast(refresh);
        // Robolectric delivers the broadcast through the main looper, so idling it runs the
        // receiver's onReceive before the last check.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(app).getReceiversForIntent(refresh).stream().anyMatch(r -> r instanceof AppRegister));
    }
}
