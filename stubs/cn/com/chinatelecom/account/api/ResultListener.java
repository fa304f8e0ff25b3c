// Stand-in for the China Telecom one-click-login SDK (sign-in service, not served by any registry): result listener.
package cn.com.chinatelecom.account.api;

public interface ResultListener {
    void onResult(String result);
}
