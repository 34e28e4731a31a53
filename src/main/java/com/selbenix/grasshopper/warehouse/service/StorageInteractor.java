/*
 * Wraps app-storage file work as RxJava sources that run on the io scheduler. downloadUri copies
 * the content behind a URI into a JPEG in the app's external pictures directory and logs any error
 * through EventLogger. clearDir deletes filtered files from a directory through FileUtil.
 */
package com.selbenix.grasshopper.warehouse.service;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.selbenix.grasshopper.warehouse.logger.EventLogger;
import com.selbenix.grasshopper.warehouse.ui.util.FileUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;

import javax.inject.Inject;

public class StorageInteractor {

    private final Context context;
    private final EventLogger eventLogger;

    @Inject
    StorageInteractor(Context context, EventLogger eventLogger) {
        this.context = context;
        this.eventLogger = eventLogger;
    }

    public Single<File> downloadUri(Uri uri, String category) {
        String filePath = FileUtil.getFilePathFromUri(uri, context.getContentResolver());
        // This check runs eagerly on the calling thread, before anything subscribes. A null path
        // becomes the empty path, which never exists, so an unresolvable URI fails at once with
        // FileNotFoundException.
        if (!new File(filePath == null ? "" : filePath).exists()) return Single.error(new FileNotFoundException("File not found"));
        return Single.
                fromCallable(() -> {
                    File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // The name is category, underscore, then the URI hash code: category "box"
                    // with hash 42 gives box_42.jpg. The same URI and category therefore reuse the
                    // same file.
                    File file = new File(dir, category + "_" + uri.hashCode() + ".jpg");
                    FileUtil.readInputStream(context.getContentResolver(), uri, file);
                    return file;
                })
                .doOnError(eventLogger::e)
                .subscribeOn(Schedulers.io());
    }


    public Completable clearDir(File dir, String filter) {
        return Completable
                .fromAction(() -> FileUtil.deleteFiles(dir, true, filter))
                .subscribeOn(Schedulers.io());
    }
}
