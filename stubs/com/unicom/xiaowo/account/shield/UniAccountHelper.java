// Stand-in for the China Unicom one-click-login SDK (sign-in service, not served by any registry).
// Not available here: every request answers with a failure result.
package com.unicom.xiaowo.account.shield;

public class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void login(int timeout, ResultListener listener) {
        listener.onResult("{\"resultCode\":1,\"resultMsg\":\"one-click login is not available\"}");
    }
}
