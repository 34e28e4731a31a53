/*
 * Supplies the root-qualified Retrofit binding through NetworkModule.provideRootRetrofit. It
 * mirrors the unqualified Retrofit factory, except that the component wires baseUrlProvider to the
 * root-named URL, so the two Retrofit instances differ only in base URL.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRootRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Expected to carry the root-named base URL; wiring the unqualified one here would point root
   * calls at the other host.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * The same client as the unqualified Retrofit, so both follow identical timeouts and
   * interceptors.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRootRetrofitFactory(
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
    // Resolves URL, client and Gson on each call; nothing is cached in this class.
    return provideRootRetrofit(
        module, baseUrlProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRootRetrofitFactory create(
      NetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRootRetrofitFactory(
        module, baseUrlProvider, clientProvider, gsonProvider);
  }

  public static Retrofit provideRootRetrofit(
      NetworkModule module, String baseUrl, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNull(
        module.provideRootRetrofit(baseUrl, client, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
