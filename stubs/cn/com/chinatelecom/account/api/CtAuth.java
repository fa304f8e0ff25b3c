// Stand-in for the China Telecom one-click-login SDK (sign-in service, not served by any registry).
// Not available here: every request answers with a failure result.
package cn.com.chinatelecom.account.api;

public class CtAuth {
    private static final CtAuth INSTANCE = new CtAuth();

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        listener.onResult("{\"result\":-1,\"msg\":\"one-click login is not available\"}");
    }
}
