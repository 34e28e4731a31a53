/*
 * Builds a LocationProvider for Dagger from an injected Context provider.
 */
package com.selbenix.grasshopper.warehouse.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationProvider_Factory implements Factory<LocationProvider> {
  private final Provider<Context> contextProvider;

  public LocationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProvider get() {
    // Each call reads a Context from the provider and constructs a new LocationProvider; nothing
    // is reused.
    return newInstance(contextProvider.get());
  }

  public static LocationProvider_Factory create(Provider<Context> contextProvider) {
    return new LocationProvider_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the provider without going through a Provider.
   */
  public static LocationProvider newInstance(Context context) {
    return new LocationProvider(context);
  }
}
