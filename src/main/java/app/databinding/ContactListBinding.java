/*
 * Binds the contact list layout. The constructor maps the views, attaches the included title bar
 * and two click listeners, then marks everything dirty. Setters and title-bar changes OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * bits, runs only the steps whose mask matches, and ends by flushing the title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import app.callback.ClickHandler;
import androidx.databinding.DataBindingComponent;
import app.care2.CareFriendView;
import app.base.TitleModel;
import csom.ckaa.location.R;

public class ContactListBinding extends BaseContactListBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the included title bar layout hangs under slot 0 (the root) and is
        // stored in slot 3, while the recycler view and the empty text are found by id into slots
        // 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"common_white_title_bar_layout"}, new int[] {3}, new int[] {R.layout.common_white_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_empty_contacts, 5);
    }

    // views
    public final LinearLayout mLayoutRoot;
    public final TextView mTvSendSos;
    public final FrameLayout mLayoutAddContact;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1;

    public ContactListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ContactListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: id 0 is the title bar, which onFieldChange maps to
        // onChangeTitleBar.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (TitleBarBinding) bindings[3]
            , (TextView) bindings[5]
        );
        this.mLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mTvSendSos = (android.widget.TextView) bindings[1];
        this.mTvSendSos.setTag(null);
        this.mLayoutAddContact = (android.widget.FrameLayout) bindings[2];
        this.mLayoutAddContact.setTag(null);
        // Makes this binding the container of the title bar, so rebinds the title bar requests are
        // routed through this binding.
        setContainedBinding(mTitleBar);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // These ids are the sourceId values onClick switches on: 1 sends an SOS and 2 opens the
        // new-contact dialog.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-rebind bit and is assigned rather than OR-ed, because every step
            // in executeBindings matches it and so covers any partial bits.
            mDirtyFlags = 0x8L;
        }
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 0x1. No mask step in executeBindings uses that bit, but any
        // non-zero flags keep hasPendingBindings true, and the pass still flushes the title bar.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(CareFriendView Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListViewModel(TitleModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // handler
                final CareFriendView Handler = mHandler;
                // handler != null
                final boolean handlerJavaLangObjectNull = (Handler) != (null);
                // With no handler set, the click is ignored. mHandler is read at click time, so a
                // later setHandler takes effect without a rebind.
                if (handlerJavaLangObjectNull) {
                    Handler.sendSos();
                }
                break;
            }
            case 2: {
                // handler
                final CareFriendView Handler = mHandler;
                // handler != null
                final boolean handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.showNewContactDialog();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock, so bits a setter sets
            // during this pass stay in mDirtyFlags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listViewModel
        final TitleModel ListViewModel = mListViewModel;
        // handler
        final CareFriendView Handler = mHandler;

        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnClick(this.mTvSendSos, this.mCallback1);
            BindingAdapters.setOnClick(this.mLayoutAddContact, this.mCallback2);
        }
        // Mask 0xc is the handler bit 0x4 plus the full bit 0x8. After setHandler alone, 0x4 & 0xc
        // is non-zero and 0x4 & 0xa is zero, so only this title bar call runs.
        if ((dirtyFlags & 0xcL) != 0) {
            mTitleBar.setViewModel(Handler);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            mTitleBar.setHandler(ListViewModel);
        }
        ViewDataBinding.executeBindingsOn(mTitleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((CareFriendView) variable);
        }
        else if (4 == variableId) {
            setListViewModel((TitleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
