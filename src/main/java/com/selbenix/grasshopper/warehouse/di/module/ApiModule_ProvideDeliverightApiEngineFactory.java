/*
 * Supplies DeliverightApiEngine, the engine the application component also exposes directly, by
 * giving the Retrofit from its provider to ApiModule.provideDeliverightApiEngine. The factory
 * stores only the module and the provider; every get() resolves Retrofit again and creates a new
 * proxy, so reuse depends on the code wrapping it. A null from the module is turned into a
 * NullPointerException with the message shown.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideDeliverightApiEngineFactory
    implements Factory<DeliverightApiEngine> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDeliverightApiEngineFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliverightApiEngine get() {
    return provideDeliverightApiEngine(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideDeliverightApiEngineFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDeliverightApiEngineFactory(module, retrofitProvider);
  }

  public static DeliverightApiEngine provideDeliverightApiEngine(
      ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideDeliverightApiEngine(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
