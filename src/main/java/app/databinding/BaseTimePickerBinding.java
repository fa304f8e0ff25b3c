/*
 * Abstract binding base for a date-and-time picker, holding five WheelView wheels for year, month,
 * day, hour and minute and an included top-bar binding. It has no variables; the constructor only
 * stores the views in the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

public abstract class BaseTimePickerBinding extends ViewDataBinding {
    public final WheelView dayPicker;
    public final WheelView hourPicker;
    public final WheelView minutePicker;
    public final WheelView monthPicker;
    public final DialogBindingBase topBar;
    public final WheelView yearPicker;

    /**
     * The argument order differs from the field order: day, hour, minute, month, top bar, layout,
     * year. Subclass constructors must match it.
     */
    public BaseTimePickerBinding(Object bindingComp, View root, int index, WheelView dayPicker, WheelView hourPicker, WheelView minutePicker, WheelView monthPicker, DialogBindingBase topBar, LinearLayout layout, WheelView yearPicker) {
        super(bindingComp, root, index);
        this.dayPicker = dayPicker;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.monthPicker = monthPicker;
        this.topBar = topBar;
        this.yearPicker = yearPicker;
    }
}
