/*
 * Creates a manifest for the signed-in user. create gets the date from the view and the user from
 * AuthInteractor, then asks ManifestRepository for an open linehaul manifest in the user's default
 * region with the given route, truck and action type. Results arrive on the Android main thread,
 * progress shows from subscription until the request ends, and the chain is tied to the view's
 * lifetime through bindUntilDestroy. Success goes to onManifestCreated; a failure's message is
 * shown through the view's error view.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.create;

import androidx.annotation.NonNull;

import com.selbenix.grasshopper.warehouse.data.ManifestRepository;
import com.selbenix.grasshopper.warehouse.data.api.error.CommonError;
import com.selbenix.grasshopper.warehouse.data.exception.NetworkException;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.service.AuthInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

import timber.log.Timber;

public class CreateManifestPresenter extends Presenter<CreateManifestPresenter.View> {

    /**
     * CreateManifestPresenter_MembersInjector sets both fields, and they must be set before create
     * runs.
     */
    @Inject ManifestRepository manifestRepository;
    @Inject AuthInteractor authInteractor;

    @Override protected void onTakeView(CreateManifestPresenter.View view) {
        super.onTakeView(view);
    }

    public void create(@NonNull String route, @NonNull String truckNumber, Entry.ActionType actionType) {
        // The date is read once, when create is called, before the user request starts.
        Date date = getView().getDate();
        // flatMapSingle runs one repository create for each user emitted.
        authInteractor.user().
                flatMapSingle(user -> {
                    return manifestRepository.create(date,
                            user.getDefaultRegionId(),
                            Manifest.Type.LINEHAUL,
                            Manifest.Status.OPEN,
                            route, //route id
                            truckNumber, //truck id
                            actionType);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().toggleShowProgress(true))
                .doAfterTerminate(() -> getView().toggleShowProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(
                        manifest -> getView().onManifestCreated(manifest),
                        throwable -> {
                            NetworkException e = (NetworkException) throwable;
                            Timber.e(e);
                            // The message stays empty unless the exception carries a response. If
                            // the error body cannot be read as CommonError, the exception's own
                            // message is used instead.
                            String message = "";
                            if (e.getResponse() != null) {
                                try {
                                    CommonError body = e.getErrorBodyAs(CommonError.class);
                                    message = body.getMessage();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    message = e.getMessage();
                                }
                            }
                            getView().error().showError(message);
                        }
                );
    }

    /**
     * The activity implements this contract; bindUntilDestroy and error() come from the two
     * interfaces it extends.
     */
    public interface View extends BindView, ErrorViewFactory {
        void onManifestCreated(Manifest manifest);

        Date getDate();

        void onError(Throwable throwable);

        void toggleShowProgress(boolean show);
    }
}
