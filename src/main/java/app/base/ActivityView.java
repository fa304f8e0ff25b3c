package app.base;

import android.view.View;

/**
 * A screen as the title bar sees it: the back button and the right-hand action.
 */
public interface ActivityView {

    /**
     * Called by the title bar's back button with the clicked view.
     */
    void outAct(View view);

    void rightClick(View view);
}
