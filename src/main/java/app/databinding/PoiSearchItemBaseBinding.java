/*
 * Abstract base for a place search result item binding: it keeps the title, subtitle and distance
 * text views and the item and presenter variables, and leaves to the subclass the setters that
 * mark them for rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ck.location.bean.ItemPoiSearch;

import app.poi.PoiItemCallback;

public abstract class PoiSearchItemBaseBinding extends ViewDataBinding {
    public final TextView distanceView;
    public final TextView subtitleView;
    public final TextView titleView;
    public ItemPoiSearch item;
    public PoiItemCallback presenter;

    /**
     * Arguments must come in this order: avatar, title, subtitle, distance.
     */
    public PoiSearchItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatarView
            , TextView titleView
            , TextView subtitleView
            , TextView distanceView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.distanceView = distanceView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setItem(ItemPoiSearch item);

    public abstract void setPresenter(PoiItemCallback presenter);
}
