package app.edit;

import app.base.ActivityView;

/**
 * The edit-reminder-name screen: the confirm row, besides the title bar.
 */
public interface EditCallback extends ActivityView {

    /**
     * Confirm row; the title bar clicks come from ActivityView.
     */
    void onConfirm();
}
