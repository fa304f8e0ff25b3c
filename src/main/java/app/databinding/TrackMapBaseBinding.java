/*
 * Abstract binding for a track map screen. It keeps the included title bar, the map view, a locate
 * icon, the start and end time texts, two coloured marker views and a divider as final fields.
 * Storing and rebinding the two layout variables is left to a subclass through the abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import app.track.TrackActions;
import app.track.TrackTimes;

/**
 * Base for the map screen with an included title bar and a map view; tvEndText and tvStartText
 * are accepted but not stored.
 */
public abstract class TrackMapBaseBinding extends ViewDataBinding {
    public final TitleBarBinding mTitleBar;
    public final View mGreenView;
    public final View mYellowView;
    public final TextView mTvEndTime;
    public final TextView mTvStartTime;
    public final ImageView mIvLocate;
    public final TextureMapView mMapView;
    public final View mViewDivider;
    public TrackActions mViewModel;
    public TrackTimes mHandler;

    public TrackMapBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , View greenView
        , ImageView ivLocate
        , TextureMapView mapView
        , TitleBarBinding titleBar
        , TextView tvEndText
        , TextView tvEndTime
        , TextView tvStartText
        , TextView tvStartTime
        , View viewDivider
        , View yellowView
    ) {
        super( _bindingComponent, root, localFieldCount);
        this.mGreenView = greenView;
        this.mIvLocate = ivLocate;
        this.mMapView = mapView;
        this.mTitleBar = titleBar;
        this.mTvEndTime = tvEndTime;
        this.mTvStartTime = tvStartTime;
        this.mViewDivider = viewDivider;
        this.mYellowView = yellowView;
    }
    /**
     * @return handler
     */
    public TrackTimes getHandler() {
        // Returns mHandler as it is stored, which is null until something assigns it.
        return mHandler;
    }

    public abstract void setViewModel(TrackActions viewModel);
    public abstract void setHandler(TrackTimes handler);

}
