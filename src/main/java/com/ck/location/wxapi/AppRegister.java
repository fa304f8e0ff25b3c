/*
 * Broadcast receiver that, for any intent it receives, creates a WeChat open SDK API object for
 * the context and registers the app id with it.
 */
package com.ck.location.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	  
	@Override  
	public void onReceive(Context context, Intent intent) {
		
		final IWXAPI api = WXAPIFactory.createWXAPI(context, null,false);
		// 将该app注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");

	}
}
