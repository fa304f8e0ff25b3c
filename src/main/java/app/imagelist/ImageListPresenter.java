package app.imagelist;

import android.view.View;

/**
 * Clicks on the "me" page: the avatar and the follow text.
 */
public interface ImageListPresenter {

    /**
     * Receives the clicked avatar view.
     */
    void onChatClick(View view);

    void onFollowClick(View view);
}
