/*
 * Abstract binding for the shared title bar layout. The constructor passes the binding component,
 * root and observable count to ViewDataBinding and keeps the back, right and user icons, the
 * right-hand container, the frame and the two texts as final fields; layoutRoot is accepted but
 * not stored. ContactListBinding and EditNameBinding include it, call its two abstract setters
 * from executeBindings and invalidate it on full rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ActivityView;
import app.base.TitleModel;

public abstract class TitleBarBinding extends ViewDataBinding {
    public final ImageView mIvBack;
    public final ImageView mIvRight;
    public final ImageView mIvUserIcon;
    public final LinearLayout mLayoutRight;
    public final FrameLayout titleLayout;
    public final TextView mTvRight;
    public final TextView mTvTitle;
    public ActivityView mViewModel;
    public TitleModel mHandler;

    public TitleBarBinding(Object _bindingComponent, View root, int localFieldCount
        , FrameLayout layoutFrame
        , ImageView ivBack
        , ImageView ivRight
        , ImageView ivUserIcon
        , LinearLayout layoutRight
        , RelativeLayout layoutRoot
        , TextView tvRight
        , TextView tvTitle
    ) {
        super( _bindingComponent, root, localFieldCount);
        // The layoutFrame argument is kept under the name titleLayout.
        this.titleLayout = layoutFrame;
        this.mIvBack = ivBack;
        this.mIvRight = ivRight;
        this.mIvUserIcon = ivUserIcon;
        this.mLayoutRight = layoutRight;
        this.mTvRight = tvRight;
        this.mTvTitle = tvTitle;
    }

    public abstract void setViewModel(ActivityView viewModel);
    public abstract void setHandler(TitleModel handler);

}
