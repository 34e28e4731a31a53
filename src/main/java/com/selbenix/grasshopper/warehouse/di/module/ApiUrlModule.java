package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.storage.ConfigInternalStorage;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ApiUrlModule {

    /**
     * The URL is read from storage once per component, so a later change to baseUrl is not seen
     * until the component is rebuilt.
     */
    @Provides
    @Singleton
    public String provideCompanyBasedUrl(ConfigInternalStorage configInternalStorage) {
        return configInternalStorage.baseUrl();
    }


    /**
     * Independent of stored configuration. The system property warehouse.rootUrl overrides the
     * default, so runs and tests can point it at a local server.
     */
    @Provides
    @Named("root")
    @Singleton
    public String provideRootUrl() {
        return System.getProperty("warehouse.rootUrl", "https://secure.company.example");
    }
}
