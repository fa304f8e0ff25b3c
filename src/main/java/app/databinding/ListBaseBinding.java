/*
 * Holds a list screen's recycler view and the included title bar's binding together with two model
 * variables; subclasses implement both setters, while getListModel returns whatever listModel
 * holds.
 */
package app.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.OnlineStatusViewModel;
import app.viewmodel.ViewModelContract;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * The included title bar's own binding object, through which its views are reached.
     */
    public final TitleBarBinding includedItem;
    public OnlineStatusViewModel model;
    public ViewModelContract listModel;

    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TitleBarBinding includedItem) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.includedItem = includedItem;
    }

    public abstract void setModel(OnlineStatusViewModel model);

    public ViewModelContract getListModel() {
        return this.listModel;
    }

    public abstract void setListModel(ViewModelContract listModel);
}
