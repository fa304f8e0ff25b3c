/*
 * Base binding for a list page with a header layout, a recycler view and an included title bar.
 * The view model and presenter are public fields that subclasses assign in their setters, and
 * getViewModel returns the view model as last set, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.PagePresenter;
import app.list.PageViewModel;

public abstract class ListPageBindingBase extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final TitleBarBinding titleBar;
    public PageViewModel mViewModel;
    public PagePresenter mPresenter;

    public ListPageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        , RecyclerView RecyclerView
        , TitleBarBinding TitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = root;
        this.recyclerView = RecyclerView;
        this.titleBar = TitleBar;
    }
    public abstract void setViewModel(PageViewModel ViewModel);
    public abstract void setPresenter(PagePresenter Presenter);
    public PageViewModel getViewModel() { return mViewModel; }
}
