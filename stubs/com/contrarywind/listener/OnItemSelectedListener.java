// Stand-in for Android-PickerView's OnItemSelectedListener (wheel picker library, not served by any registry).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
