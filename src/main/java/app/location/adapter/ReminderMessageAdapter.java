/*
 * Binds reminder messages into rows and passes a tapped row's message to the inherited item click
 * listener. Each message is marked read when its row is bound. Each row gets its index from
 * items.indexOf and this adapter as handler, so taps reach onItemClick.
 */
package app.location.adapter;

import app.databinding.RemindItemBinding;

import android.content.Context;

import com.ck.location.bean.RemindMessage;

import csom.ckaa.location.R;

import app.base.AbstractListAdapter;
import app.remind.CounterHandler;

public class ReminderMessageAdapter extends AbstractListAdapter<RemindMessage, RemindItemBinding>
        implements CounterHandler {

    public ReminderMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_location_remind_message;
    }

    @Override
    public void convert(RemindItemBinding binding, RemindMessage remind) {
        // Binding a message marks it as read
        remind.setIs_read(1);
        // With equal messages in the list, indexOf gives every copy the first one's index.
        binding.setReminderId(items.indexOf(remind));
        binding.setReminder(remind);
        binding.setReminderHandler(this);
        binding.executePendingBindings();
    }

    @Override
    public void onItemClick(int position) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(items.get(position));
    }
}
