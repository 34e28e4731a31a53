/*
 * Clones an order through OrderInteractor.cloneOrder and delivers the new Order or the error to
 * the attached view.
 */
package com.selbenix.grasshopper.warehouse.ui.order.new_order;

import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.model.OrderCloneType;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

public class NewOrderPresenter extends Presenter<NewOrderPresenter.View> {

	@Inject
	OrderInteractor orderInteractor;

	public void cloneOrder(String orderId, OrderCloneType type, String note, List<String> lineItemsIds) {
		// Callbacks run on the main thread; progress is shown on subscribe and hidden after
		// onOrderCloned or the error handler has run. The ErrorView is taken from the view when
		// cloneOrder is called and passed to UIErrorStrategyAction, which receives any failure.
		orderInteractor.cloneOrder(orderId, type, note, lineItemsIds)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> getView().showProgress(true))
				.doAfterTerminate(() -> getView().showProgress(false))
				.compose(getView().bindUntilDestroy())
				.subscribe(order -> getView().onOrderCloned(order),
						new UIErrorStrategyAction(getView().error()));
	}

	public interface View extends BindView, ErrorViewFactory {

		void showProgress(boolean show);

		void onOrderCloned(Order order);

	}

}
