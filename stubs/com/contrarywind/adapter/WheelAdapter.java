// Stand-in for Android-PickerView's WheelAdapter (wheel picker library, not served by any registry).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
