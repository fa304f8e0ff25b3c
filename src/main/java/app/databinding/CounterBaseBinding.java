/*
 * Declares the single text view plus the value and handler variables of a clickable counter item;
 * subclasses implement the two setters to store them and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.remind.CounterHandler;

public abstract class CounterBaseBinding extends ViewDataBinding {

    public final TextView textView;
    public Integer value;
    public CounterHandler handler;

    public CounterBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setValue(Integer value);

    public abstract void setHandler(CounterHandler handler);
}
