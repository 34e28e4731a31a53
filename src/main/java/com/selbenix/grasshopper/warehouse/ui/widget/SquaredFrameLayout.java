/*
 * Forces the frame to be square by measuring with the width spec for both width and height, so any
 * height from layout params is ignored.
 */
package com.selbenix.grasshopper.warehouse.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Width layout which keeps always WxW proportion
 */
public class SquaredFrameLayout extends FrameLayout {

    public SquaredFrameLayout(Context context) {
        super(context);
    }

    public SquaredFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width spec of 300 px the frame measures 300 by 300; children are measured
        // under that same limit in both directions.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
