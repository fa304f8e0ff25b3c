package app.care;

import android.view.View;

/**
 * Single click handler taking the clicked View.
 */
public interface CareContract {
    void onClick(View view);
}
