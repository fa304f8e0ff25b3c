// Stand-in for the China Mobile (CMCC) one-click-login SDK (sign-in service, not served by any registry): result listener.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
