package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import csom.ckaa.location.R;

/**
 * Row of the settings list: name and a divider that the last row hides.
 */
public class SettingFunctionViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public View lineView;

    public SettingFunctionViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_name);
        lineView = itemView.findViewById(R.id.view_line);
    }

    public void bind(String name) {
        nameView.setText(name);
    }

    /**
     * Kept apart from bind, so the caller must call both; otherwise a recycled row keeps its old
     * divider state.
     */
    public void setLastItem(boolean isLast) {
        lineView.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
