/*
 * Abstract binding base for one reminder row: an enable switch, an edit text view and a
 * remark-name text view. It also holds the reminder and presenter variables, which subclasses set
 * and then read when binding text and handling clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ck.location.bean.LocationReminder;
import com.ck.location.ui.SwitchButton;

import app.reminder.ReminderPresenter;

public abstract class BaseReminderBinding extends ViewDataBinding {
    public final SwitchButton enabledSwitch;
    public final TextView editView;
    public final TextView remarkNameView;
    public LocationReminder reminder;
    public ReminderPresenter presenter;

    /**
     * Only the three shared views are taken here; a subclass maps any extra views itself.
     */
    public BaseReminderBinding(Object bindingComp, View root, int index, SwitchButton enabledSwitch, TextView editView, TextView remarkNameView) {
        super(bindingComp, root, index);
        this.enabledSwitch = enabledSwitch;
        this.editView = editView;
        this.remarkNameView = remarkNameView;
    }

    public abstract void setReminder(@Nullable LocationReminder vm);

    public abstract void setPresenter(@Nullable ReminderPresenter vm);
}
