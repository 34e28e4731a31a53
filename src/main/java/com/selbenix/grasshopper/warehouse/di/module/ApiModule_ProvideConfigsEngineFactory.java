/*
 * Supplies ConfigsEngine by handing the Retrofit from its provider to
 * ApiModule.provideConfigsEngine. Nothing is stored between calls, so each get() asks the provider
 * again and returns a fresh proxy; single-instance behaviour has to come from an outer holder. A
 * null result is rejected with a NullPointerException instead of being passed on.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.api.ConfigsEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideConfigsEngineFactory implements Factory<ConfigsEngine> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConfigsEngineFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigsEngine get() {
    return provideConfigsEngine(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideConfigsEngineFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConfigsEngineFactory(module, retrofitProvider);
  }

  /**
   * The module instance is passed in explicitly, so this static form works without building a
   * factory object.
   */
  public static ConfigsEngine provideConfigsEngine(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideConfigsEngine(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
