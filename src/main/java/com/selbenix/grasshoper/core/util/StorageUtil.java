package com.selbenix.grasshoper.core.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StorageUtil {

    private static final int JPEG_QUALITY = 90;

    private StorageUtil() { }

    /**
     * A file of that name in the app's cache dir, where the screens clear captured photos by
     * prefix.
     */
    public static File getPathFileByName(Context context, String fileName) {
        return new File(context.getCacheDir(), fileName);
    }

    /**
     * Writes the bitmap as JPEG. Returns null on success, or the error message.
     */
    public static String savePhoto(File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                return "Unable to compress image into " + file.getName();
            }
            return null;
        } catch (IOException e) {
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }
}
