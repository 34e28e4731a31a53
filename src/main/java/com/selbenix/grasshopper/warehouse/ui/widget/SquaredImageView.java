/*
 * Image view measured as a square: onMeasure hands the width spec to both axes, so any height set
 * in layout is ignored.
 */
package com.selbenix.grasshopper.warehouse.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Width layout which keeps always WxW proportion
 */
public class SquaredImageView extends AppCompatImageView {
   public SquaredImageView(Context context) {
      super(context);
   }

   public SquaredImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public SquaredImageView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // In a cell exactly 120 px wide the view becomes 120 by 120, and the drawable fits that box
      // according to its scale type.
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
   }

}
