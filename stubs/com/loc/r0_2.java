// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): cloud-config switches and device id holder. All switches are off here.
package com.loc;

import android.content.Context;

public class r0_2 {
    public static int T(Context context) {
        return 0;
    }

    public static void u(String deviceId) {
    }
}
