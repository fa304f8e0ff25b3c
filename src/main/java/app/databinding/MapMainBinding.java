/*
 * Binds the map screen: a handler receives clicks from two panels and the address label, and the
 * view model's observable address and time fill two text views. Setters and observable callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings takes a copy of the bits and
 * clears them, re-registers the observables it reads, and writes only the views whose bits are
 * set. Observation runs through slots 0 and 1, so a change to the address or the time reaches
 * onFieldChange and marks just that field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.bindings.BindingAdapters;
import app.location2.MapHandler;
import app.location2.MapViewModel;
import app.util.TimeFormat;
import csom.ckaa.location.R;

/**
 * Data binding for the map screen: handler clicks on two panels and the address label, the view
 * model address in the address text and its time in the time text.
 */
public class MapMainBinding extends BaseMapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are thirteen bound views: indices 0 to 5 are tagged views found by mapBindings,
        // and 6 to 12 are looked up by these ids. No layouts are included, so there is no child
        // binding to flush.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 6);
        sViewsWithIds.put(R.id.tv_add_new_are, 7);
        sViewsWithIds.put(R.id.iv_tongxunlu, 8);
        sViewsWithIds.put(R.id.tv_find, 9);
        sViewsWithIds.put(R.id.cl_top_float, 10);
        sViewsWithIds.put(R.id.ivAvatar, 11);
        sViewsWithIds.put(R.id.textView, 12);
    }

    /**
     * Both listeners are created on the first pass that has a non-null handler, and later handler
     * changes rebind them instead of replacing them.
     */
    public MapMainBinding.MapViewModelClick viewListener;
    public MapMainBinding.MapPresenterClick detailListener;
    /**
     * Bits: 1 address changed, 2 time changed, 4 handler set, 8 view model set, 16 full rebind; 32
     * and 64 are set only inside executeBindings to pick how the time is formatted.
     */
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    public MapMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 matches every mask in executeBindings, so a full pass rewires the clicks and
            // re-reads both the address and the time.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(MapHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        // Id 4 is the id setVariable maps to this setter; id 2 belongs to setHandler.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Field id 0 sets bit 1, which on the next pass selects only the address branch (mask 25);
     * other field ids return false.
     */
    public final boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 2 only, so a time change re-formats the time text without touching the address or
     * the listeners.
     */
    public final boolean onChangeViewModelTime(ObservableLong ViewModelTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and clear happen under the lock, so a change posted while this pass runs
            // sets fresh bits and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapHandler handler = this.handler;
        MapViewModel viewModel = this.viewModel;
        String viewModelTimeString = null;
        MapMainBinding.MapViewModelClick handlerViewClick;
        MapMainBinding.MapPresenterClick handlerDetailClick;
        // 20 is 4|16. A null handler leaves both listeners null, which clears the click handlers.
        if ((dirtyFlags & 20) != 0 && handler != null) {
            if (this.viewListener == null) {
                this.viewListener = new MapMainBinding.MapViewModelClick();
            }
            handlerViewClick = this.viewListener.bind(handler);
            if (this.detailListener == null) {
                this.detailListener = new MapMainBinding.MapPresenterClick();
            }
            handlerDetailClick = this.detailListener.bind(handler);
        } else {
            // Without bit 4 or 16 these null listeners are never applied, because they are only
            // used under the same mask.
            handlerDetailClick = null;
            handlerViewClick = null;
        }
        String viewModelAddressGet;
        boolean viewModelTimeGetValueLong0;
        long viewModelTimeGetValue;
        // 27 is 1|2|8|16, the bits on which address or time depend; 25 narrows to the address, 26
        // to the time.
        if ((dirtyFlags & 27) != 0) {
            // Example: after setViewModel the flags are 8. 8&25 re-reads the address and 8&26 the
            // time, while 8&20 is 0, so the click listeners stay as they are.
            if ((dirtyFlags & 25) != 0) {
                ObservableField<String> viewModelAddress = viewModel != null ? viewModel.getAddress() : null;
                // Slot 0 follows the address field and slot 1 the time field, so their
                // changes set bits 1 and 2.
                updateRegistration(0, viewModelAddress);
                // A null view model or a null field gives a null string, which leaves the address
                // text empty.
                viewModelAddressGet = viewModelAddress != null ? viewModelAddress.get() : null;
            } else {
                viewModelAddressGet = null;
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableLong viewModelTime = viewModel != null ? viewModel.getTime() : null;
                updateRegistration(1, viewModelTime);
                // A null view model or a null time field reads as 0L here.
                viewModelTimeGetValue = viewModelTime != null ? viewModelTime.get() : 0L;
                // a time of zero is shown as the current time
                viewModelTimeGetValueLong0 = viewModelTimeGetValue == 0L;
                if ((dirtyFlags & 26) != 0) {
                    if (viewModelTimeGetValueLong0) {
                        // 64 marks a zero time and 32 a real one; only 32 triggers formatting of
                        // the stored value.
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            } else {
                viewModelTimeGetValue = 0L;
                viewModelTimeGetValueLong0 = false;
            }
        } else {
            viewModelTimeGetValue = 0L;
            viewModelAddressGet = null;
            viewModelTimeGetValueLong0 = false;
        }
        // Example: a stored time of 1700000000000 sets bit 32, so it is formatted here and used
        // below. A stored 0 sets bit 64 instead, this value stays null, and the text shows
        // System.currentTimeMillis() formatted.
        String viewModelTimeGetDateTimeFormatSystemCurrentTimeMillis = (dirtyFlags & 32) != 0 ? TimeFormat.formatDateTime(viewModelTimeGetValue) : null;
        if ((dirtyFlags & 26) != 0) {
            viewModelTimeString = viewModelTimeGetValueLong0 ? TimeFormat.formatDateTime(System.currentTimeMillis()) : viewModelTimeGetDateTimeFormatSystemCurrentTimeMillis;
        }

        // The listeners are re-applied only on a handler change or a full rebind; a view model
        // change alone leaves them in place.
        if ((dirtyFlags & 20) != 0) {
            BindingAdapters.setOnClick(this.leftLayout, handlerDetailClick);
            // Both panel layouts share one listener, so they reach the same onTrackClick.
            BindingAdapters.setOnClick(this.rightLayout, handlerDetailClick);
            BindingAdapters.setOnClick(this.addressLabelText, handlerViewClick);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelAddressGet);
        }
        // After a time-only change (flags 2), this is the only view written.
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelTimeString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this object's bits are checked.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; the super call
        // reserves two slots.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTime((ObservableLong) object, fieldId);
        }
        return false;
    }

    public MapMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (MapView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // invalidateAll below assigns 16, which replaces this -1.
        this.dirtyFlags = -1;


        // Clears the binding tags on the views that executeBindings writes to.
        leftLayout.setTag(null);
        rightLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);


        addressLabelText.setTag(null);
        addressText.setTag(null);
        timeText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Click listener calling the bound handler's onTrackClick; bind returns null for a null
     * handler so the view is left without a listener.
     */
    public static class MapPresenterClick implements android.view.View.OnClickListener {
        public MapHandler value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTrackClick(arg0);
        }

        public MapPresenterClick bind(MapHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same as MapPresenterClick but calls onAddFriendClick.
     */
    public static class MapViewModelClick implements android.view.View.OnClickListener {
        public MapHandler value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddFriendClick(arg0);
        }

        public MapViewModelClick bind(MapHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2 and 4 match the notifyPropertyChanged calls in setHandler and setViewModel; other
        // ids return false.
        if (2 == variableId) {
            setHandler((MapHandler) variable);
        }
        else if (4 == variableId) {
            setViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
