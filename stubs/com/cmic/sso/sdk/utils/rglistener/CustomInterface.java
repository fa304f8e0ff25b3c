// Stand-in for the China Mobile (CMCC) one-click-login SDK (sign-in service, not served by any registry): click callback of a custom auth-page view.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
