package com.selbenix.grasshopper.warehouse.ui.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressWarnings("WeakerAccess")
public class FileUtil {

    private FileUtil() {
    }

    /**
     * Reads the URI data into the given file.
     *
     * @param resolver An instance of ContentResolver
     * @param uri The uri of the data to read.
     * @param existentFile destination file.
     * @return True if any data of the URI has been read. False
     *     otherwise.
     *
     * @throws IOException If the uri data cannot be read or the destination
     *    file cannot be written.
     */
    public static boolean readInputStream(ContentResolver resolver,
                                          Uri uri,
                                          File existentFile) throws IOException {
        InputStream in = null;
        OutputStream out = null;

        boolean readed = false;

        try {
            // The destination is opened, and truncated, before the source. If opening the URI
            // fails, the file is left empty.
            out = new FileOutputStream(existentFile);
            in = resolver.openInputStream(uri);
            // True only when at least one byte was copied. An empty source leaves readed false.
            if (copyLarge(in, out, new byte[8096]) > 0) {
                readed = true;
            }
        } finally {
            // Close failures are swallowed so they cannot replace an exception thrown by the copy.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // Silent
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // Silent
                }
            }
        }

        return readed;
    }


    /**
     * Copies until end of stream and closes neither stream. The count is a long so totals over 2
     * GB do not overflow.
     */
    public static long copyLarge(InputStream input, OutputStream output, byte[] buffer)
            throws IOException {
        long count = 0;
        int n;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Deletes the files in that directory if them start with the given prefix
     * @param directory root directory to purge
     * @param recursive whether delete files recursively on subdirs
     * @param filesPrefix if you want delete only files with that prefix otherwise all files will be deleted.
     */
    public static void deleteFiles(File directory, boolean recursive, String filesPrefix) {
        // To list files
        File[] filesList = directory.listFiles();
        // null when the directory does not exist or cannot be read: nothing to delete.
        if (filesList == null) return;

        for (File file : filesList) {
            if (file.isDirectory()) {
                // With recursive false, subdirectories are neither entered nor deleted.
                if (!recursive) continue;

                deleteFiles(file, recursive, filesPrefix);
            }

            // A directory is handled after its contents and is subject to the same prefix test.
            // File.delete only removes an empty directory, so one still holding non-matching files
            // stays.
            if (!TextUtils.isEmpty(filesPrefix)) {
                if (file.getName().startsWith(filesPrefix)) {
                    file.delete();
                }
            } else {
                file.delete();
            }
        }
    }

    /**
     * Gets the real path from a Uri;
     *
     * @param uri the uri.
     * @param resolver the context's content resolver
     * @return the real path or null if does not exists.
     */
    public static String getFilePathFromUri(Uri uri, ContentResolver resolver) {
        String filePath;
        // Asks the provider for the DATA column, which holds a file system path.
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = resolver.query(uri, projection, null, null, null);
        // A provider that is unavailable or does not know the uri gives no cursor.
        if (cursor == null) return null;
        try {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(projection[0]);
                // -1 when the provider does not expose the data column.
                filePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;

                // Check file size
                if (TextUtils.isEmpty(filePath)) {
                    filePath = null;
                } else {
                    final long fileSize = (new File(filePath)).length();
                    if (fileSize == 0) {
                        filePath = null;
                    }
                }
            } else {
                // Cursor is empty
                filePath = null;
            }
        } finally {
            cursor.close();
        }
        return filePath;
    }
}
