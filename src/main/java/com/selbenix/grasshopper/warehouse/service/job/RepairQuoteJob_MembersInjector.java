/*
 * Sets the injected orderInteractor field on RepairQuoteJob instances. injectMembers takes a
 * provider value on each call and passes it to the static injectOrderInteractor, which writes the
 * package-visible field.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairQuoteJob_MembersInjector implements MembersInjector<RepairQuoteJob> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  public RepairQuoteJob_MembersInjector(Provider<OrderInteractor> orderInteractorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
  }

  public static MembersInjector<RepairQuoteJob> create(
      Provider<OrderInteractor> orderInteractorProvider) {
    return new RepairQuoteJob_MembersInjector(orderInteractorProvider);
  }

  @Override
  public void injectMembers(RepairQuoteJob instance) {
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  public static void injectOrderInteractor(RepairQuoteJob instance,
      OrderInteractor orderInteractor) {
    // Plain field assignment; it replaces any value already set.
    instance.orderInteractor = orderInteractor;
  }
}
