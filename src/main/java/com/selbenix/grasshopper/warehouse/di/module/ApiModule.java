/*
 * Turns Retrofit instances into service proxies for four API interfaces, each kept as one
 * singleton per component. NetworkModule is included for the Retrofit bindings; three engines
 * share the unqualified Retrofit, while RootApiEngine uses the one qualified "root".
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.api.AuthEngine;
import com.selbenix.grasshopper.warehouse.data.api.ConfigsEngine;
import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.api.RootApiEngine;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module(includes = {NetworkModule.class})
public class ApiModule {
    @Provides
    @Singleton
    AuthEngine provideAuthEngine(Retrofit retrofit) {
        return retrofit.create(AuthEngine.class);
    }

    @Provides
    @Singleton
    DeliverightApiEngine provideDeliverightApiEngine(Retrofit retrofit) {
        return retrofit.create(DeliverightApiEngine.class);
    }

    @Provides
    @Singleton
    ConfigsEngine provideConfigsEngine(Retrofit retrofit) {
        return retrofit.create(ConfigsEngine.class);
    }

    @Provides
    @Singleton
    RootApiEngine provideRootApiEngine(@Named("root") Retrofit retrofit) {
        return retrofit.create(RootApiEngine.class);
    }
}
