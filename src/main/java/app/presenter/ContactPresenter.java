package app.presenter;

import android.view.View;

/**
 * The two buttons of the confirm dialog: onCancelClick is the left one, rightClick the right one.
 */
public interface ContactPresenter {

    void onCancelClick(View view);

    /**
     * The right button, whatever label ContactModel.confirmText gives it.
     */
    void rightClick(View view);
}
