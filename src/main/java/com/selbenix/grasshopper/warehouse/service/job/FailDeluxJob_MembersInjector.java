/*
 * Sets the injected orderInteractor field on FailDeluxJob instances. injectMembers takes a value
 * from the provider on each call and passes it to the static injectOrderInteractor, which assigns
 * the field directly.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FailDeluxJob_MembersInjector implements MembersInjector<FailDeluxJob> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  public FailDeluxJob_MembersInjector(Provider<OrderInteractor> orderInteractorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
  }

  public static MembersInjector<FailDeluxJob> create(
      Provider<OrderInteractor> orderInteractorProvider) {
    return new FailDeluxJob_MembersInjector(orderInteractorProvider);
  }

  @Override
  public void injectMembers(FailDeluxJob instance) {
    // A fresh provider value is fetched on every injection rather than cached here.
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  public static void injectOrderInteractor(FailDeluxJob instance,
      OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }
}
