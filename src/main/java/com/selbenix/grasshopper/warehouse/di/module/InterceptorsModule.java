/*
 * Contributes an OkHttp logging interceptor into the TypedInterceptor set that NetworkModule reads
 * when it builds its client.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

import okhttp3.logging.HttpLoggingInterceptor;

@Module
public class InterceptorsModule {

    @Provides @IntoSet @Singleton
    public TypedInterceptor provideHttpLogger() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs request and response lines only, without headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // INTERCEPTOR makes NetworkModule register it as an application interceptor.
        return new TypedInterceptor(interceptor, TypedInterceptor.Type.INTERCEPTOR);
    }

}
