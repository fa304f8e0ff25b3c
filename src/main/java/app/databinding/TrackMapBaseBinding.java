package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import app.track.TrackActions;
import app.track.TrackTimes;

/**
 * Base for the map screen with an included title bar and a map view; tvComment and tvName are
 * accepted but not stored.
 */
public abstract class TrackMapBaseBinding extends ViewDataBinding {
    public final TitleBarBinding mTitleBar;
    public final View mViewTop;
    public final View mViewBottom;
    public final TextView mTvAddress;
    public final TextView mTvSave;
    public final ImageView mIvLocate;
    public final TextureMapView mMapView;
    public final View mViewDivider;
    public TrackActions mViewModel;
    public TrackTimes mHandler;

    /**
     * Argument order must match the subclass's bindings array; swapping two same-typed views would
     * still compile.
     */
    public TrackMapBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , View viewTop
        , ImageView ivLocate
        , TextureMapView mapView
        , TitleBarBinding titleBar
        , TextView tvComment
        , TextView tvAddress
        , TextView tvName
        , TextView tvSave
        , View viewDivider
        , View viewBottom
    ) {
        super( _bindingComponent, root, localFieldCount);
        this.mViewTop = viewTop;
        this.mIvLocate = ivLocate;
        this.mMapView = mapView;
        this.mTitleBar = titleBar;
        this.mTvAddress = tvAddress;
        this.mTvSave = tvSave;
        this.mViewDivider = viewDivider;
        this.mViewBottom = viewBottom;
    }
    /**
     * @return handler
     */
    public TrackTimes getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(TrackActions viewModel);
    public abstract void setHandler(TrackTimes handler);

}
