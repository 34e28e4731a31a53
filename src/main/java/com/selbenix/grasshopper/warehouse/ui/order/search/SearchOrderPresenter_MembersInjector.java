/*
 * Dagger members injector that sets SearchOrderPresenter's single @Inject field, orderInteractor,
 * from a Provider on each injectMembers call. The static injectOrderInteractor writes a given
 * value directly, so the field must stay non-private and in this package.
 */
package com.selbenix.grasshopper.warehouse.ui.order.search;

import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchOrderPresenter_MembersInjector implements MembersInjector<SearchOrderPresenter> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  public SearchOrderPresenter_MembersInjector(Provider<OrderInteractor> orderInteractorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
  }

  public static MembersInjector<SearchOrderPresenter> create(
      Provider<OrderInteractor> orderInteractorProvider) {
    return new SearchOrderPresenter_MembersInjector(orderInteractorProvider);
  }

  @Override
  public void injectMembers(SearchOrderPresenter instance) {
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  public static void injectOrderInteractor(
      SearchOrderPresenter instance, OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }
}
