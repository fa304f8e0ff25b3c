/*
 * Abstract base for a fragment binding with header, content and footer layouts, two lists, an
 * avatar and five text views, plus presenter and view model fields. Subclasses implement the
 * setters that mark these variables for rebinding, and only the view model has a getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imagelist.ImageListPresenter;
import app.imagelist.ImageListViewModel;

public abstract class MainFragmentBaseBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView userIdView;
    public final RecyclerView userListView;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final RecyclerView listView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView userLevelView;
    public final TextView titleView;
    public final ImageView avatarView;
    public ImageListPresenter presenter;
    public ImageListViewModel viewModel;

    /**
     * The parameter order differs from the field declaration order, so subclasses must pass the
     * avatar first, then the three layouts, the two lists and the five text views in this order.
     */
    public MainFragmentBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatarView
            , LinearLayout headerLayout
            , LinearLayout contentLayout
            , LinearLayout footerLayout
            , RecyclerView listView
            , RecyclerView userListView
            , TextView titleView
            , TextView subtitleView
            , TextView userIdView
            , TextView userLevelView
            , TextView statusView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.userListView = userListView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.userIdView = userIdView;
        this.userLevelView = userLevelView;
        this.statusView = statusView;
    }

    /**
     * Returns the stored field directly.
     */
    public ImageListViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setPresenter(ImageListPresenter presenter);

    public abstract void setViewModel(ImageListViewModel viewModel);


}
