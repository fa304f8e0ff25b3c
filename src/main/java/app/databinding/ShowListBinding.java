/*
 * Shows a list screen's item count and handles taps on a notice layout. The count is an
 * ObservableInt from a ListViewModel; it is written as text, and its label is hidden when the
 * count is zero. A tap on the notice layout goes to a CareContract. In mDirtyFlags, 0x1 marks a
 * count change, 0x2 new callbacks, 0x4 a new view model and 0x8 a full invalidate. executeBindings
 * snapshots and clears those bits and updates only what they select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.care.CareContract;
import app.care.ListViewModel;
import app.bindings.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShowListBinding extends MainListBinding  {

    /**
     * No layouts are included, so mapBindings gets null and fills only tagged views and the ids
     * below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views without binding expressions to slots 3 to 16. Slots 0 to 2 are tagged views,
     * including the root and the count label.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.tv_add_new_are, 4);
        sViewsWithIds.put(R.id.iv_tongxunlu, 5);
        sViewsWithIds.put(R.id.tv_find, 6);
        sViewsWithIds.put(R.id.ll_show_gif, 7);
        sViewsWithIds.put(R.id.iv_gif, 8);
        sViewsWithIds.put(R.id.bg_show_list, 9);
        sViewsWithIds.put(R.id.iv_show_list, 10);
        sViewsWithIds.put(R.id.ll_recycle_content, 11);
        sViewsWithIds.put(R.id.iv_show_gif, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.ll_no_list_care, 14);
        sViewsWithIds.put(R.id.reminder_ll, 15);
        sViewsWithIds.put(R.id.reminder_txt, 16);
    }
    // views
    public final RelativeLayout rootLayout;
    public final TextView countText2;
    // listeners
    public ShowListBinding.ClickListenerImpl clickListener;

    // listener callback classes
    public static class ClickListenerImpl implements View.OnClickListener{
        /**
         * A single listener instance is reused across passes; only this field changes when new
         * callbacks arrive.
         */
        public CareContract handler;
        /**
         * Returns this for a non-null handler and null otherwise, so the result can go straight to
         * setOnClick.
         */
        public ShowListBinding.ClickListenerImpl setHandler(CareContract value) {
            this.handler = value;
            return value == null ? null : this;
        }

        /**
         * Forwards the tapped view to whichever handler was set last.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onNoticeClicked(arg0);
        }
    }

    /**
     * Maps the inflated root into 17 slots before delegating to the array constructor.
     */
    public ShowListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * One observed field is reserved: the count, at registration index 0.
     */
    public ShowListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.ck.location.ui.MaxHeightRecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.countText2 = (android.widget.TextView) bindings[2];
        this.countText2.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noticeLayout.setTag(null);
        setRootTag(root);
        // Sets 0x8, which both masks in executeBindings (0xa and 0xd) include, so the first pass
        // reads the count and attaches the listener.
        invalidateAll();
    }
    /**
     * Marks 0x1 when the count is set (fieldId 0) and returns true to request a rebind. For
     * example, a count going from 3 to 0 marks 0x1, and the next pass writes "0" and hides the
     * label.
     */
    public final boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Index 0, the count, is the only registration. Any other index returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the callbacks, sets 0x2 and notifies id 2, the id setVariable uses. The next pass
     * points the shared listener at the new callbacks, or passes null to setOnClick when they are
     * null.
     */
    @Override
    public void setListCallbacks(CareContract listCallbacks) {
        this.listCallbacks = listCallbacks;
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
    }
    /**
     * Sets 0x4, so the next pass reads the new model's count and moves the registration off the
     * old one.
     */
    @Override
    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during the pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountParamString0 = null;
        int viewModelCountParamInt1 = 0;
        boolean viewModelCountParamBoolean2 = false;
        int viewModelCountParamInt3 = 0;
        CareContract listCallbacks = this.listCallbacks;
        android.view.View.OnClickListener viewOnClickListenerCallListCallbacks = null;
        ListViewModel listViewModel = this.listViewModel;
        ObservableInt viewModelCount = null;

        // Mask 0xa = 0x8 | 0x2, so this runs on a full invalidate or new callbacks. The listener
        // is created once and kept in clickListener.
        if ((dirtyFlags & 0xaL) != 0) {
            if (listCallbacks != null) {
                if (clickListener == null) {
                    clickListener = new ClickListenerImpl();
                }
                viewOnClickListenerCallListCallbacks = clickListener.setHandler(listCallbacks);
            }
        }
        // Mask 0xd = 0x8 | 0x4 | 0x1. With no view model or no count, the int stays 0, so the
        // label gets "0" and is hidden.
        if ((dirtyFlags & 0xdL) != 0) {
            if (listViewModel != null) {
                viewModelCount = listViewModel.getCount();
            }
            // Runs with null too, which drops a registration left on a previous model's count.
            updateRegistration(0, viewModelCount);

            if (viewModelCount != null) {
                viewModelCountParamInt1 = viewModelCount.get();
            }


            viewModelCountParamBoolean2 = (viewModelCountParamInt1) == (0);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelCountParamBoolean2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read String.valueOf(viewModelCount.get())
            viewModelCountParamString0 = java.lang.String.valueOf(viewModelCountParamInt1);
            // read viewModelCount.get() == 0 ? View.INVISIBLE : View.VISIBLE
            viewModelCountParamInt3 = ((viewModelCountParamInt1) == (0)) ? (4) : (0);
        }
        // Worked example: a count of 5 gives text "5" and visibility 0 (VISIBLE). A count of 0
        // gives "0" and 4 (INVISIBLE), so the label still takes up its space.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.countText2, viewModelCountParamString0);
            this.countText2.setVisibility(viewModelCountParamInt3);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setOnClick(this.noticeLayout, (viewOnClickListenerCallListCallbacks));
        }
    }

    /**
     * Only this binding's own bits count; it has no included binding to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the flags with 0x8, which both masks in executeBindings include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts id 2 for the callbacks and 4 for the view model. Any other id returns false. A value
     * of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setListCallbacks((CareContract) variable);
        }
        else if (4 == variableId) {
            setListViewModel((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
