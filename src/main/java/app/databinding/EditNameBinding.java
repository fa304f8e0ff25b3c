/*
 * Binds the name-editing layout: an included title bar, a clickable content row and a text view
 * showing the view model's observable name. Setters and observable callbacks OR bits into
 * mDirtyFlags under the lock and request a rebind. executeBindings snapshots and clears the bits,
 * re-registers the name field, applies only the steps whose mask matches and then flushes the
 * title bar. A click on the row goes to the callback's onConfirm at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bindings.BindingAdapters;
import app.callback.ClickHandler;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import app.edit.EditCallback;
import app.edit.EditViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditNameBinding extends BaseEditBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slots 0–2 are views kept here, slot 3 holds the included title bar and slot
        // 4 the input field found by id; slots 3 and 4 are passed to the base constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"common_white_title_bar_layout"}, new int[] {3}, new int[] {R.layout.common_white_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_input_name, 4);
    }

    // views
    public final LinearLayout mLayoutRoot;
    public final RelativeLayout mLayoutContent;
    public final TextView mTvName;
    public final android.view.View.OnClickListener mClickListener;
    public long mDirtyFlags = -1;

    public EditNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public EditNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observables: id 0 is the view model's name field and id 1 is the title bar.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (TitleBarBinding) bindings[3]
        );
        this.mLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mLayoutContent = (android.widget.RelativeLayout) bindings[1];
        this.mLayoutContent.setTag(null);
        this.mTvName = (android.widget.TextView) bindings[2];
        this.mTvName.setTag(null);
        setContainedBinding(titleBar);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is the full-rebind bit and is part of every mask in executeBindings, so it
            // redoes all steps.
            mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on executeBindings registering only the name field under id 0.
                return onChangeViewModelNameField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNameField(ObservableField<String> ViewModelNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 alone matches mask 0x15 but not 0x18 or 0x14. A changed name
                    // therefore re-reads the field and resets mTvName without touching the title
                    // bar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCallback(EditCallback Callback) {
        this.callback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Ids 2 and 4 match the two branches of setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(EditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        final EditViewModel ViewModel = this.viewModel;
        // callback
        final EditCallback Callback = this.callback;

        ObservableField<String> ViewModelNameField = null;
        String ViewModelNameFieldGet = null;
        // Mask 0x15 is the full bit 0x10, the view-model bit 0x4 and the name-field bit 0x1. With
        // a null view model or a null field, null is registered and the text becomes null.
        if ((dirtyFlags & 0x15L) != 0) {
            // viewModel != null
            final boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
            // viewModel.getNameField()
            if (ViewModelJavaLangObjectNull) {
            ViewModelNameField = ViewModel.getNameField();
            }
            // A new view model may hold a different field, so re-registering under id 0 drops the
            // observer on the previous field and watches this one.
            updateRegistration(0, ViewModelNameField);
            // viewModel.getNameField().get()
            if (ViewModelNameField != null) {
            ViewModelNameFieldGet = ViewModelNameField.get();
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full rebind. It reads the callback when clicked,
            // so it never needs rebinding.
            BindingAdapters.setOnClick(this.mLayoutContent, this.mClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mTvName, ViewModelNameFieldGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 runs on a full rebind or after setCallback. Mask 0x14 below runs on a full
            // rebind or after setViewModel.
            titleBar.setViewModel(Callback);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            titleBar.setHandler(ViewModel);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // callback
        final EditCallback Callback = this.callback;
        // callback != null
        final boolean callbackJavaLangObjectNull = (Callback) != (null);
        // sourceId is not checked because the only listener is built with id 1. A null callback
        // makes the click a no-op.
        if (callbackJavaLangObjectNull) {
            Callback.onConfirm();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setCallback((EditCallback) variable);
        }
        else if (4 == variableId) {
            setViewModel((EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
