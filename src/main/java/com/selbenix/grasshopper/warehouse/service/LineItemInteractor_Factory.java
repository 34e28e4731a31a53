/*
 * Dagger Factory that builds LineItemInteractor from three providers, one each for
 * LineItemRepository, ManifestRepository and OrderInteractor. The providers are stored at
 * construction, and get reads each of them and hands the results to newInstance, which calls the
 * package-private constructor. create does the same wiring as the public constructor, and
 * newInstance also builds an instance directly from ready objects without providers.
 */
package com.selbenix.grasshopper.warehouse.service;

import com.selbenix.grasshopper.warehouse.data.LineItemRepository;
import com.selbenix.grasshopper.warehouse.data.ManifestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LineItemInteractor_Factory implements Factory<LineItemInteractor> {
  private final Provider<LineItemRepository> lineItemRepositoryProvider;

  private final Provider<ManifestRepository> manifestRepositoryProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  public LineItemInteractor_Factory(
      Provider<LineItemRepository> lineItemRepositoryProvider,
      Provider<ManifestRepository> manifestRepositoryProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    this.lineItemRepositoryProvider = lineItemRepositoryProvider;
    this.manifestRepositoryProvider = manifestRepositoryProvider;
    this.orderInteractorProvider = orderInteractorProvider;
  }

  @Override
  public LineItemInteractor get() {
    // Every provider is called on each get and a new interactor is returned each time; whether the
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(
        lineItemRepositoryProvider.get(),
        manifestRepositoryProvider.get(),
        orderInteractorProvider.get());
  }

  public static LineItemInteractor_Factory create(
      Provider<LineItemRepository> lineItemRepositoryProvider,
      Provider<ManifestRepository> manifestRepositoryProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    return new LineItemInteractor_Factory(
        lineItemRepositoryProvider,
        manifestRepositoryProvider,
        orderInteractorProvider);
  }

  public static LineItemInteractor newInstance(
      LineItemRepository lineItemRepository,
      ManifestRepository manifestRepository,
      OrderInteractor orderInteractor) {
    return new LineItemInteractor(
        lineItemRepository,
        manifestRepository,
        orderInteractor);
  }
}
