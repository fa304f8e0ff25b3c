package app.closeaccount;

import android.view.View;

import app.base.ActivityView;

/**
 * The close-account screen: the logoff button, besides the title bar.
 */
public interface CheckViewModel extends ActivityView {

    /**
     * Close-account action, apart from the title bar's back and right buttons.
     */
    void logoff(View view);
}
