package app.sos;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

import app.base.AbstractListAdapter;
import app.databinding.BaseSosContactBinding;

import com.ck.location.bean.SOSContacts;

import csom.ckaa.location.R;

/**
 * SOS contact rows (adapter_sos_contacts); a tap on a row's avatar goes to the contact listener.
 * The rows follow getData(): callers change that list and the list notifies the adapter.
 */
public class SosContactAdapter extends AbstractListAdapter<SOSContacts, BaseSosContactBinding> implements SosContactCallback {

    public SosContactListener contactListener;

    public SosContactAdapter(Context context) {
        super(context);
    }

    public void setContactListener(SosContactListener listener) {
        this.contactListener = listener;
    }

    public ObservableArrayList<SOSContacts> getData() {
        return getItems();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_sos_contacts;
    }

    @Override
    public void convert(BaseSosContactBinding binding, SOSContacts contact) {
        binding.setContact(contact);
        binding.setCallback(this);
        binding.executePendingBindings();
    }

    @Override
    public void onContactClick(SOSContacts contact) {
        if (contactListener != null) {
            contactListener.confirmDelete(contact);
        }
    }
}
