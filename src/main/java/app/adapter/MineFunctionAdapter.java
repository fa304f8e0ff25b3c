/*
 * Shows MeFunctionItem entries as rows with an icon and a name, flags the last row, and reports
 * taps to a MineFunctionListener by item name. Each bound row stores its item's name as the view
 * tag and shares this adapter as its click listener, so onClick reads the name back from the tag.
 * setItems copies the given list into the adapter's own list and redraws every row.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MineFunctionViewHolder;
import app.listener.MineFunctionListener;
import app.util.AppContextHolder;

import com.ck.location.bean.MeFunctionItem;

import csom.ckaa.location.R;

import java.util.ArrayList;
import java.util.List;

public class MineFunctionAdapter extends RecyclerView.Adapter<MineFunctionViewHolder> implements View.OnClickListener {
    public List<MeFunctionItem> items = new ArrayList<>();
    public MineFunctionListener listener;

    public MineFunctionAdapter(MineFunctionListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MineFunctionViewHolder holder, int position) {
        // The third argument is true only at the final position; with 4 items, only position 3 is
        // marked last.
        holder.bind(items.get(position).getIconImgId(), items.get(position).getName(), (position == (items.size() -1)));
        // onClick reads this tag, so two items with the same name report the same name.
        holder.itemView.setTag(items.get(position).getName());
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public MineFunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineFunctionViewHolder(AppContextHolder.inflate(R.layout.adapter_mine_function_item, parent));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list leaves the current items in place, while an empty list clears them.
     */
    public void setItems(List<MeFunctionItem> list){
        if (null != list){
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        String name = (String) v.getTag();
        if (listener != null){
            listener.onFunctionClick(name);
        }
    }
}
