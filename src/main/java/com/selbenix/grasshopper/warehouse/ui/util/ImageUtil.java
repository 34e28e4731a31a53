/*
 * Copies a bitmap's raw pixels, row padding included, into an uncompressed byte array sized row
 * bytes times height.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class ImageUtil {

    private ImageUtil() { }

    public static byte[] convertBitmapToByteArray(Bitmap img) {
        ByteBuffer buffer = ByteBuffer.allocate(img.getRowBytes() * img.getHeight());

        img.copyPixelsToBuffer(buffer);

        return buffer.array();
    }
}
