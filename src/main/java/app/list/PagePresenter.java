package app.list;

import app.base.ActivityView;

/**
 * A list page with a header row and an action below its list (location reminder settings).
 */
public interface PagePresenter extends ActivityView {

    /**
     * Header row above the list; onActionClick is the action below it.
     */
    void onHeaderClick();

    void onActionClick();
}
