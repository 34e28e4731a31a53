/*
 * Provides a ManifestRepository through RepositoryModule.provideManifestRepository, using the same
 * four collaborators as the line item binding: the API engine, the database, the user storage and
 * the ConnectorManager. The constructor and create() only record the providers. The values are
 * resolved lazily inside get(), which forwards them to the static provideManifestRepository. That
 * static method performs the module call and guards against a null return.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.ManifestRepository;
import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideManifestRepositoryFactory implements Factory<ManifestRepository> {
  /**
   * Module supplying provideManifestRepository; it is held only so get() can pass it to the static
   * helper.
   */
  private final RepositoryModule module;

  private final Provider<DeliverightApiEngine> deliverightApiEngineProvider;

  private final Provider<DeliverightDatabase> deliverightDatabaseProvider;

  private final Provider<UserInternalStorage> userInternalStorageProvider;

  private final Provider<ConnectorManager> connectorManagerProvider;

  public RepositoryModule_ProvideManifestRepositoryFactory(RepositoryModule module,
      Provider<DeliverightApiEngine> deliverightApiEngineProvider,
      Provider<DeliverightDatabase> deliverightDatabaseProvider,
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    this.module = module;
    this.deliverightApiEngineProvider = deliverightApiEngineProvider;
    this.deliverightDatabaseProvider = deliverightDatabaseProvider;
    this.userInternalStorageProvider = userInternalStorageProvider;
    this.connectorManagerProvider = connectorManagerProvider;
  }

  @Override
  public ManifestRepository get() {
    // Every call resolves all four providers afresh, in argument order, and runs the module method
    // again. This class stores no result between calls.
    return provideManifestRepository(module, deliverightApiEngineProvider.get(), deliverightDatabaseProvider.get(), userInternalStorageProvider.get(), connectorManagerProvider.get());
  }

  public static RepositoryModule_ProvideManifestRepositoryFactory create(RepositoryModule module,
      Provider<DeliverightApiEngine> deliverightApiEngineProvider,
      Provider<DeliverightDatabase> deliverightDatabaseProvider,
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    return new RepositoryModule_ProvideManifestRepositoryFactory(module, deliverightApiEngineProvider, deliverightDatabaseProvider, userInternalStorageProvider, connectorManagerProvider);
  }

  public static ManifestRepository provideManifestRepository(RepositoryModule instance,
      DeliverightApiEngine engine, DeliverightDatabase deliverightDatabase,
      UserInternalStorage storage, ConnectorManager manager) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting the null reach injection sites.
    return Preconditions.checkNotNull(instance.provideManifestRepository(engine, deliverightDatabase, storage, manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
