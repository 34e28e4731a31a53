package com.selbenix.grasshopper.warehouse.ui.profile;

import com.selbenix.grasshopper.warehouse.data.model.user.User;
import com.selbenix.grasshopper.warehouse.service.AuthInteractor;
import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindFragmentView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

/**
 * Shows the stored user and the selected company, and logs the user out.
 */
public class ProfilePresenter extends Presenter<ProfilePresenter.View> {

    @Inject
    AuthInteractor authInteractor;

    @Inject
    ConfigInteractor configInteractor;

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);

        // The stored user stream stays open, so only its current value is taken; otherwise every
        // attach of the view would add one more open subscription.
        authInteractor.user()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(user -> getView().setUser(user), new UIErrorStrategyAction(view.error()));

        configInteractor.getSelectedCompany()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(company -> getView().setCompanyName(company.name()), new UIErrorStrategyAction(view.error()));
    }

    /**
     * The server logout runs first; the session is cleared only when it completes, and only then
     * the view goes to login. On error the user stays logged in.
     */
    public void logout() {
        authInteractor.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showProgress(true))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(() -> getView().onLoggedOut(), new UIErrorStrategyAction(getView().error()));
    }

    public interface View extends BindFragmentView, ErrorViewFactory {

        void setUser(User user);

        void setCompanyName(String companyName);

        void showProgress(boolean show);

        void onLoggedOut();
    }
}
