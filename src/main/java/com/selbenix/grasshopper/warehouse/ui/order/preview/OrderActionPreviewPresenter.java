/*
 * Runs the background work for the photo preview screen and reports back through the View
 * interface. processGalleryUri copies a picked image via StorageInteractor and hands its path to
 * the view. dispose and inspect submit the order action via OrderInteractor and show progress
 * while it runs. On success they clear the helper's intent and the cached files with the view's
 * prefix, then call onCompleted. Each stream observes on the main thread, is bound to the view's
 * destroy, and sends errors to the view's error display.
 */
package com.selbenix.grasshopper.warehouse.ui.order.preview;

import android.net.Uri;

import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.StorageInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.order.OrderActionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

import timber.log.Timber;

public class OrderActionPreviewPresenter extends Presenter<OrderActionPreviewPresenter.View> {

    @Inject
    StorageInteractor storageInteractor;
    @Inject
    OrderInteractor orderInteractor;

    public void processGalleryUri(Uri uri) {
        storageInteractor.downloadUri(uri, getView().getFileNamePrefix())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(getView().bindUntilDestroy())
            .subscribe(file -> getView().onGalleryImageProcessed(file.getAbsolutePath()),
                new UIErrorStrategyAction(getView().error(),
                    throwable -> Timber.e(throwable)));
    }

    public void deleteTempGalleryFile(String path) {
        // Only paths that start with the view's cache directory are deleted; any other path is
        // left in place.
        if (path.startsWith(getView().getCacheDir().toString())) {
            new File(path).delete();
        }
    }

    public void dispose(String orderId, List<String> photos, String signature, String notes) {
        orderInteractor.disposeOrder(orderId, photos, signature, notes)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> getView().showProgress(true))
            .doAfterTerminate(() -> getView().showProgress(false))
            .compose(getView().bindUntilDestroy())
            .subscribe(order -> {
                    // The helper's intent and the prefixed cache files are cleared before the view
                    // navigates away.
                    OrderActionHelper.clearIntent();
                    storageInteractor.clearDir(getView().getCacheDir(), getView().getFileNamePrefix());
                    getView().onCompleted(order);
                },
                new UIErrorStrategyAction(getView().error()));
    }

    public void inspect(String orderId, List<String> photos) {
        orderInteractor.inspectOrder(orderId, photos)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> getView().showProgress(true))
            .doAfterTerminate(() -> getView().showProgress(false))
            .compose(getView().bindUntilDestroy())
            .subscribe(order -> {
                    OrderActionHelper.clearIntent();
                    storageInteractor.clearDir(getView().getCacheDir(), getView().getFileNamePrefix());
                    getView().onCompleted(order);
                },
                new UIErrorStrategyAction(getView().error()));
    }

    /**
     * The activity implements these callbacks. getCacheDir matches the Context method, so the
     * activity satisfies it with no extra code.
     */
    public interface View extends BindView, ErrorViewFactory {

        void showProgress(boolean show);

        void onGalleryImageProcessed(String imagePath);

        File getCacheDir();

        String getFileNamePrefix();

        void onError(int messageId);

        void onCompleted(Order order);
    }
}
