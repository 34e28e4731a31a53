/*
 * Dagger factory for ConfigInteractor: it keeps one provider each for the repository and the two
 * storages, and builds an interactor from their values in constructor order.
 */
package com.selbenix.grasshopper.warehouse.service;

import com.selbenix.grasshopper.warehouse.data.ConfigRepository;
import com.selbenix.grasshopper.warehouse.data.storage.ConfigInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigInteractor_Factory implements Factory<ConfigInteractor> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserInternalStorage> userInternalStorageProvider;

  private final Provider<ConfigInternalStorage> configInternalStorageProvider;

  public ConfigInteractor_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<ConfigInternalStorage> configInternalStorageProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.userInternalStorageProvider = userInternalStorageProvider;
    this.configInternalStorageProvider = configInternalStorageProvider;
  }

  @Override
  public ConfigInteractor get() {
    // Each call builds a new ConfigInteractor, whose company Observable starts out null; this
    // factory keeps no instance.
    return newInstance(
        configRepositoryProvider.get(),
        userInternalStorageProvider.get(),
        configInternalStorageProvider.get());
  }

  /**
   * Stores the providers without calling them; resolution waits for get().
   */
  public static ConfigInteractor_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<ConfigInternalStorage> configInternalStorageProvider) {
    return new ConfigInteractor_Factory(
        configRepositoryProvider, userInternalStorageProvider, configInternalStorageProvider);
  }

  /**
   * Takes dependencies already built and calls the constructor with them in the same order.
   */
  public static ConfigInteractor newInstance(
      ConfigRepository configRepository,
      UserInternalStorage userInternalStorage,
      ConfigInternalStorage configInternalStorage) {
    // User storage comes before config storage, matching the constructor's parameter order.
    return new ConfigInteractor(
        configRepository, userInternalStorage, configInternalStorage);
  }
}
