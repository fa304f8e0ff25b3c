/*
 * Subclasses supply the layout for each view type and convert, which fills a row's binding from
 * its item; the adapter inflates one binding per holder and reads rows from the public items list.
 * A callback registered in the constructor turns each list change into the matching RecyclerView
 * notification, so callers edit items directly instead of calling notify methods.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over an ObservableArrayList of items, one data-bound layout per row.
 * The adapter follows its list: adding, removing or replacing items notifies the RecyclerView.
 */
public abstract class AbstractListAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<AbstractListAdapter.BindingViewHolder<B>> {

    public interface ItemClickListener<T> {
        void onItemClick(T item);
    }

    public Context mContext;
    public ObservableArrayList<T> items = new ObservableArrayList<>();
    public ItemClickListener<T> itemClickListener;

    public AbstractListAdapter(Context context) {
        mContext = context;
        // Only the list created with this adapter carries this callback, so assigning a new list
        // to the items field stops notifications; edit the existing list in place.
        items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                // A moved range is reported as a full refresh, since RecyclerView's move
                // notification takes a single from and to position rather than a range.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    public ObservableArrayList<T> getItems() {
        return items;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void convert(B binding, T item);

    @Override
    public BindingViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so the root's layout params are resolved against it.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getItemLayoutId(viewType), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<B> holder, int position) {
        // A holder recycled from another position gets a fresh convert call with its existing
        // binding, so convert must set every view it uses.
        convert(holder.binding, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
