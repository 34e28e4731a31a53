// Stand-in for io.paperdb.Paper (not served here): a key-value store kept in files under the app's files dir.
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {
    private static final String DEFAULT_BOOK = "io.paperdb";

    private static File root;
    private static Book defaultBook;

    public static void init(Context context) {
        root = context.getFilesDir();
        defaultBook = null;
    }

    public static synchronized Book book() {
        if (root == null) {
            throw new IllegalStateException("Paper.init(context) has not been called");
        }
        if (defaultBook == null) {
            defaultBook = new Book(new File(root, DEFAULT_BOOK));
        }
        return defaultBook;
    }
}
