/*
 * Supplies the base URL String by taking ConfigInternalStorage from its provider and returning its
 * baseUrl() through ApiUrlModule. Nothing is cached here, so each get() reads storage again; a
 * stored value that changes between calls shows up in later results unless an outer holder keeps
 * the first one. A null base URL fails at once with a NullPointerException instead of reaching
 * code that builds requests from it.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.storage.ConfigInternalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiUrlModule_ProvideCompanyBasedUrlFactory implements Factory<String> {
  private final ApiUrlModule module;

  private final Provider<ConfigInternalStorage> configInternalStorageProvider;

  public ApiUrlModule_ProvideCompanyBasedUrlFactory(
      ApiUrlModule module, Provider<ConfigInternalStorage> configInternalStorageProvider) {
    this.module = module;
    this.configInternalStorageProvider = configInternalStorageProvider;
  }

  @Override
  public String get() {
    return provideCompanyBasedUrl(module, configInternalStorageProvider.get());
  }

  public static ApiUrlModule_ProvideCompanyBasedUrlFactory create(
      ApiUrlModule module, Provider<ConfigInternalStorage> configInternalStorageProvider) {
    return new ApiUrlModule_ProvideCompanyBasedUrlFactory(module, configInternalStorageProvider);
  }

  public static String provideCompanyBasedUrl(
      ApiUrlModule instance, ConfigInternalStorage configInternalStorage) {
    return Preconditions.checkNotNull(
        instance.provideCompanyBasedUrl(configInternalStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
