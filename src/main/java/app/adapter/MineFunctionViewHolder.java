/*
 * Caches the row's three views once at construction so bind can refill a recycled row without
 * further lookups; bind overwrites all three views, so it must run for every position the holder
 * shows.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import csom.ckaa.location.R;

/**
 * Row of the mine page list: icon, name and a divider that the last row hides.
 */
public class MineFunctionViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView nameView;
    public View lineView;

    public MineFunctionViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.iv_icon);
        nameView = itemView.findViewById(R.id.tv_name);
        lineView = itemView.findViewById(R.id.view_line);
    }

    public void bind(int iconRes, String name, boolean isLast) {
        // A zero resource id clears the icon instead of leaving the image from the row this holder
        // showed before.
        if (iconRes != 0)
            iconView.setImageResource(iconRes);
        else
            iconView.setImageDrawable(null);
        nameView.setText(name);
        lineView.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
