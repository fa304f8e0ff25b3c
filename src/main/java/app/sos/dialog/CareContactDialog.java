/*
 * A dialog that lists care friends by display name and reports the tapped friend to a
 * CareFriendSelectListener, then closes. onBind creates the empty adapter, so it must run before
 * setFriends, which fills it. The names list and the friends list share indexes, which is how a
 * tapped position maps back to a friend.
 */
package app.sos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.ViewDataBinding;

import app.databinding.ListViewBindingBase;

import com.ck.location.db.entity.UserCareFriend;

import csom.ckaa.location.R;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventTracker;

import app.base.BaseDialog;

public class CareContactDialog extends BaseDialog implements ListActions, AdapterView.OnItemClickListener {

    public ArrayAdapter<String> adapter;
    public CareFriendSelectListener listener;
    public List<UserCareFriend> careFriends;
    /**
     * The entry at index i labels careFriends entry i: its remark name, or its user name when the
     * remark is empty.
     */
    public List<String> names = new ArrayList<>();

    public CareContactDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_care_contact_list;
    }

    @Override
    public void onCancelClicked() {
        EventTracker.onEvent("sosAct_select_care_dialog_dismiss");
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EventTracker.onEvent("sosAct_select_care_dialog_list_click");
        // The position indexes careFriends directly. This works because the adapter holds the
        // names in the same order.
        UserCareFriend friend = careFriends.get(position);
        if (null != listener) {
            listener.onFriendSelected(friend);
        }
        dismiss();
    }

    @Override
    public void onBind(ViewDataBinding binding) {
        ListViewBindingBase contactBinding = (ListViewBindingBase) binding;
        contactBinding.setListActions(this);
        adapter = new ArrayAdapter<String>(context, R.layout.layout_textview, R.id.tv_content, new ArrayList<>());
        contactBinding.mListView.setAdapter(adapter);
        contactBinding.mListView.setOnItemClickListener(this);
    }

    /**
     * Stores the given list itself and rebuilds the labels from it; a null list would fail in the
     * loop. Example: remark "Dad" gives the label "Dad", and an empty remark with user name "abc"
     * gives "abc".
     */
    public void setFriends(List<UserCareFriend> friends) {
        careFriends = friends;
        names.clear();
        for (UserCareFriend friend : friends) {
            names.add(TextUtils.isEmpty(friend.getRemark_name()) ? friend.getUser_name() : friend.getRemark_name());
        }
        adapter.clear();
        adapter.addAll(names);
    }

    public void setListener(CareFriendSelectListener listener) {
        this.listener = listener;
    }

}
