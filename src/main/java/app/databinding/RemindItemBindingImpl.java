/*
 * Fills a reminder row from a RemindMessage and sends row taps to a CounterHandler together with
 * the row's id. Each setter stores its variable, raises its dirty bit and requests a rebind;
 * executeBindings() then reads the bits once under the lock and clears them. Only a new reminder
 * or a full rebind changes the views: the title, message, formatted creation time and the
 * visibility of dividerView. The handler and id are not shown on screen; onClick reads them when
 * the root layout is tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ck.location.bean.RemindMessage;

import app.bindings.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import app.callback.ClickHandler;
import app.remind.CounterHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.TimeFormat;

/**
 * Row binding for a reminder. Bit 0x1 marks the id, 0x2 the reminder, 0x4 the handler and 0x8 the
 * full rebind. No observables are registered, so onFieldChange() always returns false.
 */
public class RemindItemBindingImpl extends RemindItemBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts and no id-only views, so mapBindings finds all five views by their
     * binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    /**
     * Written by the setters and invalidateAll under synchronized(this), and swapped for zero by
     * executeBindings().
     */
    public long mDirtyFlags;
    // views
    public final TextView timeText;
    public final ConstraintLayout rootLayout;
    // variables
    public final View.OnClickListener mCallback18;

    public RemindItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root, titleView, dividerView, messageView and timeText.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }
    public RemindItemBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Slot 3 is messageView, 1 is titleView and 2 is dividerView; slots 0 and 4 are kept below
        // as rootLayout and timeText.
        super(bindingComponent, root_view, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        // All bits stay set until invalidateAll() replaces them with 0x8 a few lines later.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root_view);
        // listeners
        mCallback18 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no child binding, so only this row's own bits count.
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full rebind bit. It makes executeBindings() attach the click listener and, through 0xa, bind
            // the reminder fields.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setReminderHandler(CounterHandler ReminderHandler) {
        this.reminderHandler = ReminderHandler;
        synchronized(this) {
            // 0x4 is in no mask of executeBindings(), so a new handler repaints nothing; onClick
            // reads it at tap time.
            mDirtyFlags |= 0x4L;
        }
        // 2 is the id that setVariable maps to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setReminderId(Integer ReminderId) {
        this.reminderId = ReminderId;
        synchronized(this) {
            // 0x1 is also in no mask, so a new id changes no view and is only read by onClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setReminder(RemindMessage Reminder) {
        this.reminder = Reminder;
        synchronized(this) {
            // 0x2 falls inside mask 0xa, so the next pass rereads every field of the reminder.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty_flag = 0;
        synchronized(this) {
            // Zeroing under the lock lets a setter that runs during the pass leave bits for the
            // next one.
            dirty_flag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String messageViewJavaLangStringReminderMessage = null;
        String titleViewJavaLangStringReminderTitle = null;
        long javaLangLongreminderCreated_at = 0;
        int reminderIs_read = 0;
        boolean reminderIs_readJavaLangInt0 = false;
        RemindMessage reminder = this.reminder;
        String timeTextJavaLangStringFormatSmartReminderCreated_at = null;
        int dividerViewAndroidViewVISIBLEViewGONE = 0;


        // 0xa is the reminder bit plus the full rebind bit. Example: flags 0x1 from setReminderId
        // alone give 0x1 & 0xa = 0, so no view is touched; flags 0x2 redo all four view updates.
        if ((dirty_flag & 0xaL) != 0) {



                // With a null reminder the defaults stay: is_read 0, creation time 0 and null
                // title and message, so the row is treated as unread.
                if (reminder != null) {
                    reminderIs_read = reminder.getIs_read();
                    javaLangLongreminderCreated_at = reminder.getCreated_at();
                    messageViewJavaLangStringReminderMessage = reminder.getMessage();
                    titleViewJavaLangStringReminderTitle = reminder.getTitle();
                }


                // unread reminders show the marker view
                reminderIs_readJavaLangInt0 = (reminderIs_read) == (0);
                if((dirty_flag & 0xaL) != 0) {
                    if(reminderIs_readJavaLangInt0) {
                            dirty_flag |= 0x20L;
                    }
                    else {
                            dirty_flag |= 0x10L;
                    }
                }


                // The creation time, or 0 when there is no reminder, is turned into display text
                // by TimeFormat.formatSmart.
                timeTextJavaLangStringFormatSmartReminderCreated_at = TimeFormat.formatSmart(javaLangLongreminderCreated_at);


                // Example: is_read 0 gives VISIBLE; any other value, such as 1, gives GONE.
                dividerViewAndroidViewVISIBLEViewGONE = ((reminderIs_readJavaLangInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is attached only on a full rebind; later variable changes do not re-attach
        // it.
        if ((dirty_flag & 0x8L) != 0) {
            BindingAdapters.setOnClick(this.rootLayout, mCallback18);
        }
        if ((dirty_flag & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeTextJavaLangStringFormatSmartReminderCreated_at);
            // messageView is given the message text, while the formatted time goes to timeText.
            TextViewBindingAdapter.setText(this.messageView, messageViewJavaLangStringReminderMessage);
            TextViewBindingAdapter.setText(this.titleView, titleViewJavaLangStringReminderTitle);
            this.dividerView.setVisibility(dividerViewAndroidViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        Integer reminderId = this.reminderId;
        CounterHandler reminderHandler = this.reminderHandler;
        boolean reminderHandlerJavaLangObjectNull = false;



        reminderHandlerJavaLangObjectNull = (reminderHandler) != (null);
        // With no handler set, the tap is dropped.
        if (reminderHandlerJavaLangObjectNull) {




            // reminderId is passed as is, so it is null if setReminderId was never called.
            reminderHandler.onItemClick(reminderId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2, 3 and 4 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setReminderHandler((CounterHandler) variable);
        }
        else if (3 == variableId) {
            setReminderId((Integer) variable);
        }
        else if (4 == variableId) {
            setReminder((RemindMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
