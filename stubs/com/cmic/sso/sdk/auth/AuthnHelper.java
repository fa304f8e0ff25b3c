// Stand-in for the China Mobile (CMCC) one-click-login SDK (sign-in service, not served by any registry).
// Not available here: every request answers with the SDK's "failed" result code.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

public class AuthnHelper {
    private static final AuthnHelper INSTANCE = new AuthnHelper();

    public static AuthnHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "200023");
            result.put("desc", "one-click login is not available");
        } catch (Exception ignored) {
        }
        listener.onGetTokenComplete(0, result);
    }
}
