/*
 * Binds a list screen made of a root layout, a title text, a content layout, a RecyclerView and an
 * included title bar to an OnlineStatusViewModel and a ViewModelContract list model. Setters and
 * observer callbacks only OR bits into dirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and applies just the matching updates: the online status picks which views
 * show, and both models are passed to the included title bar before it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import app.viewmodel.OnlineStatusViewModel;
import app.viewmodel.ViewModelContract;
import csom.ckaa.location.R;

public class ReminderMessageListBinding extends ListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray includedViews = null;


    // 0x1: online status, 0x2: included title bar, 0x4: model, 0x8: list model, 0x10: full rebind
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final LinearLayout contentLayout;


    static {
        // Five view slots in all; the root layout (index 0) includes the title bar layout into
        // slot 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"common_white_title_bar_layout"},
                new int[]{4,}, new int[]{R.layout.common_white_title_bar_layout});
    }

    public ReminderMessageListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-element array whose slots the three-argument constructor below
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, includedViews));
    }

    @Override
    public void setListModel(ViewModelContract listModel) {
        this.listModel = listModel;
        // The lock pairs with the snapshot-and-clear in executeBindings, so a bit set during a
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setModel(OnlineStatusViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    /**
     * Reached through local field id 1; it sets bit 0x2 and returns true so the framework
     * schedules a rebind, while other field ids return false.
     */
    public final boolean onPageStateChanged(TitleBarBinding includedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through local field id 0, the ObservableInt registered in executeBindings, so a
     * change in its value sets bit 0x1 and visibility is recomputed on the next pass.
     */
    public final boolean onVisibilityChanged(ObservableInt visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnlineStatusViewModel model = this.model;
        ObservableInt onlineStatus = null;
        int viewVisibility = 0;
        int listVisibility = 0;
        ViewModelContract listModel = this.listModel;

        // 0x15 covers online status, model and full rebind, and any of them causes the status to
        // be read again.
        if ((dirtyFlags & 0x15L) != 0) {


            if (model != null) {
                onlineStatus = model.getOnlineStatus();
            }
            // Registering under local id 0 moves the observer to the current ObservableInt, or
            // drops it when there is none; a missing model or status then counts as 0.
            updateRegistration(0, onlineStatus);


            int status = 0;
            if (onlineStatus != null) {
                status = onlineStatus.get();
            }

            boolean statusIsZero = status == 0;
            if ((dirtyFlags & 0x15L) != 0) {
                if (statusIsZero) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // Example: status 0 gives title and content VISIBLE (0) and the list GONE (8), while
            // status 3 gives the reverse.
            viewVisibility = statusIsZero ? 0 : 8;
            listVisibility = statusIsZero ? 8 : 0;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.titleView.setVisibility(viewVisibility);
            this.contentLayout.setVisibility(viewVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
        // 0x18 is list model or full rebind; 0x14 below is status model or full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.includedItem.setViewModel(listModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.includedItem.setHandler(model);
        }
        // Runs the included binding's pending updates in this same pass, after its variables are
        // set.
        ViewDataBinding.executeBindingsOn(this.includedItem);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing sets only the full-rebind bit, and that bit alone
            // triggers every block in executeBindings().
            dirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so that a full rebind also refreshes the title
        // bar.
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 1:
                return onPageStateChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }



    public ReminderMessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local field observers; slots 2 and 4 hold the RecyclerView and the
        // included title bar.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[2]
                , (TitleBarBinding) bindings[4]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);

        setContainedBinding(includedItem);
        setRootTag(root);
        // Starts with only the full-rebind bit set, so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setListModel((ViewModelContract) variable);
        }
        else if (4 == variableId) {
            setModel((OnlineStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
