package app.care;

import android.view.View;

/**
 * Click on the care tab's toolbar (its unread-count area): open the notices.
 */
public interface CareContract {
    void onNoticeClicked(View view);
}
