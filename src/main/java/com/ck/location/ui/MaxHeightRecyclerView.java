/*
 * Caps the measured height by turning the height spec into AT_MOST maxHeight whenever a cap above
 * zero is set.
 */
package com.ck.location.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose height never exceeds maxHeight (pixels; 0 = no limit).
 */
public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Requests layout so the new cap applies at the next measure; assigning the public field
     * directly does not trigger this.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's spec is discarded entirely. With maxHeight 600, a parent allowing 1000
        // gives at most 600, and so does a parent that is EXACTLY 300.
        if (maxHeight > 0)
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
