/*
 * Each time a view attaches, the presenter asks the order interactor for orders in the status the
 * view reports and passes the list to the view on the main thread. The progress bar is shown on
 * subscribe and hidden after the stream ends. The subscription is tied to the view's lifetime
 * through bindUntilDestroy. Errors reach the view's error factory through UIErrorStrategyAction.
 */
package com.selbenix.grasshopper.warehouse.ui.order.pending_order;

import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.BindFragmentView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.OutdatedConnectionException;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

/**
 * Loads the server's orders in the view's status and reports offline state after showing them.
 */
public class PendingOrdersPresenter extends Presenter<PendingOrdersPresenter.View> {

    @Inject
    OrderInteractor orderInteractor;

    @Inject
    ConnectorManager connectorManager;

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);

        // Runs on every attach, so a recreated view reloads the list.
        loadOrders();
    }

    /**
     * The status is read from the view at the time of the call, so a view must be attached;
     * getView() is called again inside each callback.
     */
    public void loadOrders() {
        orderInteractor.getOrderByStatus(getView().getStatus())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showProgress(true))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(orders -> {
                    // doAfterTerminate hides the bar only once the stream ends, so it is also
                    // hidden here as soon as a list arrives.
                    getView().showProgress(false);
                    getView().onOpenOrderList(orders);

                    //If device is in offline mode, notify user, that list may be outdated
                    if (!connectorManager.isConnected()) {
                        getView().onError(new OutdatedConnectionException("No connection. Data might be outdated."));
                    }
                }, new UIErrorStrategyAction(getView().error()));
    }

    /**
     * Contract for the fragment: besides the list callbacks, it supplies the error view and the
     * lifecycle binding that loadOrders uses.
     */
    public interface View extends ErrorViewFactory, BindFragmentView {

        Status getStatus();

        void onOpenOrderList(List<Order> orders);

        void showProgress(boolean show);

        void onError(Throwable e);
    }
}
