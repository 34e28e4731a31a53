/*
 * Presenter for the failed-item fragment's gallery images. It copies a picked URI into a file
 * through the storage interactor and reports the file's absolute path, or an error message, to the
 * view on the main thread. It also deletes a discarded image file, but only when the file lies
 * under the view's cache directory.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux.item;

import android.net.Uri;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.service.StorageInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindFragmentView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

import timber.log.Timber;

public class GalleryImagePresenter extends Presenter<GalleryImagePresenter.View> {
    @Inject
    StorageInteractor storageInteractor;

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);
    }

    public void processGalleryUri(Uri uri, String fileNamePrefix) {
        // The subscription ends on the fragment's DETACH event, so no callback reaches a detached
        // view.
        storageInteractor.downloadUri(uri, fileNamePrefix)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindUntilEvent(FragmentEvent.DETACH))
                .subscribe((file) -> getView().onGalleryImageProcessed(file.getAbsolutePath()),
                        (e) -> {
                            // The error is logged, and the user sees a fixed message instead of
                            // the exception.
                            Timber.e(e);
                            getView().onError(R.string.unable_to_process_selected_image);
                        });
    }

    public void deleteTempGalleryFile(String imagePath) {
        // This is a plain string prefix test. For example, with cache dir "/c", the path
        // "/c/failed_delux_A7.jpg" is deleted, while a path under another folder is left alone.
        if (imagePath.startsWith(getView().getCacheDir().toString())) {
            new File(imagePath).delete();
        }
    }

    public interface View extends BindFragmentView {
        void onError(int messageId);

        void onGalleryImageProcessed(String imagePath);

        File getCacheDir();
    }
}
