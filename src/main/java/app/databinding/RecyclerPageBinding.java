/*
 * Binds a list page with a recycler view, a logout text and an included title bar to a
 * ListPresenter and a ListViewModel. Setters mark dirty bits. executeBindings forwards the
 * presenter and view model to the title bar, attaches the logout click once, then runs the title
 * bar's own pending bindings. The title bar is also watched as local field 0, so its changes set
 * bit 0x1. Bits 0x2, 0x4 and 0x8 mark a view model change, a presenter change and a first or
 * forced rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.bindings.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import app.list.ListPresenter;
import app.list.ListViewModel;

public class RecyclerPageBinding extends ListBindingBase implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The included title bar layout sits in the root at slot 0, and its binding lands in slot
        // 2. Slot 1 is the logout text and slot 3 the recycler view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"common_white_title_bar_layout"}, new int[] {2}, new int[] {R.layout.common_white_title_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
// views
    public final LinearLayout mboundView0;
// listeners
    public final android.view.View.OnClickListener mCallback1;

    public RecyclerPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (TitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Registers the title bar as a contained binding so its changes and rebinds are tied to
        // this page.
        setContainedBinding(mTitleBar);
        this.mLogoutText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the title bar so that both refresh together.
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
    public void setPresenter(ListPresenter ListPresenter) {
        this.mListPresenter = ListPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ListViewModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public final boolean onChangeContainingBinding(TitleBarBinding ContainingBinding, int fieldId) {
        // Only field id 0 counts as a change. Returning true asks the base class for a rebind.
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
                return onChangeContainingBinding((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id leads to logout because mCallback1 is the only callback. A null
        // presenter makes the click do nothing.
        ListPresenter listPresenter = mListPresenter;
        boolean listPresenterJavaLangObjectNull = (listPresenter) != (null);
        if (listPresenterJavaLangObjectNull) {
            listPresenter.logout();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel listViewModel = mListViewModel;
        ListPresenter listPresenter = mListPresenter;

        // Mask 0xc means a presenter change or invalidate-all, and 0xa means a view model change
        // or invalidate-all. For example, setPresenter alone leaves 0x4, which passes 0xc but not
        // 0xa, so only the title bar's view model is sent again.
        if ((dirtyFlags & 0xcL) != 0) {
                this.mTitleBar.setViewModel(listPresenter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.mTitleBar.setHandler(listViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnClick(this.mLogoutText, mCallback1);
        }
        // Runs the title bar's pending bindings now, so it shows the values just passed in this
        // same pass.
        executeBindingsOn(mTitleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((ListPresenter) variable);
        }
        else if (4 == variableId) {
            setViewModel((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
