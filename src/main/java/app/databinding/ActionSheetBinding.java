/*
 * Binds four TextView rows of an action sheet to click listeners that pass taps on to an
 * ActionSheetPresenter. The constructor maps the five tagged views and creates one ClickHandler
 * per row with indices 1 to 4. It then calls invalidateAll, so the first executeBindings attaches
 * those listeners. Each tap comes back through onClick, which reads the presenter current at that
 * moment, so changing the presenter needs no new listeners. The dirty-flag word, guarded by
 * synchronizing on the binding, records what changed between a setter or invalidateAll and the
 * next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.BindingAdapters;
import app.callback.ClickHandler;
import app.presenter.ActionSheetPresenter;

public class ActionSheetBinding extends ActionSheetBaseBinding implements ClickHandler.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final View.OnClickListener fourthClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener firstClickListener;

    /**
     * Bit 1 marks a new presenter and bit 2 a full invalidation. The start value -1 has every bit
     * set until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean onFieldChange(int index, Object view, int fieldIndex) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ActionSheetPresenter view) {
        // Sets bit 1 and notifies property id 2, the same id setVariable maps to this setter.
        // executeBindings never tests bit 1, so the listeners stay as they are and onClick simply
        // picks up the new presenter.
        this.presenter = view;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ActionSheetBinding(@Nullable DataBindingComponent bindingComp, @NonNull View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onClick(int index, View view) {
        // The index is the one each ClickHandler was given in the constructor: 1 is the first row,
        // 2 the second, 3 the third and 4 the fourth. Any other index does nothing.
        switch (index) {
            case 1: {
                // Copying the field to a local makes the null check and the call see the same
                // presenter. With no presenter set, the tap is ignored.
                ActionSheetPresenter presenter = this.presenter;
                boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onFirstItemClick();
                }
                break;
            }
            case 2: {
                ActionSheetPresenter presenter = this.presenter;
                boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onSecondItemClick();
                }
                break;
            }
            case 3: {
                ActionSheetPresenter presenter = this.presenter;
                boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onThirdItemClick();
                }
                break;
            }
            case 4: {
                ActionSheetPresenter presenter = this.presenter;
                boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onFourthItemClick();
                }
                break;
            }
        }
    }

    @Override
    @SuppressWarnings("all")
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one synchronized step, so a setter running during binding
        // sets fresh bits that a later pass will handle.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final View.OnClickListener firstClickListener = this.firstClickListener;
        final View.OnClickListener secondClickListener = this.secondClickListener;
        final View.OnClickListener thirdClickListener = this.thirdClickListener;
        final View.OnClickListener fourthClickListener = this.fourthClickListener;
        // Only a full invalidation (bit 2) reattaches the listeners. Example: after construction
        // the flags are 2, and 2 & 0x2 is 2, so all four rows get listeners. After setViewModel
        // the flags are 1, and 1 & 0x2 is 0, so nothing is done.
        if ((dirtyFlags & 0x2) != 0) {
            BindingAdapters.setClickListener(this.firstText, firstClickListener);
            BindingAdapters.setClickListener(this.secondText, secondClickListener);
            BindingAdapters.setClickListener(this.thirdText, thirdClickListener);
            BindingAdapters.setClickListener(this.fourthText, fourthClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving just bit 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public ActionSheetBinding(@Nullable DataBindingComponent bindingComp, @NonNull View root, @NonNull Object[] flags) {
        super(bindingComp, root, 0);
        // flags holds the five views found by mapBindings, in binding-index order 0 to 4. Clearing
        // each tag after taking the view marks it as bound.
        this.rootLayout = (LinearLayout) flags[0];
        this.rootLayout.setTag((Object) null);
        this.firstText = (TextView) flags[1];
        this.firstText.setTag((Object) null);
        this.secondText = (TextView) flags[2];
        this.secondText.setTag((Object) null);
        this.thirdText = (TextView) flags[3];
        this.thirdText.setTag((Object) null);
        this.fourthText = (TextView) flags[4];
        this.fourthText.setTag((Object) null);
        setRootTag(root);
        // The index given to each ClickHandler picks the onClick case, so rows and indices must
        // stay paired.
        this.fourthClickListener = new ClickHandler(this, 4);
        this.secondClickListener = new ClickHandler(this, 2);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.firstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the presenter. Any other id is rejected by returning false.
        if (2 == variableId) {
            setViewModel((ActionSheetPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
