/*
 * Runs the order search. When it takes a view it subscribes to the view's query stream, shows
 * progress for each query and looks orders up through OrderInteractor.query. It reports the list
 * or an empty result back on the main thread. The subscription lasts until the view's
 * bindUntilDestroy ends it.
 */
package com.selbenix.grasshopper.warehouse.ui.order.search;

import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

public class SearchOrderPresenter extends Presenter<SearchOrderPresenter.View> {

    @Inject OrderInteractor orderInteractor;

    /**
     * Nucleus calls this whenever a view is attached, so each attached view gets its own search
     * subscription.
     */
    @Override protected void onTakeView(View view) {
        super.onTakeView(view);
        // switchMap drops a pending lookup when a newer query arrives, so only the latest result
        // is shown. The query is trimmed before lookup. A failed lookup is shown and ends only
        // that lookup, so later text is still queried.
        view.searchObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(query ->
                getView().showProgress(true))
            .switchMap(query -> orderInteractor.query(query.trim(), null, false)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new UIErrorStrategyAction(getView().error(), throwable -> getView().showProgress(false)))
                .onErrorResumeNext(Observable.<List<Order>>empty()))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(getView().bindUntilDestroy())
            .subscribe(
                orders -> {
                    // Progress is hidden before either branch, so the empty path and the loaded
                    // path both end with the spinner gone.
                    getView().showProgress(false);
                    if (orders == null || orders.isEmpty()) {
                        getView().onEmptyList();
                    } else {
                        getView().onOrdersLoaded(orders);
                    }
                },
                new UIErrorStrategyAction(getView().error(), throwable -> {
                    // This handler runs only if the query stream itself fails, because lookup
                    // errors are absorbed inside switchMap; such a failure ends the search
                    // subscription.
                    getView().showProgress(false);
                })
            );
    }

    public interface View extends ErrorViewFactory, BindView {
        Observable<String> searchObservable();
        void showProgress(boolean visible);
        void onError(Throwable error);
        void onEmptyList();
        void onOrdersLoaded(List<Order> data);
    }
}
