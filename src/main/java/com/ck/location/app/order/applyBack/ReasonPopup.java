/*
 * Shows a white ListView of strings in a PopupWindow and reports the outcome through
 * ReasonListener: a row tap calls onConfirm with that row's text and then closes the popup, while
 * any other dismissal calls onCancel. The tap sets the chosen flag before dismiss runs, and that
 * flag is what lets the shared dismiss listener tell the two cases apart.
 */
package com.ck.location.app.order.applyBack;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of choices (refund orders or reasons) under a row of the refund form: a tap
 * hands the chosen text to the listener and closes; closing without a choice is a cancel.
 */
public class ReasonPopup extends PopupWindow {

    public interface ReasonListener {
        void onConfirm(String reason);

        void onCancel();
    }

    public final ArrayAdapter<String> adapter;
    /**
     * This is the adapter's backing list, so setReasons refills it in place; a new list object
     * would not be seen by the adapter.
     */
    public final List<String> reasons = new ArrayList<>();
    public ReasonListener listener;
    private boolean chosen;

    public ReasonPopup(Activity activity) {
        super(activity);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, reasons);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            chosen = true;
            if (listener != null) listener.onConfirm(reasons.get(position));
            dismiss();
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Being focusable, outside-touchable and given a background drawable, the popup closes on
        // a touch outside it or on back, and that close ends in onCancel.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> {
            if (!chosen && listener != null) listener.onCancel();
        });
    }

    public void setReasons(List<String> list) {
        reasons.clear();
        reasons.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }
}
