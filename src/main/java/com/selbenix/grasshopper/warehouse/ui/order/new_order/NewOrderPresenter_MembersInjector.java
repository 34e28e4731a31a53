/*
 * Fills the orderInteractor field of NewOrderPresenter: injectMembers gets one OrderInteractor
 * from the provider on each call and assigns it through the static injectOrderInteractor, which
 * also accepts a given instance. Because the field is package-private, this class has to share the
 * presenter's package.
 */
package com.selbenix.grasshopper.warehouse.ui.order.new_order;

import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrderPresenter_MembersInjector implements MembersInjector<NewOrderPresenter> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  public NewOrderPresenter_MembersInjector(Provider<OrderInteractor> orderInteractorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
  }

  public static MembersInjector<NewOrderPresenter> create(
      Provider<OrderInteractor> orderInteractorProvider) {
    return new NewOrderPresenter_MembersInjector(orderInteractorProvider);
  }

  @Override
  public void injectMembers(NewOrderPresenter instance) {
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  public static void injectOrderInteractor(NewOrderPresenter instance,
      OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }
}
