package app.account;

import app.base.ActivityView;

/**
 * The pay-success page: its two buttons, besides the title bar.
 */
public interface AccountPresenter extends ActivityView {

    /**
     * Separate from outAct and rightClick, which belong to the title bar.
     */
    void onLeftClick();

    void onRightClick();
}
