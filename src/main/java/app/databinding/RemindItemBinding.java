/*
 * Declares the views of a reminder row (a message, a title and a divider) plus the three variables
 * a bound implementation reads: a CounterHandler, a row id and a RemindMessage. The constructor
 * only stores the views, and the setters are left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ck.location.bean.RemindMessage;

import app.remind.CounterHandler;

public abstract class RemindItemBinding extends ViewDataBinding {
  /**
   * The variables are public and stay null until an implementation's setter stores them.
   */
  public CounterHandler reminderHandler;

  public Integer reminderId;

  public RemindMessage reminder;

  public final TextView messageView;

  public final TextView titleView;

  public final View dividerView;

  public RemindItemBinding(Object obj, View view, int i, TextView messageView,
      TextView titleView, View dividerView) {
    super(obj, view, i);

    this.messageView = messageView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  public abstract void setReminderHandler(CounterHandler reminderHandler);

  public abstract void setReminderId(Integer reminderId);

  public abstract void setReminder(RemindMessage reminder);
}
