/*
 * Loads a manifest's orders for the attached view and reports progress, results and errors back to
 * it. Loading starts each time a view is taken and can be repeated through loadOrderList. After a
 * successful load it also sends a notice through onError when there is no connection.
 */
package com.selbenix.grasshopper.warehouse.ui.order.list;

import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.OutdatedConnectionException;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

public class OrderListPresenter extends Presenter<OrderListPresenter.View> {

    @Inject
    OrderInteractor orderInteractor;

    @Inject
    ConnectorManager connectorManager;

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);

        // Every attach triggers a fresh load, so the list is re-requested when the view comes
        // back.
        loadOrderList();
    }

    public void loadOrderList() {
        // Progress shows on subscribe and hides once the stream ends in success or error. Results
        // arrive on the main thread, and bindUntilDestroy ties the subscription to the view's
        // lifetime.
        orderInteractor.getManifestOrders(getView().getManifestId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showProgress(true))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(orders -> {
                    // Hides progress right away rather than waiting for doAfterTerminate, which
                    // runs only after the stream ends.
                    getView().showProgress(false);
                    getView().onOpenOrderList(orders);

                    //If device is in offline mode, notify user, that list may be outdated
                    if (!connectorManager.isConnected()) {
                        // The offline notice is sent after the list is already displayed, so the
                        // user sees both.
                        getView().onError(new OutdatedConnectionException("No connection. Data might be outdated."));
                    }
                }, new UIErrorStrategyAction(getView().error()));
    }

    /**
     * getManifestId must have its value before a view is taken, because loading reads it
     * immediately.
     */
    public interface View extends ErrorViewFactory, BindView {

        String getManifestId();

        void onOpenOrderList(List<Order> orders);

        void showProgress(boolean show);

        void onError(Throwable e);
    }
}
