package app.reminder;

import com.ck.location.bean.LocationReminder;

/**
 * Clicks on a location-reminder row: edit, and the switch.
 */
public interface ReminderPresenter {

    void onEditClick(LocationReminder reminder);

    /**
     * Gets only the row's reminder. The switch's new state is not passed.
     */
    void onSwitchClick(LocationReminder reminder);
}
