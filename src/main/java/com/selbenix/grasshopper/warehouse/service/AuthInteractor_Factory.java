/*
 * Dagger factory for AuthInteractor. It holds one provider per constructor dependency, resolves
 * them only when get() is called and passes them in the constructor's parameter order. create and
 * newInstance offer the same construction to callers holding providers and to callers holding
 * built values.
 */
package com.selbenix.grasshopper.warehouse.service;

import com.selbenix.grasshopper.warehouse.data.ConfigRepository;
import com.selbenix.grasshopper.warehouse.data.api.AuthEngine;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.ui.error.unauthorized.UnauthorizedEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  private final Provider<AuthEngine> authEngineProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Supplies the UserInternalStorage that the constructor takes as storage.
   */
  private final Provider<UserInternalStorage> internalStorageProvider;

  private final Provider<DeliverightDatabase> deliverightDatabaseProvider;

  private final Provider<UnauthorizedEventTracker> unauthorizedEventTrackerProvider;

  public AuthInteractor_Factory(
      Provider<AuthEngine> authEngineProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserInternalStorage> internalStorageProvider,
      Provider<DeliverightDatabase> deliverightDatabaseProvider,
      Provider<UnauthorizedEventTracker> unauthorizedEventTrackerProvider) {
    this.authEngineProvider = authEngineProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.internalStorageProvider = internalStorageProvider;
    this.deliverightDatabaseProvider = deliverightDatabaseProvider;
    this.unauthorizedEventTrackerProvider = unauthorizedEventTrackerProvider;
  }

  @Override
  public AuthInteractor get() {
    // Each call asks all five providers again and builds a new AuthInteractor; no instance is kept
    // here.
    return newInstance(
        authEngineProvider.get(),
        configRepositoryProvider.get(),
        internalStorageProvider.get(),
        deliverightDatabaseProvider.get(),
        unauthorizedEventTrackerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get().
   */
  public static AuthInteractor_Factory create(
      Provider<AuthEngine> authEngineProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserInternalStorage> internalStorageProvider,
      Provider<DeliverightDatabase> deliverightDatabaseProvider,
      Provider<UnauthorizedEventTracker> unauthorizedEventTrackerProvider) {
    return new AuthInteractor_Factory(
        authEngineProvider,
        configRepositoryProvider,
        internalStorageProvider,
        deliverightDatabaseProvider,
        unauthorizedEventTrackerProvider);
  }

  /**
   * Bypasses the providers, so the caller supplies each dependency already built, in the same
   * order as the constructor.
   */
  public static AuthInteractor newInstance(
      AuthEngine authEngine,
      ConfigRepository configRepository,
      UserInternalStorage storage,
      DeliverightDatabase deliverightDatabase,
      UnauthorizedEventTracker unauthorizedEventTracker) {
    // Arguments follow the constructor's order: engine, config repository, storage, database,
    // tracker; all five types differ, so a wrong order fails to compile.
    return new AuthInteractor(
        authEngine, configRepository, storage, deliverightDatabase, unauthorizedEventTracker);
  }
}
