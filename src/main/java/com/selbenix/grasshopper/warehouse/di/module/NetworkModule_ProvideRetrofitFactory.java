/*
 * Supplies the unqualified Retrofit binding by resolving a base URL, an OkHttpClient and a Gson
 * from providers and passing them to NetworkModule.provideRetrofit. The factory stores no
 * Retrofit, so every get rebuilds unless the component scopes it.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Resolves the unqualified String binding, not the root-named base URL.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * Shares the client binding with the root Retrofit, so both use the same timeouts and
   * interceptors when it is scoped.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves the providers in the order URL, client, Gson, then builds.
    return provideRetrofit(
        module, baseUrlProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(
        module, baseUrlProvider, clientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(
      NetworkModule module, String baseUrl, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNull(
        module.provideRetrofit(baseUrl, client, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
