package app.mapsearch;

import android.view.View;

import app.base.ActivityView;

/**
 * The place-search map screen: the "my location" button, besides the title bar.
 */
public interface MapActivityCallback extends ActivityView {

    /**
     * The "my location" button, called with the clicked view.
     */
    void userLocation(View view);
}
