/*
 * Binds a track map screen to a TrackActions view model and a TrackTimes handler. The handler's
 * start and end times are observable longs watched as local fields 0 and 1, and the included title
 * bar is local field 2. Each change sets its own dirty bit, and executeBindings reformats only the
 * times whose bits are set. The view model supplies the track listener and receives clicks on the
 * two time texts, and both variables are passed on to the title bar, whose bindings run at the end
 * of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.bindings.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import app.track.TrackActions;
import app.track.TrackTimes;
import app.util.TimeFormat;

public class TrackMapBinding extends TrackMapBaseBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots. The root is slot 0 and hosts the title bar include at slot 5,
        // slots 6 to 11 are found by id, and slots 1 to 4 are filled without an id entry,
        // including the locate icon at 1 and the show-track text at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"common_white_title_bar_layout"}, new int[] {5}, new int[] {R.layout.common_white_title_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 6);
        sViewsWithIds.put(R.id.yellowView, 7);
        sViewsWithIds.put(R.id.tvStartText, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.tvEndText, 10);
        sViewsWithIds.put(R.id.greenView, 11);
    }
// views
    public final LinearLayout mboundView0;
    public final TextView mShowTrackText;
// variables
    public TrackClickListener mTrackClickListener;
// listeners
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public TrackMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TrackMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 and 1 are the start and end time observables, and 2 is the title
        // bar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.amap.api.maps.TextureMapView) bindings[6]
            , (TitleBarBinding) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        this.mIvLocate.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mShowTrackText = (android.widget.TextView) bindings[2];
        mShowTrackText.setTag(null);
        setContainedBinding(mTitleBar);
        this.mTvEndTime.setTag(null);
        this.mTvStartTime.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x20 alone means a first or forced rebind. The title bar is invalidated too, so both
        // refresh in the same pass.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TrackActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 reruns the track listener and the title bar's view model. The time-text
            // click callbacks read mViewModel at click time, so they need no rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHandler(TrackTimes Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread both time observables from the new handler and
            // pass the handler to the title bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Each of the three change handlers accepts only field id 0 and returns true so that a rebind
     * is requested. The title bar sets 0x4, the end time 0x2 and the start time 0x1.
     */
    public final boolean onChangeContainingBinding(TitleBarBinding ContainingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeHandlerEndTime(ObservableLong HandlerEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeHandlerStartTime(ObservableLong HandlerStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerStartTime((ObservableLong) object, fieldId);
            case 1 :
                return onChangeHandlerEndTime((ObservableLong) object, fieldId);
            case 2 :
                return onChangeContainingBinding((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view model at click time. A null view model drops the click, and any
        // id other than 1 or 2 does nothing.
        TrackActions viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModel.showStartTimePicker();
                    break;
                }
                case 2: {
                    viewModel.showEndTimePicker();
                    break;
                }
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // handler.startTime
        ObservableLong handlerStartTime = null;
        long handlerStartTimeGet = 0;
        // handler.endTime
        ObservableLong handlerEndTime = null;
        long handlerEndTimeGet = 0;
        TrackTimes handler = mHandler;
        // timeFormat.formatTime(endTime.get())
        java.lang.String timeFormatFormatTimeEndTime = null;
        // timeFormat.formatTime(startTime.get())
        java.lang.String timeFormatFormatTimeStartTime = null;
        TrackClickListener trackClickListener = null;
        TrackActions viewModel = mViewModel;

        // Mask 0x2b is any bit that can change a time: start, end, handler or invalidate-all.
        // Inside, 0x29 leaves out the end bit and 0x2a the start bit. For example,
        // startTime.set(...) sets 0x1, which passes 0x2b and 0x29 but not 0x2a, so only the start
        // text is reformatted.
        if ((dirtyFlags & 0x2bL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                    if (handler != null) {
                        // read handler.startTime
                        handlerStartTime = handler.getStartTime();
                    }
                    // Registering even a null observable replaces whatever slot 0 tracked before,
                    // so a dropped handler's start time no longer triggers rebinds.
                    updateRegistration(0, handlerStartTime);

                    // With no handler or no observable, the value stays 0, and 0 is what gets
                    // formatted.
                    if (handlerStartTime != null) {
                        // read handler.startTime.get()
                        handlerStartTimeGet = handlerStartTime.get();
                    }

                // read timeFormat.formatTime(startTime.get())
                timeFormatFormatTimeStartTime = TimeFormat.formatDateTime(handlerStartTimeGet);
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (handler != null) {
                        // read handler.endTime
                        handlerEndTime = handler.getEndTime();
                    }
                    // Works the same way as the start time, using slot 1 for the end time.
                    updateRegistration(1, handlerEndTime);

                    if (handlerEndTime != null) {
                        // read handler.endTime.get()
                        handlerEndTimeGet = handlerEndTime.get();
                    }

                // read timeFormat.formatTime(endTime.get())
                timeFormatFormatTimeEndTime = TimeFormat.formatDateTime(handlerEndTimeGet);
            }
        }
        // Mask 0x30 is a view model change or invalidate-all. With a null view model the listener
        // stays null, and null is passed to setOnClick.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel::showTrack
                    trackClickListener = (mTrackClickListener);
                    if (mTrackClickListener == null) {
                        trackClickListener = new TrackClickListener();
                        mTrackClickListener = trackClickListener;
                    }
                    trackClickListener = trackClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The locate icon and the show-track text share one listener that opens the track.
            BindingAdapters.setOnClick(this.mIvLocate, trackClickListener);
            BindingAdapters.setOnClick(this.mShowTrackText, trackClickListener);
            // The title bar's view model is sent again under the same bits as the track listener.
            this.mTitleBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // Mask 0x28 sends the handler again only on a handler change or invalidate-all.
                this.mTitleBar.setHandler(handler);
        }
        // Click callbacks are attached only on invalidate-all, because they look up the view model
        // when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            // Callback 2 goes on the end time text and callback 1 on the start time text, and those
            // same views then get the end and start time strings.
            BindingAdapters.setOnClick(this.mTvEndTime, mCallback2);
            BindingAdapters.setOnClick(this.mTvStartTime, mCallback1);
        }
        // Each time text has its own mask, so a change to one time leaves the other text alone.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.mTvEndTime, timeFormatFormatTimeEndTime);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mTvStartTime, timeFormatFormatTimeStartTime);
        }
        // Runs the title bar's pending bindings in the same pass, after it has received the new
        // view model and handler.
        executeBindingsOn(mTitleBar);
    }
    // Listener Stub Implementations
    public static class TrackClickListener implements android.view.View.OnClickListener{
        public TrackActions value;
        public TrackClickListener setValue(TrackActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showTrack(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2 and 4 match the property ids that setViewModel and setHandler notify. Other ids
        // return false.
        if (2 == variableId) {
            setViewModel((TrackActions) variable);
        }
        else if (4 == variableId) {
            setHandler((TrackTimes) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
