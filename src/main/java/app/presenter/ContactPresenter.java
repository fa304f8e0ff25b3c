package app.presenter;

import android.view.View;

/**
 * The two buttons of the confirm dialog: onConfirmClick is the left one, rightClick the right one.
 */
public interface ContactPresenter {

    void onConfirmClick(View view);

    void rightClick(View view);
}
