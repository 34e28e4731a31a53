/*
 * Adds a fixed pixel margin below every RecyclerView item and above the first item only, so there
 * is one margin between items and one at each end of the list.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

public class MarginItemDecorator extends RecyclerView.ItemDecoration {
    private int pixels;

    public MarginItemDecorator(int pixels) {
        this.pixels = pixels;
    }

    /**
     * Converts the dimension resource to whole pixels for the current screen density.
     */
    public MarginItemDecorator(Context context, @DimenRes int dimenRes) {
        this(context.getResources().getDimensionPixelSize(dimenRes));
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = pixels;

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = pixels;
        }
    }
}
