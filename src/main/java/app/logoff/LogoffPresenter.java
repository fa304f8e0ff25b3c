package app.logoff;

import app.base.ActivityView;

/**
 * The refund-applied page: its one button, besides the title bar.
 */
public interface LogoffPresenter extends ActivityView {

    /**
     * The page's one button. The title bar comes through ActivityView.
     */
    void onLogoffClick();
}
