// Stand-in for the GeYan one-click-login SDK (sign-in service, not served by any registry): internal
// callback that turns (code, message) results into GyCallBack calls.
package com.g.bratanix;

public class LoginCallback {
    private final GyCallBack callBack;

    public LoginCallback(GyCallBack callBack) {
        this.callBack = callBack;
    }

    public void onSuccess(int code, String msg) {
        if (callBack != null) {
            callBack.onSuccess(new GYResponse(null, true, code, msg));
        }
    }

    public void onFailure(int code, String msg) {
        if (callBack != null) {
            callBack.onFailed(new GYResponse(null, false, code, msg));
        }
    }
}
