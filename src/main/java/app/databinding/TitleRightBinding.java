/*
 * Binds a title bar with a back icon, a title text and a right-side layout to an ActivityView view
 * model and a TitleModel handler. The handler's title is an observable field registered as local
 * field 0, so setting it marks bit 0x1 and reruns the title text binding. Bits 0x2, 0x4 and 0x8
 * mark a handler change, a view model change and a first or forced rebind. The back icon and right
 * layout get reusable listener objects that forward clicks to the view model's outAct and
 * rightClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import app.base.ActivityView;
import app.base.TitleModel;

public class TitleRightBinding extends TitleBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 7 are found by id. Slots 0 to 3 are filled without an id entry, and these are
        // the four views whose tags the constructor clears.
        sViewsWithIds.put(R.id.relative_layout, 4);
        sViewsWithIds.put(R.id.iv_title_user_icon, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
    }

    /**
     * Cached listener objects. Each is created on first use in executeBindings and then reused
     * with each new view model.
     */
    public RightClickListener mRightClickListener;
    public OutClickListener mOutClickListener;

    public TitleRightBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TitleRightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.titleLayout.setTag(null);
        this.mIvBack.setTag(null);
        this.mLayoutRight.setTag(null);
        this.mTvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setViewModel(ActivityView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property ids 2 and 4 match the ids that setVariable uses for the view model and the
        // handler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHandler(TitleModel Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a set with field id 0, the only id that marks bit 0x1. Returning
     * true tells the base class that a rebind is needed.
     */
    public final boolean onChangeUserName(ObservableField<String> UserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleModel handler = mHandler;
        java.lang.String handlerUserNameGet = null;
        ObservableField<String> handlerUserName = null;
        ActivityView viewModel = mViewModel;
        OutClickListener outClickListener = null;
        RightClickListener rightClickListener = null;

        // Mask 0xb covers a title change, a handler change or invalidate-all, and mask 0xc covers
        // a view model change or invalidate-all. For example, setHandler alone sets 0x2, so the
        // title is reread and the click listeners are left as they were.
        if ((dirtyFlags & 0xbL) != 0) {
                    if (handler != null) {
                        // read handler.title
                        handlerUserName = handler.getTitle();
                    }
                    // This is called even with null. Slot 0 then tracks no field, so an earlier
                    // handler's title stops causing rebinds. With a new handler, each later set
                    // reaches onChangeUserName.
                    updateRegistration(0, handlerUserName);

                    // With no handler or no title field, the text is set to null.
                    if (handlerUserName != null) {
                        // read handler.userName.get()
                        handlerUserNameGet = handlerUserName.get();
                    }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // A null view model skips this block, so both listeners stay null and are passed
                // to setOnClick as null.
                RightClickListener rightListener = mRightClickListener;
                if (rightListener == null) {
                    rightListener = new RightClickListener();
                    mRightClickListener = rightListener;
                }
                rightClickListener = rightListener.setValue(viewModel);
                OutClickListener outListener = mOutClickListener;
                if (outListener == null) {
                    outListener = new OutClickListener();
                    mOutClickListener = outListener;
                }
                outClickListener = outListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setOnClick(this.mIvBack, outClickListener);
            BindingAdapters.setOnClick(this.mLayoutRight, rightClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mTvTitle, handlerUserNameGet);
        }
    }
    // Listener Stub Implementations
    public static class RightClickListener implements android.view.View.OnClickListener{
        public ActivityView value;
        public RightClickListener setValue(ActivityView value) {
            this.value = value;
            // Returns the listener only when the value is non-null; otherwise it returns null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rightClick(arg0);
        }
    }
    public static class OutClickListener implements android.view.View.OnClickListener{
        public ActivityView value;
        public OutClickListener setValue(ActivityView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ActivityView) variable);
        }
        else if (4 == variableId) {
            setHandler((TitleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
