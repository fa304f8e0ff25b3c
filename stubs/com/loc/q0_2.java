// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): API key holder.
package com.loc;

import android.content.Context;

public class q0_2 {
    public static void f(Context context, String apiKey) {
    }
}
