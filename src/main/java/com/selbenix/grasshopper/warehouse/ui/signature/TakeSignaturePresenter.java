/*
 * Submits a signed manifest verification for the attached view and reports the outcome back to it.
 * The view supplies the manifest id, verification type and complete flag at call time. The
 * presenter adds the current date as a string and the signature file, ManifestInteractor performs
 * the request, and results arrive on the Android main thread.
 */
package com.selbenix.grasshopper.warehouse.ui.signature;

import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Verification;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.util.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

public class TakeSignaturePresenter extends Presenter<TakeSignaturePresenter.View> {

    @Inject ManifestInteractor manifestInteractor;

    @Override
    protected void onTakeView(final View view) {
        super.onTakeView(view);
    }

    /**
     * Reads getView() at call time, so a view must be attached. Progress is shown on subscribe and
     * hidden when the stream terminates, and delivery is tied to the view's lifetime through
     * bindUntilDestroy.
     */
    void verifyManifest(final String signaturePath) {
        manifestInteractor.verifyManifestById(getView().getManifestId(), DateUtil.convertDateIntoString(new Date()),
                getView().isDoComplete(), new File(signaturePath), getView().getVerificationType())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showProgress(true))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(manifest -> getView().onManifestVerified(manifest),
                        new UIErrorStrategyAction(getView().error(), throwable -> {
                            getView().showProgress(false);
                            getView().onError(throwable);
                        })
                );
    }

    public interface View extends BindView, ErrorViewFactory {

        void showProgress(final boolean show);

        boolean isDoComplete();

        String getManifestId();

        Verification.VerificationType getVerificationType();

        void onError(final Throwable throwable);

        void onManifestVerified(final Manifest manifest);
    }
}
