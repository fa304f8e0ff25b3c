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
 * Dirty bits: 1 title, 2 name, 4 phone, 8 email, 16 listPresenter, 32 listState, 64 full rebind.
 * For example, 81 = 64|16|1, so the title is re-read on a full rebind, a new presenter or a title
 * change.
 */
public class ActionPanelBinding extends ListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public RightClickListener rightClickListener;
    public LeftClickListener leftClickListener;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView emailText;
    /**
     * Starts at -1 (all bits set) so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 64.
     */
    public long mDirtyFlags = -1;

    public ActionPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Five views, bindings[0] to bindings[4], are mapped. With no id table, each comes from
        // its layout tag, and the tags are cleared once the views are taken.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: title, name, phone and email, registered
        // as ids 0 to 3.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.emailText = (TextView) bindings[4];
        this.emailText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return this.onChangeName((ObservableField) object, fieldId);
            case 2:
                return this.onChangePhone((ObservableField) object, fieldId);
            case 3:
                return this.onChangeEmail((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole field value, marks the binding dirty. Returning true
     * asks for a rebind.
     */
    public final boolean onChangeTitle(ObservableField<String> observableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeName(ObservableField<String> observableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangePhone(ObservableField<String> observableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeEmail(ObservableField<String> observableString, int fieldId) {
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
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ContactModel listPresenter = this.listPresenter;
        ContactPresenter listState = this.listState;
        String listPresenterTitle = null;
        String listPresenterName = null;
        String listPresenterPhone = null;
        String listPresenterEmail = null;
        LeftClickListener leftListener = null;
        RightClickListener rightListener = null;

        // 95 = 64|16|8|4|2|1, which is any bit that needs a presenter field read again.
        if (((95 & dirty) != 0)) {
            if ((dirty & (81L)) != 0) {
                ObservableField<String> field = (listPresenter != null) ? listPresenter.getTitle() : null;
                // Registering with a null field drops the old observer, so a replaced or cleared
                // presenter stops sending changes.
                this.updateRegistration(0, field);

                if (field != null) {
                    listPresenterTitle = field.get();
                }
            }
            if ((dirty & (82L)) != 0) {
                ObservableField<String> field = (listPresenter != null) ? listPresenter.getContent() : null;
                this.updateRegistration(1, field);

                if (field != null) {
                    listPresenterName = field.get();
                }
            }
            if ((dirty & (84L)) != 0) {
                ObservableField<String> field = (listPresenter != null) ? listPresenter.getCancelText() : null;
                this.updateRegistration(2, field);

                if (field != null) {
                    listPresenterPhone = field.get();
                }
            }
            if ((dirty & (88L)) != 0) {
                ObservableField<String> field = (listPresenter != null) ? listPresenter.getConfirmText() : null;
                this.updateRegistration(3, field);

                if (field != null) {
                    listPresenterEmail = field.get();
                }
            }
        }

        // 96 = 64|32. With a null listState the listeners stay null, and setOnClick receives null
        // for both views.
        if (((dirty & 96L) != 0) && listState != null) {
            if (this.rightClickListener == null) {
                this.rightClickListener = new RightClickListener();
            }

            // bind returns null for a null model. The listener objects are reused so no new object
            // is made on each rebind.
            rightListener = this.rightClickListener.bind(listState);

            if (this.leftClickListener == null) {
                this.leftClickListener = new LeftClickListener();
            }

            leftListener = this.leftClickListener.bind(listState);
        }

        if ((dirty & (81L)) != 0) {
            TextViewBindingAdapter.setText(this.titleText, listPresenterTitle);
        }

        if ((dirty & (82L)) != 0) {
            TextViewBindingAdapter.setText(this.nameText, listPresenterName);
        }

        if ((dirty & (96L)) != 0) {
            BindingAdapters.setOnClick(this.phoneText, leftListener);
            BindingAdapters.setOnClick(this.emailText, rightListener);
        }

        if ((dirty & (84L)) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, listPresenterPhone);
        }

        if ((dirty & (88L)) != 0) {
            TextViewBindingAdapter.setText(this.emailText, listPresenterEmail);
        }
    }

    @Override
    public void setListPresenter(ContactModel listPresenter) {
        this.listPresenter = listPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setListState(ContactPresenter listState) {
        this.listState = listState;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public static class LeftClickListener implements View.OnClickListener {
        public ContactPresenter viewModel;

        /**
         * Returning null for a null model lets the caller pass "no listener" straight to the view.
         */
        public LeftClickListener bind(ContactPresenter viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCancelClick(view);
        }
    }

    public static class RightClickListener implements View.OnClickListener {
        public ContactPresenter viewModel;

        public RightClickListener bind(ContactPresenter viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.rightClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setListState((ContactPresenter) variable);
        }
        else if (4 == variableId) {
            setListPresenter((ContactModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
