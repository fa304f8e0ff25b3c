/*
 * configure must run after construction, because the binding exists only once the super
 * constructor has called onBind, and before show. It stores the range and fills five wheels with
 * integers: the year wheel from the range, the others with fixed calendar spans. On submit,
 * selectedTime reads the wheels back into a Calendar, trims the day to the month's length and
 * clamps the result to the range before handing it to the listener.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import app.base.BaseDialog;
import app.databinding.BaseTimePickerBinding;

import csom.ckaa.location.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year/month/day/hour/minute picker (dialog_time_picker) for the track screen. configure sets the
 * title, the allowed range and the time it opens on; confirm hands the picked time, kept inside
 * the range, to the TimeListener in milliseconds.
 */
public class TimePickerDialog extends BaseDialog {

    public BaseTimePickerBinding binding;
    public TimeListener timeListener;
    public long minTime;
    public long maxTime;

    public TimePickerDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_time_picker;
    }

    @Override
    public void onBind(ViewDataBinding dataBinding) {
        binding = (BaseTimePickerBinding) dataBinding;
        // Cancel closes without calling the listener.
        binding.topBar.mBtnCancel.setOnClickListener(v -> dismiss());
        binding.topBar.mBtnSubmit.setOnClickListener(v -> {
            if (timeListener != null) {
                timeListener.onTimePicked(selectedTime());
            }
            dismiss();
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTimeListener(TimeListener listener) {
        this.timeListener = listener;
    }

    public void configure(String title, long min, long max, long current) {
        this.minTime = min;
        this.maxTime = max;
        binding.topBar.mTitleText.setText(title);
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(min);
        Calendar to = Calendar.getInstance();
        to.setTimeInMillis(max);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(current);
        fill(binding.yearPicker, from.get(Calendar.YEAR), to.get(Calendar.YEAR), now.get(Calendar.YEAR), "年");
        // Month, day, hour and minute wheels cover their full spans whatever the range, so only
        // the year wheel and the final clamp in selectedTime keep to min and max.
        fill(binding.monthPicker, 1, 12, now.get(Calendar.MONTH) + 1, "月");
        fill(binding.dayPicker, 1, 31, now.get(Calendar.DAY_OF_MONTH), "日");
        fill(binding.hourPicker, 0, 23, now.get(Calendar.HOUR_OF_DAY), "时");
        fill(binding.minutePicker, 0, 59, now.get(Calendar.MINUTE), "分");
    }

    private void fill(WheelView wheel, int first, int last, int current, String label) {
        List<Integer> values = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            values.add(i);
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(values));
        wheel.setCyclic(false);
        wheel.setLabel(label);
        // indexOf gives -1 when current lies outside first to last, such as a year before the
        // range's first year, and max turns that into the first item.
        wheel.setCurrentItem(Math.max(0, values.indexOf(current)));
    }

    private int valueOf(WheelView wheel) {
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    /** The picked time in milliseconds, kept inside the configured range. */
    public long selectedTime() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes seconds and milliseconds, so the result always falls on a whole minute.
        calendar.clear();
        calendar.set(Calendar.YEAR, valueOf(binding.yearPicker));
        calendar.set(Calendar.MONTH, valueOf(binding.monthPicker) - 1);
        // The month is set first so getActualMaximum sees it: a picked 31 in February gives 28 in
        // a common year and 29 in a leap year.
        int day = Math.min(valueOf(binding.dayPicker), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, valueOf(binding.hourPicker));
        calendar.set(Calendar.MINUTE, valueOf(binding.minutePicker));
        long time = calendar.getTimeInMillis();
        // Example: with min at 08:00 and a picked 07:30 on the same day, the result is min itself.
        return Math.max(minTime, Math.min(maxTime, time));
    }
}
