/*
 * Base binding for a single-input dialog that holds the edit field and title text. The dialog
 * callback is kept in mViewModel, and subclasses assign it through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.popup.DialogCallback;

public abstract class InputBindingBase extends ViewDataBinding {
    public final EditText mInputEdit;
    public final TextView mTitleText;
    /**
     * Not final: it stays null until setViewModel runs.
     */
    public DialogCallback mViewModel;

    public InputBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputEdit
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mInputEdit = inputEdit;
        this.mTitleText = titleText;
    }
    public abstract void setViewModel(DialogCallback ViewModel);
}
