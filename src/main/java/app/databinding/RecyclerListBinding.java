/*
 * Concrete list-screen binding that maps a root LinearLayout, an included title bar, a
 * RecyclerView and empty and error view stubs, then pushes the error and empty state objects into
 * the title-bar binding. The setters record which state changed as dirty bits. executeBindings
 * consumes the bits, forwards only the changed state, then runs the title bar's bindings and those
 * of any inflated stub. Changes in the title bar itself arrive through onFieldChange as local
 * field 0. hasPendingBindings and invalidateAll also reach into the title bar, so the two bindings
 * rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import csom.ckaa.location.R;
import app.state.EmptyState;
import app.state.ErrorState;

public class RecyclerListBinding extends BaseRecyclerBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    /**
     * Bit 1 is a title-bar change, bit 2 the empty state, bit 4 the error state and bit 8 a full
     * invalidation. The value -1 sets all bits until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public void setErrorState(@Nullable ErrorState view) {
        this.errorState = view;
        synchronized (this) {
            // The error state uses bit 4 and property id 2, matching setVariable's id 2.
            dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setEmptyState(@Nullable EmptyState vm) {
        this.emptyState = vm;
        synchronized (this) {
            // The empty state uses bit 2 and property id 4, matching setVariable's id 4.
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public final boolean onChangeTitleBar(TitleBarBinding view, int id) {
        // property id 0 stands for all properties
        if (id == 0) {
            synchronized (this) {
                // Only a whole-object change (id 0) marks the title bar dirty. Other ids return
                // false and cause no rebind.
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final EmptyState emptyState = this.emptyState;
        final ErrorState errorState = this.errorState;
        // 0xc is bit 4 or 8, so the error state goes to the title bar's setViewModel when it
        // changed or on full invalidation; 0xa likewise sends the empty state to setHandler.
        // Example: after setEmptyState alone the flags are 2. 2 & 0xc is 0 and 2 & 0xa is 2, so
        // only setHandler runs.
        if ((dirtyFlags & 0xc) != 0) {
            this.titleBar.setViewModel(errorState);
        }
        if ((dirtyFlags & 0xa) != 0) {
            this.titleBar.setHandler(emptyState);
        }
        // Runs unconditionally, so pending title-bar bindings are flushed in the same pass.
        executeBindingsOn(this.titleBar);
        final ViewDataBinding binding = this.emptyViewStub.getBinding();
        // A stub's binding stays null until the stub is inflated, so uninflated stubs are skipped.
        if (binding != null) {
            executeBindingsOn(binding);
        }
        final ViewDataBinding binding2 = this.errorViewStub.getBinding();
        if (binding2 != null) {
            executeBindingsOn(binding2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        // Pending work in the included title bar also counts as pending here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which both masks in executeBindings include, and invalidates the
            // title bar too.
            this.dirtyFlags = 8;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding) observable, fieldId);
        }
        return false;
    }

    public RecyclerListBinding(@Nullable DataBindingComponent bindingComp, @NonNull View root, @NonNull Object [] flags) {
        // The local field count of 1 is the title bar, watched as field 0. The flags indexes come
        // from the static tables: 1 is the title bar, 2 the RecyclerView, and 3 and 4 the empty
        // and error stubs.
        super(bindingComp, root, 1, new ViewStubProxy((ViewStub)flags[3]), new ViewStubProxy((ViewStub)flags[4]), (RecyclerView) flags[2], (TitleBarBinding) flags[1]);
        this.emptyViewStub.setContainingBinding(this);
        this.errorViewStub.setContainingBinding(this);
        this.rootLayout = (LinearLayout) flags[0];
        this.rootLayout.setTag((Object) null);
        // Registers the title bar so its changes reach onFieldChange.
        this.setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public RecyclerListBinding(@Nullable DataBindingComponent bindingComp, @NonNull View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        // The root's include with this tag is bound at index 1 with the common title-bar layout,
        // and the three view ids get indices 2 to 4. mapBindings uses these tables to fill flags.
        final String[] tags = new String[]{"common_white_title_bar_layout"};
        final int[] ids = new int[]{1};
        final int[] layouts = new int[]{R.layout.common_white_title_bar_layout};
        sIncludes.setIncludes(0, tags, ids, layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptyViewStub, 3);
        sViewsWithIds.put(R.id.errorViewStub, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the error state and id 4 the empty state; other ids return false.
        if (2 == variableId) {
            setErrorState((ErrorState) variable);
        }
        else if (4 == variableId) {
            setEmptyState((EmptyState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
