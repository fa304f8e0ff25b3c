// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): network access type ("ac" parameter).
package com.bytedance.applog;

import android.content.Context;

public class a2_2 {
    public static String a(Context context) {
        return "unknown";
    }
}
