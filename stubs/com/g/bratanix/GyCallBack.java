// Stand-in for the GeYan one-click-login SDK (sign-in service, not served by any registry): result callback.
package com.g.bratanix;

public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
