package app.care2;

import app.base.ActivityView;

/**
 * Loading and content callbacks on top of ActivityView.
 */
public interface CareFriendView extends ActivityView {

    void showLoading();

    void hideLoading();

    void showContent();

}
