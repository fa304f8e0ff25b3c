/*
 * Shows a list of plain strings as setting rows, marks the last row, and reports taps to a
 * SettingFunctionListener by the row's text, which is kept as the view tag. The adapter keeps the
 * caller's list object without copying it and has no setter, so content changes show only after
 * the caller notifies the adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SettingFunctionViewHolder;
import app.listener.SettingFunctionListener;
import app.util.AppContextHolder;

import csom.ckaa.location.R;

import java.util.List;

public class SettingFunctionAdapter extends RecyclerView.Adapter<SettingFunctionViewHolder> implements View.OnClickListener {
    /**
     * getItemCount calls size on this list, so the constructor needs a non-null list.
     */
    public List<String> items;
    public SettingFunctionListener listener;

    public SettingFunctionAdapter(List<String> itemList, SettingFunctionListener listener){
        items = itemList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SettingFunctionViewHolder holder, int position) {
        holder.bind(items.get(position));
        // True only for the final position; with 3 strings, only position 2 gets the last-item
        // style.
        holder.setLastItem(position == (items.size()-1));
        holder.itemView.setTag(items.get(position));
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public SettingFunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingFunctionViewHolder(AppContextHolder.inflate(R.layout.adapter_setting_function_item, parent));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // The cast relies on the String tag set in onBindViewHolder.
        String name = (String) view.getTag();
        if (listener != null){
            listener.onFunctionClick(name);
        }
    }
}
