package app.poi;

import com.ck.location.bean.ItemPoiSearch;

/**
 * A click on a place in the search results.
 */
public interface PoiItemCallback {

    /**
     * Called with the place of the clicked result row.
     */
    void onItemClick(ItemPoiSearch item);
}
