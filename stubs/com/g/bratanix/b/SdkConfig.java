// Stand-in for the GeYan one-click-login SDK (not served by any registry): SDK configuration.
package com.g.bratanix.b;

public class SdkConfig {
    public static String getIdPrefix() {
        return "";
    }
}
