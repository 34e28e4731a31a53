/*
 * Sets the injected orderInteractor field on AssemblyQuoteJob instances. injectMembers fetches a
 * value from the provider on each call and passes it to the static injectOrderInteractor, which
 * writes the package-visible field directly.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssemblyQuoteJob_MembersInjector implements MembersInjector<AssemblyQuoteJob> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  public AssemblyQuoteJob_MembersInjector(Provider<OrderInteractor> orderInteractorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
  }

  /**
   * Static entry point for building the injector from its provider.
   */
  public static MembersInjector<AssemblyQuoteJob> create(
      Provider<OrderInteractor> orderInteractorProvider) {
    return new AssemblyQuoteJob_MembersInjector(orderInteractorProvider);
  }

  @Override
  public void injectMembers(AssemblyQuoteJob instance) {
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  public static void injectOrderInteractor(AssemblyQuoteJob instance,
      OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }
}
