// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): the location service core. Nothing is located here; its handler only receives messages.
package com.loc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i0_2 {
    public Handler k;
    public Context l;
    public String c;
    public boolean q;
    public boolean r;

    public i0_2(Context context) {
        this.l = context;
        this.k = new Handler(Looper.getMainLooper());
    }

    public static void A() {
    }

    public void d() {
    }
}
