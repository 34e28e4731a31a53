/*
 * Builds the HTTP stack. An OkHttpClient gets the same timeout for connect, write and read, plus
 * every non-null interceptor in the injected TypedInterceptor set. Two Retrofit instances then
 * share that client and Gson: one bound under the name root with the root-named base URL, and one
 * unqualified with the unqualified URL. Both get Gson conversion and the Rx error-handling call
 * adapter. InterceptorsModule and ApiUrlModule are included alongside this module.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.google.gson.Gson;
import com.selbenix.grasshopper.warehouse.data.api.error.RxErrorHandlingCallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(includes = {InterceptorsModule.class, ApiUrlModule.class})
public class NetworkModule {

	// Milliseconds: 60 * 1000 = 60000 ms, applied to connect, write and read alike.
	private static final long HTTP_TIMEOUT = 60 * 1000; //60 sec

	@Provides
	@Named("root") @Singleton
	public Retrofit provideRootRetrofit(@Named("root") String baseUrl,
	                                    OkHttpClient okHttpClient, Gson gson) {
		return createRetrofit(baseUrl, okHttpClient, gson);
	}

	@Provides
	@Singleton
	public Retrofit provideRetrofit(String baseUrl, OkHttpClient okHttpClient,
	                                Gson gson) {
		return createRetrofit(baseUrl, okHttpClient, gson);
	}

	@Provides @Singleton
	public OkHttpClient provideHttpClient(Set<TypedInterceptor> interceptors) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.connectTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS);
		builder.writeTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS);
		builder.readTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS);

		for (TypedInterceptor interceptor : interceptors) {
			// Null entries are skipped so they never reach the builder.
			if (interceptor == null) continue;
			// INTERCEPTOR entries become application interceptors that see each call once; any
			// other type becomes a network interceptor, which sees each network request, redirects
			// included.
			if (interceptor.type == TypedInterceptor.Type.INTERCEPTOR) {
				builder.addInterceptor(interceptor.interceptor);
			} else {
				builder.addNetworkInterceptor(interceptor.interceptor);
			}
		}
		return builder.build();
	}

	private Retrofit createRetrofit(String baseUrl, OkHttpClient okHttpClient,
	                                Gson gson) {
		// Retrofit rejects a malformed base URL, and a URL with a path must end in a slash, or
		// build throws IllegalArgumentException.
		return new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
				.build();
	}

}
