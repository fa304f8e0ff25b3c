// Stand-in for the China Unicom one-click-login SDK (sign-in service, not served by any registry): result listener.
package com.unicom.xiaowo.account.shield;

public interface ResultListener {
    void onResult(String result);
}
