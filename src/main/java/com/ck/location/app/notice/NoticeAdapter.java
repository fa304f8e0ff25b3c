/*
 * Binds each MessageItem of the notice list into one adapter_notice_item row through
 * BaseMessageItemBinding. The item and the shared MessagePresenter go to the layout's variables,
 * and the text, time, unread marker and friend-request state are set in code.
 */
package com.ck.location.app.notice;

import android.content.Context;
import android.view.View;

import app.base.AbstractListAdapter;
import app.databinding.BaseMessageItemBinding;
import app.message.MessagePresenter;
import app.util.TimeFormat;

import com.ck.location.bean.MessageItem;

import csom.ckaa.location.R;

/**
 * Notice rows (adapter_notice_item): title, text, time, unread dot; a friend request (type 1)
 * shows its state and, while waiting (status 0), the reject button.
 */
public class NoticeAdapter extends AbstractListAdapter<MessageItem, BaseMessageItemBinding> {

    public MessagePresenter presenter;

    public NoticeAdapter(Context context, MessagePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_notice_item;
    }

    @Override
    public void convert(BaseMessageItemBinding binding, MessageItem item) {
        binding.setItem(item);
        binding.setPresenter(presenter);
        binding.nameText.setText(item.getTitle());
        binding.contentText.setText(item.getMessage());
        binding.actionText.setText(TimeFormat.formatSmart(item.getCreated_at()));
        // The divider serves as the unread marker: it shows only when is_read is 0 and is gone for
        // any other value.
        binding.divider.setVisibility(item.getIs_read() == 0 ? View.VISIBLE : View.GONE);
        boolean request = item.getType() == 1;
        boolean waiting = request && item.getStatus() == 0;
        // Non-requests get an empty label. For type 1, statuses 1 and 2 each pick a fixed label,
        // and every other status, 0 included, gets the prompt to agree.
        binding.titleText.setText(!request ? "" : item.getStatus() == 1 ? "已同意" : item.getStatus() == 2 ? "已拒绝" : "点击同意");
        binding.subTitleText.setVisibility(waiting ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }
}
