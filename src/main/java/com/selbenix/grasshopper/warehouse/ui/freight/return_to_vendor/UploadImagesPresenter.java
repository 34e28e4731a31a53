package com.selbenix.grasshopper.warehouse.ui.freight.return_to_vendor;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.StorageInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

import timber.log.Timber;

/**
 * Uploads the photos taken of a returned item to the item's order as RETURN_TO_VENDOR images.
 */
public class UploadImagesPresenter extends Presenter<UploadImagesPresenter.View> {

    @Inject
    StorageInteractor storageInteractor;

    @Inject
    OrderInteractor orderInteractor;

    @Inject
    LineItemInteractor lineItemInteractor;

    /**
     * Progress shows on subscribe and hides after success or error. The view hears of success
     * only when every photo has been uploaded.
     */
    public void uploadImages(String orderId, List<String> images) {
        orderInteractor.uploadImages(orderId, images, ImageType.RETURN_TO_VENDOR)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showProgress(true, R.string.uploading_images))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(() -> getView().onImagesUploaded(images.size()),
                        new UIErrorStrategyAction(getView().error(),
                                throwable -> Timber.e(throwable, "Cannot upload images of order %s", orderId)));
    }

    public interface View extends BindView, ErrorViewFactory {

        void showProgress(boolean show);

        void showProgress(boolean show, int messageRes);

        void onImagesUploaded(int count);
    }
}
