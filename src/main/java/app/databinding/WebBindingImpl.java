/*
 * Binds a screen with an included title bar above a web view, forwarding two handler objects into
 * the title-bar binding held as mInclude. setFirstHandler and setSecondHandler store the objects
 * and set dirty bits. executeBindings passes on only the handler that changed, or both after
 * invalidateAll, and then runs the title bar's own bindings. Title-bar changes arrive through
 * onFieldChange as local field 0, and hasPendingBindings and invalidateAll also reach the included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ck.location.ui.LollipopFixedWebView;

import csom.ckaa.location.R;

import app.base.ActivityView;
import app.base.TitleModel;

public class WebBindingImpl extends WebBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    /**
     * Bit 1 is a title-bar change, bit 2 the second handler, bit 4 the first handler and bit 8 a
     * full invalidation. The value -1 holds all bits until invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    @Override
    public void setFirstHandler(@Nullable ActivityView vm) {
        // The ActivityView goes into titleBarModel under bit 4 and property id 2, the id
        // setVariable maps to this setter.
        this.titleBarModel = vm;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSecondHandler(@Nullable TitleModel vm) {
        // The TitleModel goes into webModel under bit 2 and property id 4.
        this.webModel = vm;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public final boolean onChangeTitleBar(TitleBarBinding view, int id) {
        // property id 0 stands for all properties
        if (id == 0) {
            synchronized (this) {
                // Only id 0 counts; other ids return false.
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
        final TitleModel webModel = this.webModel;
        final ActivityView titleBarModel = this.titleBarModel;
        // 0xc is bit 4 or 8, and 0xa is bit 2 or 8. Example: after setSecondHandler alone the
        // flags are 2. 2 & 0xc is 0 and 2 & 0xa is 2, so only setHandler(webModel) runs.
        if ((dirtyFlags & 0xc) != 0) {
            this.mInclude.setViewModel(titleBarModel);
        }
        if ((dirtyFlags & 0xa) != 0) {
            this.mInclude.setHandler(webModel);
        }
        // Always runs, so the title bar's pending bindings are flushed in this pass.
        executeBindingsOn(this.mInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        // Pending work in the included binding also counts as pending here.
        if (this.mInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, so both handlers are pushed again; the included binding is
            // invalidated too.
            this.dirtyFlags = 8;
        }
        this.mInclude.invalidateAll();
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

    public WebBindingImpl(@Nullable DataBindingComponent bindingComp, @NonNull View root, @NonNull Object [] flags) {
        // flags[1] is the included title-bar binding and flags[2] the web view, per the static
        // tables. The local field count of 1 is that title bar.
        super(bindingComp, root, 1, (TitleBarBinding) flags[1], (LollipopFixedWebView) flags[2]);
        this.rootLayout = (LinearLayout) flags[0];
        this.rootLayout.setTag((Object) null);
        // Registers mInclude so its changes reach onFieldChange.
        this.setContainedBinding(this.mInclude);
        setRootTag(root);
        invalidateAll();
    }

    public WebBindingImpl(@Nullable DataBindingComponent bindingComp, @NonNull View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 3, sIncludes, sViewsWithIds));
    }

    static {
        // The include with this tag takes index 1 and web_view takes index 2, filling three slots
        // together with the root.
        final String[] tags = new String[]{"common_white_title_bar_layout"};
        final int[] ids = new int[]{1};
        final int[] layouts = new int[]{R.layout.common_white_title_bar_layout};
        sIncludes.setIncludes(0, tags, ids, layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the first handler and id 4 the second; other ids return false.
        if (2 == variableId) {
            setFirstHandler((ActivityView) variable);
        }
        else if (4 == variableId) {
            setSecondHandler((TitleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
