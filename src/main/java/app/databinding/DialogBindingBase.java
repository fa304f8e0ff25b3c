/*
 * Base binding for a two-button dialog. Subclasses pass in the cancel and submit buttons, the
 * title text and a relative layout, and these fields stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {
    public final android.widget.Button mBtnCancel;
    public final android.widget.Button mBtnSubmit;
    public final android.widget.RelativeLayout mRoot;
    public final TextView mTitleText;

    public DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnSubmit
        , android.widget.RelativeLayout root
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBtnCancel = btnCancel;
        this.mBtnSubmit = btnSubmit;
        this.mRoot = root;
        this.mTitleText = titleText;
    }
}
