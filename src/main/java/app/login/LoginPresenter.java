/*
 * Handlers bound from the login layouts; each receives the clicked view.
 */
package app.login;

import android.view.View;

/**
 * Clicks of the login screens.
 */
public interface LoginPresenter {
    void login(View view);

    void outAct(View view);

    void userAgreement(View view);

    void privacyAgreement(View view);

    void sendCode(View view);
}
