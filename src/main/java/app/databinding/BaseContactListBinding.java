/*
 * Abstract data-binding base for a contact list screen. The constructor passes the binding
 * component, root and observable count to ViewDataBinding and keeps the recycler view, the
 * empty-state text and the included title bar binding as final fields. Storing and rebinding the
 * two layout variables is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.care2.CareFriendView;
import app.base.TitleModel;

public abstract class BaseContactListBinding extends ViewDataBinding {
    public final RecyclerView mRecyclerView;
    public final TextView mTvEmpty;
    public final TitleBarBinding mTitleBar;
    public TitleModel mListViewModel;
    public CareFriendView mHandler;

    public BaseContactListBinding(Object _bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , TitleBarBinding titleBar
        , TextView tvEmpty
    ) {
        super( _bindingComponent, root, localFieldCount);
        this.mRecyclerView = recyclerView;
        this.mTitleBar = titleBar;
        this.mTvEmpty = tvEmpty;
    }
    /**
     * ContactListBinding implements both setters by storing the value, marking a dirty bit and
     * requesting a rebind.
     */
    public abstract void setListViewModel(TitleModel listViewModel);

    public abstract void setHandler(CareFriendView handler);

}
