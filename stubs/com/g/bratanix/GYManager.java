// Stand-in for the GeYan one-click-login SDK entry point (sign-in service, not served by any registry).
// One-click login is not available here: every pre-login and login answers through onFailed.
package com.g.bratanix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bratanix.cta.AuthPageListener;
import com.bratanix.cta.ELoginThemeConfig;
import com.cmic.sso.sdk.AuthRegisterViewConfig;

public class GYManager {
    /** Code and message of the failure answered to every request. */
    public static final int CODE_NOT_AVAILABLE = 30001;
    public static final String MSG_NOT_AVAILABLE = "one-click login is not available";

    private static final GYManager INSTANCE = new GYManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void ePreLogin(int timeout, GyCallBack callBack) {
        answerFailure(callBack);
    }

    public void eAccountLogin(ELoginThemeConfig themeConfig, GyCallBack callBack) {
        answerFailure(callBack);
    }

    public boolean isPreLoginResultValid() {
        return false;
    }

    public int getSimCount(Context context) {
        return 0;
    }

    public void setAuthPageListener(AuthPageListener listener) {
    }

    public void addRegisterViewConfig(String id, AuthRegisterViewConfig config) {
    }

    public void finishAuthActivity() {
    }

    private void answerFailure(final GyCallBack callBack) {
        if (callBack == null) {
            return;
        }
        // The failure is posted to the main thread, so it arrives after the call returns. A null
        // callback gets nothing.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailed(new GYResponse(null, false, CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE));
            }
        });
    }
}
