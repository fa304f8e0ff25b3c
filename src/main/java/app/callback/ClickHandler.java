package app.callback;

import android.view.View;

/**
 * Click listener that reports to its binding which of the binding's views was clicked, by the
 * source id it was made with.
 */
public class ClickHandler implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    public final ClickCallback callback;
    public final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // callback is not null-checked, so a null callback throws on the first click.
        callback.onClick(sourceId, view);
    }
}
