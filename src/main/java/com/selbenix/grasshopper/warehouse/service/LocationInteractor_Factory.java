/*
 * Factory that holds one GeolocationRepository provider and builds a LocationInteractor from it
 * through newInstance, which calls the package-private constructor.
 */
package com.selbenix.grasshopper.warehouse.service;

import com.selbenix.grasshopper.warehouse.data.GeolocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationInteractor_Factory implements Factory<LocationInteractor> {
  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  public LocationInteractor_Factory(Provider<GeolocationRepository> geolocationRepositoryProvider) {
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
  }

  @Override
  public LocationInteractor get() {
    // Reads the provider and constructs a new interactor on every call.
    return newInstance(geolocationRepositoryProvider.get());
  }

  public static LocationInteractor_Factory create(
      Provider<GeolocationRepository> geolocationRepositoryProvider) {
    return new LocationInteractor_Factory(geolocationRepositoryProvider);
  }

  public static LocationInteractor newInstance(GeolocationRepository geolocationRepository) {
    return new LocationInteractor(geolocationRepository);
  }
}
