/*
 * Drives the login screen through its View. When the view attaches, it migrates config and then
 * either goes straight on when a session exists or loads the company list. From there it moves
 * between the company and login steps as the user applies a company, logs in or switches company.
 * Work runs on RxJava streams observed on the main thread and tied to the view with
 * bindUntilDestroy, and results reach the screen through progress, mode and error callbacks. After
 * a company is applied the injected interactors are replaced from a new component.
 */
package com.selbenix.grasshopper.warehouse.ui.login;

import com.google.gson.JsonParseException;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.api.error.CommonError;
import com.selbenix.grasshopper.warehouse.data.exception.NetworkException;
import com.selbenix.grasshopper.warehouse.service.AuthInteractor;
import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

import timber.log.Timber;

public class LoginPresenter extends Presenter<LoginPresenter.View> {

    /**
     * Both interactors are injected from outside and injected again in applyCompany after a
     * company is applied.
     */
    @Inject
    AuthInteractor authInteractor;

    @Inject
    ConfigInteractor configInteractor;

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);
        // Migration must finish before the logged-in check, since andThen subscribes to isLoggedIn
        // only after migrate completes.
        configInteractor.migrate()
                .andThen(authInteractor.isLoggedIn())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(isLoggedIn -> {
                    if (isLoggedIn) {
                        view.onLoginComplete();
                    } else {
                        // On a first start the company step is shown; otherwise login mode opens
                        // after the companies load.
                        loadCompanies(configInteractor.isFirstStart());
                    }
                });
    }

    public void login(String userName, String password, boolean saveUserName) {
        authInteractor.login(userName, password, saveUserName)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().toggleShowProgress(true))
                .doAfterTerminate(() -> getView().toggleShowProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(user -> {
                            // The company lookup for the analytics event runs on its own, so
                            // onLoginComplete does not wait for it.
                            configInteractor.getSelectedCompany().subscribe(company -> {
                                getView().sendLoginEvent(company.name(), userName);
                            });
                            getView().onLoginComplete();
                        },
                        throwable -> {
                            NetworkException exception = (NetworkException) throwable;
                            Timber.e(exception);
                            // The message comes from the server's error body read as CommonError;
                            // if that body can't be read or parsed, the exception's own message is
                            // used, and with no response it stays empty.
                            String message = "";
                            if (exception.getResponse() != null) {
                                try {
                                    message = exception.getErrorBodyAs(CommonError.class).getMessage();
                                } catch (IOException | JsonParseException e) {
                                    e.printStackTrace();
                                    message = exception.getMessage();
                                }
                            }
                            getView().error().showError(message);
                        }
                );
    }

    private void loadCompanies(boolean goToChooseCompany) {
        configInteractor.loadCompanies(true)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindUntilDestroy())
                .doOnSubscribe(disposable -> {
                    getView().hideFields();
                    getView().toggleShowProgress(true);
                })
                .subscribe(response -> {
                    // goToChooseCompany picks the company step; otherwise the saved user name is
                    // loaded, and any failure of that lookup opens login mode with an empty name.
                    if (goToChooseCompany) {
                        getView().companyMode();
                    } else {
                        loginModeSingle()
                                .subscribe(savedUserName -> getView().loginMode(savedUserName), throwable -> getView().loginMode(null));
                    }
                    // An optional upgrade notice comes first: the required-upgrade dialog shows
                    // only when no notice is pending.
                    if (configInteractor.isNotifyAboutUpgrade()) {
                        getView().notifyAboutUpgrade(false, configInteractor.getAppUpgradeUrl());
                    } else if (configInteractor.isUpgradeRequired()) {
                        getView().notifyAboutUpgrade(true, configInteractor.getAppUpgradeUrl());
                    }
                }, throwable -> getView().onError(throwable));
    }

    /**
     * An empty saved username makes toSingle() fail with NoSuchElementException. applyCompany and
     * loadCompanies treat that as "no saved name".
     */
    private Single<String> loginModeSingle() {
        return configInteractor.savedUsername()
                .toSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindUntilDestroy());
    }

    public void switchCompany() {
        // Company mode is shown at once, then loadCompanies hides the fields under progress and
        // shows company mode again once the list has loaded.
        getView().companyMode();
        loadCompanies(true);
    }

    public void applyCompany(String companyName) {
        // The saved-name lookup starts only after the company has been applied.
        configInteractor.applyCompany(companyName)
                .andThen(loginModeSingle())
                .compose(getView().bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getView().hideFields();
                    getView().toggleShowProgress(true);
                })
                .subscribe(
                        savedUserName -> {
                            // Both this path and the no-saved-name path re-inject the interactors
                            // from a new subcomponent before showing login mode; any other error
                            // goes to onError without re-injecting.
                            App.getAppComponent().plus().inject(this);
                            getView().loginMode(savedUserName);
                        },
                        throwable -> {
                            // no saved user name for this company
                            if (throwable instanceof NoSuchElementException) {
                                App.getAppComponent().plus().inject(this);
                                getView().loginMode(null);
                            } else {
                                getView().onError(throwable);
                            }
                        });
    }

    public void openAppUrl() {
        // The url arrives on the main thread and opens through the view; a failure goes to
        // onError.
        configInteractor.getAppUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appUrl -> getView().openUrl(appUrl), throwable -> getView().onError(throwable));
    }

    /**
     * Implemented by LoginActivity; each call changes which step, progress state or message the
     * screen shows.
     */
    public interface View extends BindView, ErrorViewFactory {
        void toggleShowProgress(boolean show);

        void loginMode(String savedUsername);

        void companyMode();

        void hideFields();

        void notifyAboutUpgrade(boolean upgradeRequired, String appUrl);

        void sendLoginEvent(String companyName, String userName);

        void openUrl(String url);

        void onError(Throwable throwable);

        void onLoginComplete();
    }
}
