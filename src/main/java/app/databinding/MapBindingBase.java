/*
 * Base binding that holds only a map view, set once in the constructor for subclasses such as
 * MapContainerBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MapBindingBase extends ViewDataBinding {
    public final com.amap.api.maps.MapView mMapView;

    public MapBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.amap.api.maps.MapView mapView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mMapView = mapView;
    }
}
