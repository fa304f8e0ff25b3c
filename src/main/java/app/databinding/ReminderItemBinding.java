/*
 * Binds one reminder row: it shows the reminder's remark name and address in two text views. Taps
 * on the switch and the edit view go to a ReminderPresenter together with the current reminder.
 * setReminder and setPresenter record dirty bits. executeBindings rewrites the texts only when the
 * reminder changed or everything is invalid, and attaches the two click listeners only on a full
 * invalidation. Clicks go through ClickHandler back into onClick, which reads both variables at
 * tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ck.location.bean.LocationReminder;
import com.ck.location.ui.SwitchButton;

import app.bindings.BindingAdapters;
import app.callback.ClickHandler;
import app.reminder.ReminderPresenter;

public class ReminderItemBinding extends BaseReminderBinding implements ClickHandler.ClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;
    public final TextView addressView;
    public final View.OnClickListener enabledClickListener;
    public final View.OnClickListener editClickListener;

    /**
     * Bit 1 is the reminder, bit 2 the presenter and bit 4 a full invalidation. The value -1 holds
     * every bit until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean onFieldChange(int index, Object presenter, int fieldIndex) {
        // No fields are observed, so nothing outside the setters triggers a rebind.
        return false;
    }

    @Override
    public void setPresenter(@Nullable ReminderPresenter view) {
        this.presenter = view;
        synchronized (this) {
            // The presenter is bit 2, which executeBindings never tests. onClick reads the field
            // directly, so a new presenter needs no rebinding.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setReminder(@Nullable LocationReminder view) {
        // The reminder is bit 1 and property id 4, the id setVariable maps to this setter.
        this.reminder = view;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public ReminderItemBinding(@Nullable DataBindingComponent bindingComp, @NonNull View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onClick(int index, View view) {
        // Index 1 is the edit view and 2 the switch, as set in the constructor; other indices are
        // ignored.
        switch (index) {
            case 1: {
                // The reminder is passed as it stands, possibly null; only a missing presenter
                // drops the tap.
                LocationReminder reminder = this.reminder;
                ReminderPresenter presenter = this.presenter;
                final boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onEditClick(reminder);
                }
                break;
            }
            case 2: {
                LocationReminder reminder = this.reminder;
                ReminderPresenter presenter = this.presenter;
                final boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onSwitchClick(reminder);
                }
                break;
            }
        }
    }

    @Override
    @SuppressWarnings("all")
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LocationReminder reminder = this.reminder;
        String location_address = null;
        String remark_name = null;
        // 0x5 is bit 1 or 4. When the reminder is null both strings stay null, so the texts are
        // cleared rather than left stale. Example: setReminder(r) gives flags 1. 1 & 0x5 is 1, so
        // both texts are set from r, while 1 & 0x4 is 0 and the listeners are untouched.
        if ((dirtyFlags & 0x5) != 0 && reminder != null) {
            remark_name = reminder.getRemark_name();
            location_address = reminder.getLocation_address();
        }
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.addressView, location_address);
            TextViewBindingAdapter.setText(this.remarkNameView, remark_name);
        }
        // Listeners are attached only on a full invalidation, which happens once after
        // construction.
        if ((dirtyFlags & 0x4) != 0) {
            BindingAdapters.setClickListener(this.enabledSwitch, this.enabledClickListener);
            BindingAdapters.setClickListener(this.editView, this.editClickListener);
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
            // Overwrites the flags with bit 4, which both masks include.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    public ReminderItemBinding(@Nullable DataBindingComponent bindingComp, @NonNull View root, @NonNull Object[] flags) {
        // flags come from mapBindings in tag order: 0 is the root, 1 the remark name, 2 the edit
        // view, 3 the address and 4 the switch. The super constructor stores the three shared
        // views, so their tags are cleared only afterwards.
        super(bindingComp, root, 0, (SwitchButton) flags[4], (TextView) flags[2], (TextView) flags[1]);
        this.rootLayout = (ConstraintLayout) flags[0];
        this.rootLayout.setTag((Object) null);
        this.addressView = (TextView) flags[3];
        this.addressView.setTag((Object) null);
        this.enabledSwitch.setTag((Object) null);
        this.editView.setTag((Object) null);
        this.remarkNameView.setTag((Object) null);
        setRootTag(root);
        // Index 2 leads to onSwitchClick and index 1 to onEditClick.
        this.enabledClickListener = new ClickHandler(this, 2);
        this.editClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the presenter and id 4 the reminder; any other id returns false.
        if (2 == variableId) {
            setPresenter((ReminderPresenter) variable);
        }
        else if (4 == variableId) {
            setReminder((LocationReminder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
