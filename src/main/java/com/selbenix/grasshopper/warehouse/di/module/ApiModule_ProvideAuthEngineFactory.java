/*
 * Supplies AuthEngine by reading a Retrofit from its provider and passing it to
 * ApiModule.provideAuthEngine. get() caches nothing: every call fetches Retrofit again and builds
 * a new proxy, so single-instance behaviour depends on whatever wraps this factory. A null from
 * the module method becomes a NullPointerException carrying the message shown.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.api.AuthEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthEngineFactory implements Factory<AuthEngine> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthEngineFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthEngine get() {
    return provideAuthEngine(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthEngineFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthEngineFactory(module, retrofitProvider);
  }

  /**
   * Static entry for callers that already hold a Retrofit; it skips the provider but keeps the
   * null check.
   */
  public static AuthEngine provideAuthEngine(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAuthEngine(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
