// Stand-in for the China Mobile (CMCC) one-click-login SDK (sign-in service, not served by any registry): its preference-key helper.
package com.cmic.sso.sdk.utils;

public class h_2 {
    public static String a(String key) {
        return key;
    }
}
