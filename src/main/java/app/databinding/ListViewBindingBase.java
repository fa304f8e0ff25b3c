/*
 * Base binding that exposes a list view and a ListActions field. ListItemBinding implements
 * setListActions to store it, and the field stays null until then.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.sos.dialog.ListActions;

public abstract class ListViewBindingBase extends ViewDataBinding {
    public final android.widget.ListView mListView;
    public ListActions mListActions;

    public ListViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView ListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mListView = ListView;
    }
    public abstract void setListActions(ListActions ListActions);
}
