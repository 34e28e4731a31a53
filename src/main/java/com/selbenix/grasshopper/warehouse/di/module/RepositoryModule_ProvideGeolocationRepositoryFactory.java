/*
 * Provides a GeolocationRepository by calling RepositoryModule.provideGeolocationRepository with
 * three collaborators: the main API engine, the database and the user storage. The constructor and
 * create() only store the module and the providers. The dependencies are resolved on each get(),
 * and the static provideGeolocationRepository performs the call and rejects a null result.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.GeolocationRepository;
import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideGeolocationRepositoryFactory implements Factory<GeolocationRepository> {
  /**
   * Module instance whose provideGeolocationRepository builds the repository; it is passed as the
   * explicit receiver to the static helper.
   */
  private final RepositoryModule module;

  private final Provider<DeliverightApiEngine> deliverightApiEngineProvider;

  private final Provider<DeliverightDatabase> deliverightDatabaseProvider;

  private final Provider<UserInternalStorage> userInternalStorageProvider;

  public RepositoryModule_ProvideGeolocationRepositoryFactory(RepositoryModule module,
      Provider<DeliverightApiEngine> deliverightApiEngineProvider,
      Provider<DeliverightDatabase> deliverightDatabaseProvider,
      Provider<UserInternalStorage> userInternalStorageProvider) {
    this.module = module;
    this.deliverightApiEngineProvider = deliverightApiEngineProvider;
    this.deliverightDatabaseProvider = deliverightDatabaseProvider;
    this.userInternalStorageProvider = userInternalStorageProvider;
  }

  @Override
  public GeolocationRepository get() {
    // Providers are queried in argument order on every call, and the module method runs each time.
    // This factory keeps no instance of its own.
    return provideGeolocationRepository(module, deliverightApiEngineProvider.get(), deliverightDatabaseProvider.get(), userInternalStorageProvider.get());
  }

  public static RepositoryModule_ProvideGeolocationRepositoryFactory create(
      RepositoryModule module, Provider<DeliverightApiEngine> deliverightApiEngineProvider,
      Provider<DeliverightDatabase> deliverightDatabaseProvider,
      Provider<UserInternalStorage> userInternalStorageProvider) {
    return new RepositoryModule_ProvideGeolocationRepositoryFactory(module, deliverightApiEngineProvider, deliverightDatabaseProvider, userInternalStorageProvider);
  }

  public static GeolocationRepository provideGeolocationRepository(RepositoryModule instance,
      DeliverightApiEngine engine, DeliverightDatabase deliverightDatabase,
      UserInternalStorage storage) {
    // A null from the module method ends in a NullPointerException carrying this message rather
    // than a null dependency downstream.
    return Preconditions.checkNotNull(instance.provideGeolocationRepository(engine, deliverightDatabase, storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
