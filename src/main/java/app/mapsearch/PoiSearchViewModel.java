package app.mapsearch;

import androidx.databinding.ObservableField;

import app.base.TitleModel;

/**
 * Title and search keyword of the place-search map screen.
 */
public class PoiSearchViewModel extends TitleModel {

    /**
     * Starts as null, not empty, until the screen sets a keyword.
     */
    public ObservableField<String> keyword = new ObservableField<>();

    public ObservableField<String> getKeyword() {
        return keyword;
    }
}
