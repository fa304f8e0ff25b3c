package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.care2.CareFriendView;

/**
 * Base binding for a list screen with back and forward buttons; layoutRoot is accepted but not
 * kept as a field.
 */
public abstract class FriendListBaseBinding extends ViewDataBinding {
    public final ImageView mIvBack;
    public final ImageView mIvForward;
    public final RecyclerView mRecyclerView;
    public final TextView mTvEmpty;
    public CareFriendView mHandler;

    /**
     * Argument order fixes which mapped view lands in which field; subclasses must pass views in
     * this order.
     */
    public FriendListBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , ImageView ivBack
        , ImageView ivForward
        , LinearLayout layoutRoot
        , RecyclerView recyclerView
        , TextView tvEmpty
    ) {
        super( _bindingComponent, root, localFieldCount);
        this.mIvBack = ivBack;
        this.mIvForward = ivForward;
        this.mRecyclerView = recyclerView;
        this.mTvEmpty = tvEmpty;
    }

    public abstract void setHandler(CareFriendView handler);

}
