/*
 * Factory holding providers for ManifestRepository, AuthInteractor and LocationProvider; get reads
 * all three and passes them to newInstance, which calls the public constructor. create builds the
 * factory from the same three providers.
 */
package com.selbenix.grasshopper.warehouse.service;

import com.selbenix.grasshopper.warehouse.data.ManifestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManifestInteractor_Factory implements Factory<ManifestInteractor> {
  private final Provider<ManifestRepository> manifestRepositoryProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * Holds a Provider that yields the LocationProvider, read again on each get.
   */
  private final Provider<LocationProvider> locationProvider;

  public ManifestInteractor_Factory(
      Provider<ManifestRepository> manifestRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<LocationProvider> locationProvider) {
    this.manifestRepositoryProvider = manifestRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public ManifestInteractor get() {
    // Each call reads every provider and returns a new ManifestInteractor.
    return newInstance(
        manifestRepositoryProvider.get(), authInteractorProvider.get(), locationProvider.get());
  }

  public static ManifestInteractor_Factory create(
      Provider<ManifestRepository> manifestRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<LocationProvider> locationProvider) {
    return new ManifestInteractor_Factory(
        manifestRepositoryProvider, authInteractorProvider, locationProvider);
  }

  public static ManifestInteractor newInstance(
      ManifestRepository manifestRepository,
      AuthInteractor authInteractor,
      LocationProvider locationProvider) {
    return new ManifestInteractor(manifestRepository, authInteractor, locationProvider);
  }
}
