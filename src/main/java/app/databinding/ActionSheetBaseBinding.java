/*
 * Abstract binding base for an action sheet layout that keeps a public ActionSheetPresenter field
 * and requires subclasses to implement setViewModel for that same presenter type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionSheetBaseBinding extends ViewDataBinding {
    public app.presenter.ActionSheetPresenter presenter;

    public ActionSheetBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(app.presenter.ActionSheetPresenter viewModel);
}
