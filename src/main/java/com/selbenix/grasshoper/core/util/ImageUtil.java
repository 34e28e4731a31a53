package com.selbenix.grasshoper.core.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public final class ImageUtil {

    private ImageUtil() { }

    /**
     * Turns the photo by 90 degrees when its shape does not match the screen's orientation, e.g.
     * a landscape bitmap taken while the screen is portrait. Otherwise returns the same bitmap.
     */
    public static Bitmap rotateIfNeed(Context context, Bitmap bitmap) {
        boolean portraitScreen = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        boolean portraitBitmap = bitmap.getHeight() > bitmap.getWidth();
        boolean landscapeBitmap = bitmap.getWidth() > bitmap.getHeight();
        if ((portraitScreen && landscapeBitmap) || (!portraitScreen && portraitBitmap)) {
            Matrix matrix = new Matrix();
            matrix.postRotate(portraitScreen ? 90 : -90);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        }
        return bitmap;
    }

    /**
     * The largest power of two that keeps both decoded sides at or above the requested size, from
     * the bounds in options.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
