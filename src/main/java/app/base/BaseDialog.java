package app.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.EventTracker;

/**
 * Base for the app's dialogs. A subclass that returns a layout from getLayoutId gets it inflated
 * with data binding, set as content and handed to onBind, all in the constructor; others call
 * setContentView themselves.
 */
public class BaseDialog extends Dialog {
    public Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        // Runs inside this constructor, so a subclass's getLayoutId and onBind run before its own
        // field initialisers and constructor body.
        bindLayout();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        bindLayout();
    }

    public int getLayoutId() {
        return 0;
    }

    public void onBind(ViewDataBinding binding) {
    }

    /**
     * Final so the inflate, set-content, onBind order stays fixed; 0 from getLayoutId skips all
     * three.
     */
    public final void bindLayout() {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
            setContentView(binding.getRoot());
            onBind(binding);
        }
    }

    public void trackEvent(String event) {
        EventTracker.onEvent(event);
    }
}
