/*
 * Finds the order that contains a scanned line-item id and decides what the view shows. verifyItem
 * subscribes to OrderInteractor.getOrderByLineItemId, delivers results on the main thread, wraps
 * the lookup in showProgress(true) and showProgress(false), and binds the subscription to the
 * view's lifetime. On success it warns when ConnectorManager reports no connection. It then
 * rejects a matching line item whose status differs from the required one, and otherwise passes
 * the order to onOrderLoaded. Failures go through UIErrorStrategyAction to the view's error sink.
 */
package com.selbenix.grasshopper.warehouse.ui.order.scan;

import android.text.TextUtils;
import android.util.Log;

import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ConnectionException;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.OutdatedConnectionException;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

import timber.log.Timber;

public class ScanOrderPresenter extends Presenter<ScanOrderPresenter.View> {

    @Inject OrderInteractor orderInteractor;
    @Inject ConnectorManager connectorManager;

    @Override protected void onTakeView(View view) {
        super.onTakeView(view);
    }

    /**
     * orderStatus may be null, which means any line-item status is accepted.
     */
    void verifyItem(String input, Status orderStatus) {
        Log.i("ScanOrderPresenter", "verifyItem: " + input);
        orderInteractor.getOrderByLineItemId(input)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showProgress(true))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(order -> {
                    // The offline warning does not end the handler: the status check and
                    // onOrderLoaded still run, so the view can get onError and then onOrderLoaded
                    // for the same scan.
                    if (!connectorManager.isConnected())
                        getView().onError(new OutdatedConnectionException("No connection. Data might be outdated."));
                    if (orderStatus != null) {
                        // Only line items whose id equals the scanned input are checked, and if
                        // none matches the order is still accepted. Example: with required status
                        // A and a matching item in status B, the view gets onWrongStatus and the
                        // method returns before onOrderLoaded.
                        for (LineItem lineItem : order.getLineItems()) {
                            if (TextUtils.equals(lineItem.getId(), input)) {
                                if (!orderStatus.equals(lineItem.getStatus())) {
                                    getView().onWrongStatus();
                                    return;
                                }
                            }
                        }
                    }
                    getView().onOrderLoaded(order);
                }, new UIErrorStrategyAction(getView().error(), throwable -> {
                    Timber.e(throwable, "Cannot find order with id: %s", input);
                }) {
                    @Override public void accept(Throwable throwable) throws Exception {
                        // A NoSuchElementException from the lookup is rewrapped as a
                        // ConnectionException that keeps the original as its cause, then the base
                        // action handles it along with the logging lambda.
                        if (throwable instanceof NoSuchElementException)
                            throwable = new ConnectionException("Check your internet connection", throwable);
                        super.accept(throwable);
                    }
                });
    }

    /**
     * Implemented by ScanOrderActivity; BindView contributes bindUntilDestroy and ErrorViewFactory
     * contributes error().
     */
    public interface View extends BindView, ErrorViewFactory {
        void showProgress(boolean visible);
        void onError(Throwable e);
        void onOrderLoaded(Order order);
        void onWrongStatus();
    }
}
