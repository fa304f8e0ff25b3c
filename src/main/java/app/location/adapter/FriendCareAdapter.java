/*
 * Shows each cared-for friend as one text row and hands a tapped row's friend to an optional
 * selection listener. convert gives each row binding its list index and this adapter as the
 * handler, so a tap comes back to onItemClick with that index, which is looked up in items again.
 */
package app.location.adapter;

import app.databinding.CounterBaseBinding;

import android.content.Context;
import android.text.TextUtils;

import com.ck.location.db.entity.UserCareFriend;

import csom.ckaa.location.R;

import app.sos.dialog.CareFriendSelectListener;
import app.base.AbstractListAdapter;
import app.remind.CounterHandler;

public class FriendCareAdapter extends AbstractListAdapter<UserCareFriend, CounterBaseBinding>
        implements CounterHandler {
    public CareFriendSelectListener listener;

    public FriendCareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.layout_textview;
    }

    @Override
    public void convert(CounterBaseBinding binding, final UserCareFriend care) {
        // Prefer the remark name, fall back to the user name
        binding.textView.setText(TextUtils.isEmpty(care.getRemark_name()) ?
                care.getUser_name() : care.getRemark_name());
        // indexOf returns the first equal element, so with duplicate friends every copy's row
        // reports the first copy's index.
        binding.setValue(items.indexOf(care));
        binding.setHandler(this);
        binding.executePendingBindings();
    }

    public void setListener(CareFriendSelectListener i) {
        listener = i;
    }

    @Override
    public void onItemClick(int position) {
        if (listener != null)
            listener.onFriendSelected(items.get(position));
    }
}
