/*
 * Supplies the OkHttpClient binding by passing the multibound TypedInterceptor set to
 * NetworkModule.provideHttpClient. The set is resolved fresh on each get, so it reflects whatever
 * contributions the component has bound, such as the logger from InterceptorsModule.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Provider of the whole set rather than individual interceptors, so contributions can be added
   * without changing this class.
   */
  private final Provider<Set<TypedInterceptor>> interceptorsProvider;

  public NetworkModule_ProvideHttpClientFactory(
      NetworkModule module, Provider<Set<TypedInterceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // A new client would be built per call; reuse relies on the component scoping this factory.
    return provideHttpClient(module, interceptorsProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      NetworkModule module, Provider<Set<TypedInterceptor>> interceptorsProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, interceptorsProvider);
  }

  public static OkHttpClient provideHttpClient(
      NetworkModule module, Set<TypedInterceptor> interceptors) {
    return Preconditions.checkNotNull(
        module.provideHttpClient(interceptors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
