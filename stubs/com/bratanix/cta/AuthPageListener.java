// Stand-in for the GeYan one-click-login SDK (not served by any registry): auth-page event listener.
package com.bratanix.cta;

import android.app.Activity;

public interface AuthPageListener {
    void onAuthActivityCreate(Activity activity);

    void onAuthWebActivityCreate(Activity activity);

    void onLoginButtonClick();

    void onPrivacyCheckBoxClick(boolean isChecked);

    void onPrivacyClick(String privacyName, String privacyUrl);
}
