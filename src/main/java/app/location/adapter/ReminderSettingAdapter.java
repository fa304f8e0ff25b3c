package app.location.adapter;

import app.databinding.BaseReminderBinding;

import android.content.Context;

import com.ck.location.bean.LocationReminder;

import csom.ckaa.location.R;

import app.reminder.ReminderPresenter;
import app.callback.ReminderListener;
import app.base.AbstractListAdapter;

/**
 * Binds reminder rows and forwards their edit and switch presenter callbacks to an optional
 * listener.
 */
public class ReminderSettingAdapter extends AbstractListAdapter<LocationReminder, BaseReminderBinding>
        implements ReminderPresenter {
    public ReminderListener listener;

    public ReminderSettingAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_location_remind_item;
    }

    @Override
    public void convert(BaseReminderBinding binding, LocationReminder reminder) {
        // The row binding receives this adapter as its presenter, so its edit and switch actions
        // arrive at onEditClick and onSwitchClick.
        binding.setPresenter(this);
        binding.setReminder(reminder);
        // Status 1 means the reminder is enabled
        binding.enabledSwitch.setChecked(reminder.getStatus() == 1);
        binding.executePendingBindings();
    }

    public void setListener(ReminderListener i) {
        listener = i;
    }

    @Override
    public void onEditClick(LocationReminder reminder) {
        // With no listener set, edit and switch clicks do nothing.
        if (listener != null)
            listener.onReminderEdit(reminder);
    }

    @Override
    public void onSwitchClick(LocationReminder reminder) {
        if (listener != null)
            listener.onReminderToggle(reminder);
    }

}
