/*
 * Click callbacks bound to the map layout through data binding and implemented by
 * LocationFragment.
 */
package app.location2;

import android.view.View;

public interface MapHandler {

    void onTrackClick(View view);
    void onAddFriendClick(View view);
}
