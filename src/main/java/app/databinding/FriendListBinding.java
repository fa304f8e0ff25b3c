/*
 * Binds the friend list screen to one handler variable. Four click listeners, each with its own
 * source id, are attached once to the usage, add, SOS and empty-text views, and onClick routes
 * each click to the handler by that id. The handler is read when a click happens, not when
 * bindings run, so swapping it needs no listener rebind. Bit 0x4 marks a first or forced rebind
 * and 0x2 marks a handler change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.bindings.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import app.care2.CareFriendView;

public class FriendListBinding extends FriendListBaseBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are found by view id. Slots 0 to 4 are filled by mapBindings without an id
     * entry here, which makes nine slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_my_friend, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.iv_no_contact, 7);
        sViewsWithIds.put(R.id.tv_empty_contacts, 8);
    }

// views
    public final RelativeLayout mboundView0;
    public final ImageView mAddIcon;
    public final ImageView mSosIcon;
    public final TextView mEmptyText;
// listeners
    public final android.view.View.OnClickListener mClickListener3;
    public final android.view.View.OnClickListener mClickListener4;
    public final android.view.View.OnClickListener mClickListener1;
    public final android.view.View.OnClickListener mClickListener2;

    public FriendListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FriendListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag on each view taken from bindings, and setRootTag then links the root to
        // this binding.
        this.mIvUsage.setTag(null);
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mAddIcon = (android.widget.ImageView) bindings[1];
        mAddIcon.setTag(null);
        mSosIcon = (android.widget.ImageView) bindings[2];
        mSosIcon.setTag(null);
        mEmptyText = (android.widget.TextView) bindings[4];
        mEmptyText.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries a source id that onClick switches on, so ids 1 to 4
        // must stay in step with the cases below.
        mClickListener3 = new ClickHandler(this, 3);
        mClickListener4 = new ClickHandler(this, 4);
        mClickListener1 = new ClickHandler(this, 1);
        mClickListener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(CareFriendView Handler) {
        // Only bit 0x2 is set here, and executeBindings tests only 0x4. A new handler therefore
        // re-runs no adapter code, and onClick picks it up at the next click.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 is the same id that setVariable accepts for the handler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current handler on every click, and with no handler set the click is dropped.
        // For example, tapping the SOS icon sends source id 2 through mClickListener2, which
        // reaches sendSos.
        CareFriendView handler = mHandler;
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            switch(sourceId) {
                case 3: {
                    // handler.showUsageDialog()
                    handler.showUsageDialog();
                    break;
                }
                // Ids 4 and 1 both open the new-contact dialog: 4 comes from the empty text and 1
                // from the add icon.
                case 4: {
                    // handler.showNewContactDialog()
                    handler.showNewContactDialog();
                    break;
                }
                case 1: {
                    // handler.showNewContactDialog()
                    handler.showNewContactDialog();
                    break;
                }
                case 2: {
                    // handler.sendSos()
                    handler.sendSos();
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
        // Only the invalidate-all bit 0x4 attaches listeners, so this runs after invalidateAll and
        // not after setHandler.
        if ((dirtyFlags & 0x4L) != 0) {
            // The usage icon gets source 3, the add icon 1, the SOS icon 2 and the empty text 4.
            BindingAdapters.setOnClick(this.mIvUsage, mClickListener3);
            BindingAdapters.setOnClick(this.mAddIcon, mClickListener1);
            BindingAdapters.setOnClick(this.mSosIcon, mClickListener2);
            BindingAdapters.setOnClick(this.mEmptyText, mClickListener4);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type for id 2 fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setHandler((CareFriendView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
