// Stand-in for the GeYan one-click-login SDK (not served by any registry): the SDK's clause web page.
// Not available here: opening it does nothing.
package com.g.bratanix.view;

import android.content.Context;

public class ELoginWebActivity {
    public static void start(Context context, String url, String title) {
    }
}
