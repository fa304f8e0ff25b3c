package app.bindings;

import android.view.View;

/**
 * Click adapters the bindings call while executing their bindings; a null listener clears the
 * view's click handler.
 */
public class BindingAdapters {

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Same behaviour as setOnClick; both replace any listener already set on the view.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
