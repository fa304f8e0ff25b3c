package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle3.components.support.RxFragment;

import app.util.Logger;

/**
 * Base for the tab fragments: inflates getLayoutId with data binding once per instance and calls
 * initView once; a re-created view reuses the same binding, so initView (EventBus registration and
 * the like) never runs twice.
 */
public abstract class BaseFragment extends RxFragment {
    public Activity activity;
    public Context context;
    public ViewDataBinding dataBinding;
    /**
     * Simple class name, so each subclass logs under its own tag.
     */
    public final String tag = getClass().getSimpleName();

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (dataBinding == null) {
            dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initView(savedInstanceState);
        } else {
            View root = dataBinding.getRoot();
            // A reused root may still sit in the old container; it is detached first, since a view
            // can have only one parent.
            if (root.getParent() instanceof ViewGroup)
                ((ViewGroup) root.getParent()).removeView(root);
        }
        return dataBinding.getRoot();
    }

    public void openActivity(Class<?> clazz) {
        // Needs onAttach to have run; before that, activity is null.
        openIntent(new Intent(activity, clazz));
    }

    public void openIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Debug message (not shown to the user).
     */
    public void logMessage(String msg) {
        log(msg);
    }

    public void log(String msg) {
        Logger.infoWithTag(tag, msg);
    }
}
