/*
 * Holds references to a map view, two linear layouts and three text labels for a map screen, with
 * a MapViewModel and a MapHandler as bound variables. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding, then stores the layouts, map view
 * and labels as final fields. Setting either variable is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.location2.MapHandler;
import app.location2.MapViewModel;

public abstract class BaseMapBinding extends ViewDataBinding {

	// views
	public final android.widget.LinearLayout leftLayout;
	public final android.widget.LinearLayout rightLayout;
	public final com.amap.api.maps.MapView mapView;
	public final android.widget.TextView addressLabelText;
	public final android.widget.TextView addressText;
	public final android.widget.TextView timeText;
	// variables
	public MapViewModel viewModel;
	public MapHandler handler;

    public abstract void setHandler(MapHandler handler);

    /**
     * Returns the public field directly, with no check. It is null until viewModel is assigned.
     */
    public MapViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(MapViewModel viewModel);

	public BaseMapBinding(Object _bindingComponent, View _root,int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraint
        , android.widget.ImageView mapImg
        , android.widget.ImageView submit
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , com.amap.api.maps.MapView mapView
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView addressLabelText
        , android.widget.TextView addressText
        , android.widget.TextView timeText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.mapView = mapView;
        this.addressLabelText = addressLabelText;
        this.addressText = addressText;
        this.timeText = timeText;
	}
}
