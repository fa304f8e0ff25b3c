// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): error log.
package com.loc;

import android.util.Log;

public class m0_2 {
    public static void g(Throwable e, String className, String method) {
        Log.w("AMapLoc", className + "." + method, e);
    }
}
