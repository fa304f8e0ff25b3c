// Stand-in for the GeYan one-click-login SDK (not served by any registry): pre-login result reporting.
// Nothing is reported here.
package com.bratanix.cta;

public class LoginReporter {
    public static void reportPreLogin(boolean success, Object resultCode, String processId, String detail) {
    }
}
