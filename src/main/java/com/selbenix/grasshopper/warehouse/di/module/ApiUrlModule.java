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
     * Fixed value, independent of stored configuration.
     */
    @Provides
    @Named("root")
    @Singleton
    public String provideRootUrl() {
        return "http://secure.company.example";
    }
}
