/*
 * Presenter that sends one status change for a scanned line item and reports the outcome to the
 * view. changeItemStatus delivers the interactor's result on the main thread and shows progress
 * from subscription until the stream ends. The updated order goes to onLineItemStatusChanged.
 * Errors go to a UIErrorStrategyAction built from the view's error view and its onError. The view
 * must be attached when changeItemStatus is called, because getView() is used while building the
 * chain.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.change_status;

import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

public class ChangeItemStatusPresenter extends Presenter<ChangeItemStatusPresenter.View> {
    public interface View extends BindView, ErrorViewFactory {
        void showProgress(boolean show);

        void onLineItemStatusChanged(Order order);
        void onError(Throwable e);
    }

    @Inject
    LineItemInteractor lineItemInteractor;

    public void changeItemStatus(String lineItemId, Status status) {
        // Observing on the main thread lets every callback touch the UI, and bindUntilDestroy ties
        // the request to the view's lifetime.
        lineItemInteractor.changeLineItemStatus(lineItemId, status)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showProgress(true))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(
                        order -> {
                            // Progress is hidden before the success callback, so the progress
                            // dialog is gone before the success dialog appears.
                            getView().showProgress(false);
                            getView().onLineItemStatusChanged(order);
                        },
                        new UIErrorStrategyAction(
                                getView().error(),
                                e -> getView().onError(e)
                        )
                );
    }
}
