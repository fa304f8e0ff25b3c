/*
 * Dialog that offers two ways to add an SOS contact. The layout binding receives the dialog as its
 * presenter, so its clicks land on these callback methods. Each choice logs an analytics event,
 * forwards to the listener if one is set, then closes.
 */
package app.sos.dialog;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.databinding.PresenterItemBinding;

import csom.ckaa.location.R;

import app.analytics.EventTracker;

import app.base.BaseDialog;

public class NewContactTypeDialog extends BaseDialog implements NewContactTypeCallback {

    public NewContactTypeListener listener;

    public NewContactTypeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_contact_type;
    }

    @Override
    public void onCancelClicked() {
        EventTracker.onEvent("sosAct_new_contact_dialog_dismiss");
        dismiss();
    }

    @Override
    public void onFromPhone() {
        EventTracker.onEvent("sosAct_new_contact_dialog_from_phone");
        if (null != listener) {
            listener.onFromPhone();
        }
        // Closing through onCancelClicked also logs the dismiss event, so every choice records two
        // events.
        onCancelClicked();
    }

    @Override
    public void onFromCare() {
        EventTracker.onEvent("sosAct_new_contact_dialog_from_care");
        if (null != listener)
            listener.onFromCare();
        onCancelClicked();
    }

    @Override
    public void onBind(ViewDataBinding binding) {
        PresenterItemBinding presenterItemBinding = (PresenterItemBinding) binding;
        presenterItemBinding.setPresenter(this);
    }

    public void setListener(NewContactTypeListener listener) {
        this.listener = listener;
    }
}
