// Stand-in for the GeYan one-click-login SDK (not served by any registry): forwards clause clicks.
package com.bratanix.cta;

public class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public void onPrivacyClick(String privacyName, String privacyUrl) {
    }
}
