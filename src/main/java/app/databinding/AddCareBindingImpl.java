/*
 * Binds an add-care screen layout to an AddFriendCallback view model by attaching click listeners
 * to six views. Construction maps the inflated views into a 17-slot array, hands most of them to
 * the superclass, and calls invalidateAll() to schedule the first pass. setViewModel(), or
 * setVariable() with id 2, stores the callback, raises a dirty bit and requests a rebind.
 * executeBindings() then snapshots the bits, points four reusable listener objects at the current
 * view model and attaches them. Each listener passes the clicked view to one AddFriendCallback
 * method, and mDirtyFlags, guarded by synchronizing on this, is the state the setters and the
 * binding pass share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import csom.ckaa.location.R;

public class AddCareBindingImpl extends AddCareBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of untagged views to slots 7 to 16 of the 17-slot array that mapBindings
     * fills; slots 0 to 6 hold views found by their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.etPhone, 9);
        sViewsWithIds.put(R.id.llFriend, 10);
        sViewsWithIds.put(R.id.tv_new_phone, 11);
        sViewsWithIds.put(R.id.reminder_ll, 12);
        sViewsWithIds.put(R.id.reminder_txt, 13);
        sViewsWithIds.put(R.id.llCoupon, 14);
        sViewsWithIds.put(R.id.ivChooseCoupon, 15);
        sViewsWithIds.put(R.id.tvCouponInfo, 16);
    }
    // views
    public final RelativeLayout rootLayout;
    public final TextView tvContacts;
    public final TextView tvAdd;
    public final TextView tvCouponAdd;
    public final TextView tvWxAdd;
    // listeners
    public AddWxFriendClickListener mAddWxFriendClickCallback6;
    public AddNewCareClickListener mAddNewCareClickCallback7;
    public ReadContactClickListener mReadContactClickCallback8;
    public AddCareOutActListener mAddCareOutActCallback9;

    public AddCareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and fills all 17 slots, using view tags for the
        // low slots and sViewsWithIds for the rest, before the second constructor reads them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }
    public AddCareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The views are passed in the exact order the superclass constructor expects, and the
        // third argument 0 means this binding tracks no observable fields.
        super(bindingComponent, view, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        // Tags only serve to locate views during mapBindings, so each bound view's tag is reset to
        // null once its slot has been read.
        this.backView.setTag(null);
        this.wxFriendView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContacts = (android.widget.TextView) bindings[2];
        this.tvContacts.setTag(null);
        this.tvAdd = (android.widget.TextView) bindings[3];
        this.tvAdd.setTag(null);
        this.tvCouponAdd = (android.widget.TextView) bindings[4];
        this.tvCouponAdd.setTag(null);
        this.tvWxAdd = (android.widget.TextView) bindings[6];
        this.tvWxAdd.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Schedules the first pass with the full-rebind bit, so every bound expression runs once
        // even if no view model is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, and it lies inside the only mask executeBindings() tests
            // (0x3). Plain assignment also replaces the all-ones starting value that the field
            // initializer sets before this constructor body runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; executeBindings() zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void setViewModel(app.friend.AddFriendCallback ViewModel) {
        // The callback is stored before bit 0x1 is raised, so the pass that requestRebind()
        // schedules reads the new value. Property id 2 is the same id that setVariable() accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags in one locked step, so a setter that runs during the pass raises
     * fresh bits and gets another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.friend.AddFriendCallback viewModel = mViewModel;
        AddWxFriendClickListener addWxFriendListener = null;
        AddNewCareClickListener addNewCareListener = null;
        ReadContactClickListener readContactListener = null;
        AddCareOutActListener outActListener = null;
        // Runs when bit 0x1 (view model set) or 0x2 (full rebind) is pending. With a null view
        // model, all four listeners stay null. Example: after setViewModel(x) the snapshot is 0x1,
        // and 0x1 & 0x3 is nonzero, so the listeners are rebuilt for x.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Listener objects are created once and then reused. Each pass only repoints their
            // value and gets the same instance back because the value is non-null.
            if (mAddWxFriendClickCallback6 == null) {
                mAddWxFriendClickCallback6 = new AddWxFriendClickListener();
            }
            addWxFriendListener = mAddWxFriendClickCallback6.setViewModel(viewModel);
            if (mAddNewCareClickCallback7 == null) {
                mAddNewCareClickCallback7 = new AddNewCareClickListener();
            }
            addNewCareListener = mAddNewCareClickCallback7.setViewModel(viewModel);
            if (mReadContactClickCallback8 == null) {
                mReadContactClickCallback8 = new ReadContactClickListener();
            }
            readContactListener = mReadContactClickCallback8.setViewModel(viewModel);
            if (mAddCareOutActCallback9 == null) {
                mAddCareOutActCallback9 = new AddCareOutActListener();
            }
            outActListener = mAddCareOutActCallback9.setViewModel(viewModel);
        }
        // Uses the same mask with no null check, so when the view model is null every view
        // receives a null listener from setOnClick.
        if ((dirtyFlags & 0x3L) != 0) {
            app.bindings.BindingAdapters.setOnClick(this.backView, outActListener);
            app.bindings.BindingAdapters.setOnClick(this.wxFriendView, addWxFriendListener);
            app.bindings.BindingAdapters.setOnClick(this.tvContacts, readContactListener);
            // tvAdd, tvCouponAdd and tvWxAdd share one listener and all call addNewCare.
            app.bindings.BindingAdapters.setOnClick(this.tvAdd, addNewCareListener);
            app.bindings.BindingAdapters.setOnClick(this.tvCouponAdd, addNewCareListener);
            app.bindings.BindingAdapters.setOnClick(this.tvWxAdd, addNewCareListener);
        }
    }
    // Listener Stub Implementations
    public static class AddWxFriendClickListener implements android.view.View.OnClickListener{
        /**
         * The callback that onClick forwards the clicked view to.
         */
        public app.friend.AddFriendCallback value;
        public AddWxFriendClickListener setViewModel(app.friend.AddFriendCallback value) {
            this.value = value;
            // Returns this only for a non-null value, so the binding never attaches a listener
            // whose onClick would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from wxFriendView.
            this.value.addWxFriend(arg0);
        }
    }
    public static class AddNewCareClickListener implements android.view.View.OnClickListener{
        public app.friend.AddFriendCallback value;
        public AddNewCareClickListener setViewModel(app.friend.AddFriendCallback value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed along, so addNewCare receives whichever of the three text
            // views fired.
            this.value.addNewCare(arg0);
        }
    }
    public static class ReadContactClickListener implements android.view.View.OnClickListener{
        public app.friend.AddFriendCallback value;
        public ReadContactClickListener setViewModel(app.friend.AddFriendCallback value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from tvContacts.
            this.value.readContact(arg0);
        }
    }
    public static class AddCareOutActListener implements android.view.View.OnClickListener{
        public app.friend.AddFriendCallback value;
        public AddCareOutActListener setViewModel(app.friend.AddFriendCallback value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from backView.
            this.value.outAct(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the only id handled. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            // The cast throws ClassCastException for a value that is not an AddFriendCallback,
            // while null passes through and clears the view model.
            setViewModel((app.friend.AddFriendCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
