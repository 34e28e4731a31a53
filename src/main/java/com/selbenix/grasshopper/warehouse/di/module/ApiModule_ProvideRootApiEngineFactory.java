/*
 * Supplies RootApiEngine by passing the Retrofit from its provider to
 * ApiModule.provideRootApiEngine. The factory knows nothing of the "root" qualifier; it uses
 * whichever Retrofit provider it is given, so wiring the wrong provider would silently aim the
 * engine elsewhere. Each get() builds a new proxy, and a null result raises a
 * NullPointerException.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.api.RootApiEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRootApiEngineFactory implements Factory<RootApiEngine> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRootApiEngineFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RootApiEngine get() {
    return provideRootApiEngine(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRootApiEngineFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRootApiEngineFactory(module, retrofitProvider);
  }

  public static RootApiEngine provideRootApiEngine(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideRootApiEngine(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
