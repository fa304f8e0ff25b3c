// Stand-in for the GeYan one-click-login SDK (not served by any registry): operator app credentials.
package com.bratanix.cta;

public class AppCredentials {
    public static String cmAppId = "";
    public static String cmAppKey = "";
}
