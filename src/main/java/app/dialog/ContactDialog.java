/*
 * Shows a full-width bottom sheet whose five rows share one click handler that switches on the
 * view id. The listener is set later through setListener; until then every click only closes the
 * sheet.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.base.BaseDialog;

import csom.ckaa.location.R;

/**
 * Bottom sheet of contact choices: online service, phone service, feedback, complaint, cancel.
 * Each row closes the sheet, then goes to the listener.
 */
public class ContactDialog extends BaseDialog implements View.OnClickListener {
    public ContactDialogListener listener;
    public Activity activity;

    public ContactDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_contact);
        // Gravity and size are applied to the window after the content is set, so the sheet spans
        // the screen width and sits at the bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_online_service).setOnClickListener(this);
        findViewById(R.id.tv_phone_service).setOnClickListener(this);
        findViewById(R.id.tv_feedback).setOnClickListener(this);
        findViewById(R.id.tv_complaint).setOnClickListener(this);
        findViewById(R.id.tv_contact_cancel).setOnClickListener(this);
    }

    public void setListener(ContactDialogListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every row, cancel included, closes the sheet even when no
        // listener is set.
        dismiss();
        if (listener == null)
            return;
        int id = v.getId();
        // The cancel row matches none of these ids, so it only dismisses.
        if (id == R.id.tv_online_service)
            listener.onOnlineService();
        else if (id == R.id.tv_phone_service)
            listener.onPhoneService();
        else if (id == R.id.tv_feedback)
            listener.onFeedback();
        else if (id == R.id.tv_complaint)
            listener.onComplaint();
    }
}
