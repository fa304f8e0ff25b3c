/*
 * Base binding for a list page with a recycler view, an included title bar binding and a logout
 * text. The presenter and view model stay null until the subclass setters assign them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.list.ListPresenter;
import app.list.ListViewModel;

public abstract class ListBindingBase extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    /**
     * This is a nested binding, not a view. RecyclerPageBinding registers it as contained so that
     * its rebinds run with the page's.
     */
    public final TitleBarBinding mTitleBar;
    public final TextView mLogoutText;
    public ListPresenter mListPresenter;
    public ListViewModel mListViewModel;

    public ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TitleBarBinding titleBar
        , TextView logoutText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = recyclerView;
        this.mTitleBar = titleBar;
        this.mLogoutText = logoutText;
    }
    public abstract void setPresenter(ListPresenter ListPresenter);
    public abstract void setViewModel(ListViewModel ListViewModel);
}
