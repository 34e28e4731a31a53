/*
 * Fills the two @Inject fields of OrderActionPreviewPresenter. On each call, injectMembers takes
 * one StorageInteractor and one OrderInteractor from their providers and assigns them directly to
 * the package-visible fields. The static inject methods let each field be set on its own, and
 * create builds the injector from the two providers.
 */
package com.selbenix.grasshopper.warehouse.ui.order.preview;

import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.StorageInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActionPreviewPresenter_MembersInjector implements MembersInjector<OrderActionPreviewPresenter> {
  private final Provider<StorageInteractor> storageInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  public OrderActionPreviewPresenter_MembersInjector(
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    this.storageInteractorProvider = storageInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
  }

  public static MembersInjector<OrderActionPreviewPresenter> create(
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    return new OrderActionPreviewPresenter_MembersInjector(storageInteractorProvider, orderInteractorProvider);
  }

  @Override
  public void injectMembers(OrderActionPreviewPresenter instance) {
    // Whether get() returns a new or a shared instance depends on how each provider is scoped.
    injectStorageInteractor(instance, storageInteractorProvider.get());
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  public static void injectStorageInteractor(OrderActionPreviewPresenter instance,
      StorageInteractor storageInteractor) {
    instance.storageInteractor = storageInteractor;
  }

  public static void injectOrderInteractor(OrderActionPreviewPresenter instance,
      OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }
}
