package app.callback;

import com.ck.location.bean.LocationReminder;

/**
 * A reminder row's actions, passed on by ReminderSettingAdapter: edit it, and its switch.
 */
public interface ReminderListener {

    void onReminderEdit(LocationReminder reminder);

    /**
     * The row's switch; called with that row's reminder object.
     */
    void onReminderToggle(LocationReminder reminder);
}
