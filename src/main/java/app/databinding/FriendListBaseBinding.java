package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.care2.CareFriendView;

/**
 * Base binding for a list screen with a usage button and a no-contact image; layoutRoot is
 * accepted but not kept as a field.
 */
public abstract class FriendListBaseBinding extends ViewDataBinding {
    public final ImageView mIvUsage;
    public final ImageView mIvNoContact;
    public final RecyclerView mRecyclerView;
    public final TextView mTvEmpty;
    /**
     * Not final and not set here; it stays null until setHandler runs.
     */
    public CareFriendView mHandler;

    /**
     * Argument order fixes which mapped view lands in which field; subclasses must pass views in
     * this order.
     */
    public FriendListBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , ImageView ivUsage
        , ImageView ivNoContact
        , LinearLayout layoutRoot
        , RecyclerView recyclerView
        , TextView tvEmpty
    ) {
        // localFieldCount is passed through unchanged; it is the number of observable slots the
        // subclass registers.
        super( _bindingComponent, root, localFieldCount);
        this.mIvUsage = ivUsage;
        this.mIvNoContact = ivNoContact;
        this.mRecyclerView = recyclerView;
        this.mTvEmpty = tvEmpty;
    }

    public abstract void setHandler(CareFriendView handler);

}
