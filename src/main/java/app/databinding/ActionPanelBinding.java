/*
 * Binds a dialog of a title, a message and two clickable texts to a ContactModel's four observable
 * strings and to a ContactPresenter's cancel and confirm handlers. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes the
 * flags and sets them to zero under the lock, re-reads and re-registers just the view-model fields
 * whose bits are set, and pushes the values into the views. The click listeners are cached on the
 * binding and pointed at the current presenter, so each button keeps one listener object across
 * presenter changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.presenter.ContactModel;
import app.presenter.ContactPresenter;
import app.bindings.BindingAdapters;

/**
 * Dirty bits: 1 title, 2 content, 4 cancel text, 8 confirm text, 16 viewModel, 32 presenter, 64 full rebind.
 * For example, 81 = 64|16|1, so the title is re-read on a full rebind, a new view model or a title
 * change.
 */
public class ActionPanelBinding extends ConfirmDialogBinding {

    /**
     * Both are null: the five mapped views are found through their binding tags, and there are no
     * included layouts or id-only views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public ConfirmClickListener confirmClickListener;
    public CancelClickListener cancelClickListener;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView cancelText;
    public final TextView confirmText;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 64; after
     * construction, every read and write here holds this object's lock.
     */
    public long mDirtyFlags = -1;

    public ActionPanelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of five views, indices 0 to 4, which the other constructor
        // casts by position: 0 root, 1 title, 2 message, 3 cancel, 4 confirm.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: title, content, cancel and confirm text,
        // registered as ids 0 to 3.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        // Once a view is mapped its binding tag is cleared; the same is done for each of the five
        // views.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.cancelText = (TextView) bindings[3];
        this.cancelText.setTag(null);
        this.confirmText = (TextView) bindings[4];
        this.confirmText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind with bit 64.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: bit 64 alone already matches every mask tested in
            // executeBindings (81, 82, 84, 88, 95, 96), so other bits would add nothing.
            this.mDirtyFlags = 64;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until an executeBindings pass clears the flags, and true
            // again after any setter or field change.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, 0 for the title
        // up to 3 for the confirm text; an unknown id reports no change, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return this.onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return this.onChangeContent((ObservableField) object, fieldId);
            case 2:
                return this.onChangeCancelText((ObservableField) object, fieldId);
            case 3:
                return this.onChangeConfirmText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeTitle(ObservableField<String> observableString, int fieldId) {
        // Only field id 0 counts, the whole-object id that ObservableField.set notifies with;
        // returning true lets the base class schedule a rebind with bit 1 set.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeContent(ObservableField<String> observableString, int fieldId) {
        // Same rule as onChangeTitle, setting bit 2 for the message text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeCancelText(ObservableField<String> observableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeConfirmText(ObservableField<String> observableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // the views are being updated sets a fresh bit and leads to another pass instead of
            // being lost.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Copied into locals once, so every step of this pass works with the same view model and
        // presenter.
        ContactModel viewModel = this.viewModel;
        ContactPresenter presenter = this.presenter;
        String viewModelTitle = null;
        String viewModelContent = null;
        String viewModelCancelText = null;
        String viewModelConfirmText = null;
        CancelClickListener cancelListener = null;
        ConfirmClickListener confirmListener = null;

        // 95 = 64|16|8|4|2|1, which is any bit that needs a view-model field read again.
        if (((95 & dirty) != 0)) {
            // Example: a title change alone gives dirty = 1; 1 & 81 is non-zero so the title is
            // re-read, while 1 & 82, 1 & 84 and 1 & 88 are zero and the other three texts keep
            // what they show.
            if ((dirty & (81L)) != 0) {
                ObservableField<String> field = (viewModel != null) ? viewModel.getTitle() : null;
                // Registering the current field moves the listener off any field of an earlier
                // view model; with a null view model null is passed, which drops the registration
                // and leaves the title null.
                this.updateRegistration(0, field);

                if (field != null) {
                    viewModelTitle = field.get();
                }
            }
            if ((dirty & (82L)) != 0) {
                ObservableField<String> field = (viewModel != null) ? viewModel.getContent() : null;
                this.updateRegistration(1, field);

                if (field != null) {
                    viewModelContent = field.get();
                }
            }
            if ((dirty & (84L)) != 0) {
                ObservableField<String> field = (viewModel != null) ? viewModel.getCancelText() : null;
                this.updateRegistration(2, field);

                if (field != null) {
                    viewModelCancelText = field.get();
                }
            }
            if ((dirty & (88L)) != 0) {
                ObservableField<String> field = (viewModel != null) ? viewModel.getConfirmText() : null;
                this.updateRegistration(3, field);

                if (field != null) {
                    viewModelConfirmText = field.get();
                }
            }
        }

        // 96 = 64|32. With a null presenter the listeners stay null, and setOnClick receives null
        // for both views.
        if (((dirty & 96L) != 0) && presenter != null) {
            // Each listener object is created on first need and then reused; bind points it at the
            // current presenter.
            if (this.confirmClickListener == null) {
                this.confirmClickListener = new ConfirmClickListener();
            }

            confirmListener = this.confirmClickListener.bind(presenter);

            if (this.cancelClickListener == null) {
                this.cancelClickListener = new CancelClickListener();
            }

            cancelListener = this.cancelClickListener.bind(presenter);
        }

        if ((dirty & (81L)) != 0) {
            // Guarded by the same mask as the read above, so a title that was not read in this
            // pass is never overwritten with the null default.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }

        if ((dirty & (82L)) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelContent);
        }

        if ((dirty & (96L)) != 0) {
            // Reached only on bits 64 or 32, so the listeners just bound are the ones applied; on
            // other passes the views keep their earlier listeners.
            BindingAdapters.setOnClick(this.cancelText, cancelListener);
            BindingAdapters.setOnClick(this.confirmText, confirmListener);
        }

        if ((dirty & (84L)) != 0) {
            TextViewBindingAdapter.setText(this.cancelText, viewModelCancelText);
        }

        if ((dirty & (88L)) != 0) {
            TextViewBindingAdapter.setText(this.confirmText, viewModelConfirmText);
        }
    }

    @Override
    public void setViewModel(ContactModel viewModel) {
        // The model is stored before bit 16 is set, so the pass that sees the bit also sees this
        // model; id 4 is the same id setVariable uses for the view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Kept on the binding and re-bound, not recreated, when the presenter changes; onClick
     * forwards the clicked view to presenter.onCancelClick.
     */
    public static class CancelClickListener implements View.OnClickListener {
        public ContactPresenter presenter;

        public CancelClickListener bind(ContactPresenter presenter) {
            this.presenter = presenter;
            // A null presenter yields null, so the caller applies no listener rather than one
            // whose onClick would dereference a null presenter.
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onCancelClick(view);
        }
    }

    public static class ConfirmClickListener implements View.OnClickListener {
        public ContactPresenter presenter;

        /**
         * Same pattern as CancelClickListener, forwarding clicks to presenter.rightClick.
         */
        public ConfirmClickListener bind(ContactPresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.rightClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2 and 4 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false to tell the caller this layout has no such variable.
        if (2 == variableId) {
            setPresenter((ContactPresenter) variable);
        }
        else if (4 == variableId) {
            setViewModel((ContactModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
