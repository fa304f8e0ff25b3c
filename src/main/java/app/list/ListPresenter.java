package app.list;

import app.base.ActivityView;

/**
 * The settings page: the logout button below its list, besides the title bar.
 */
public interface ListPresenter extends ActivityView {

    /**
     * Logout button below the settings list.
     */
    void logout();
}
