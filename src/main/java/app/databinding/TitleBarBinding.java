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

/**
 * Base for the shared title bar layout; layoutRoot is accepted but not stored, so it is reachable
 * only through the root view.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
    public final ImageView mIvBack;
    public final ImageView mIvLeft;
    public final ImageView mIvRight;
    public final LinearLayout mLayoutTitle;
    public final FrameLayout titleLayout;
    public final TextView mTvTitle;
    public final TextView mTvRight;
    public ActivityView mViewModel;
    public TitleModel mHandler;

    /**
     * Argument order must match what subclasses pass in from their mapped bindings array, or the
     * views get the wrong casts.
     */
    public TitleBarBinding(Object _bindingComponent, View root, int localFieldCount
        , FrameLayout layoutFrame
        , ImageView ivBack
        , ImageView ivLeft
        , ImageView ivRight
        , LinearLayout layoutTitle
        , RelativeLayout layoutRoot
        , TextView tvTitle
        , TextView tvRight
    ) {
        super( _bindingComponent, root, localFieldCount);
        this.titleLayout = layoutFrame;
        this.mIvBack = ivBack;
        this.mIvLeft = ivLeft;
        this.mIvRight = ivRight;
        this.mLayoutTitle = layoutTitle;
        this.mTvTitle = tvTitle;
        this.mTvRight = tvRight;
    }

    public abstract void setViewModel(ActivityView viewModel);
    public abstract void setHandler(TitleModel handler);

}
