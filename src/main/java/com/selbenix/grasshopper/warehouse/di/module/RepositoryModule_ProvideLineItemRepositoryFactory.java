/*
 * Provides a LineItemRepository by passing four resolved dependencies to
 * RepositoryModule.provideLineItemRepository: the API engine, the database, the user storage and
 * the ConnectorManager. The providers are stored at construction, through either the constructor
 * or create(), and are only read when get() runs. get() pulls one value from each provider and
 * delegates to the static provideLineItemRepository. That static method can also be called with
 * ready-made arguments and never returns null.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.LineItemRepository;
import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLineItemRepositoryFactory implements Factory<LineItemRepository> {
  /**
   * Receiver for provideLineItemRepository; the static helper takes it as a parameter so it can be
   * used without a factory instance.
   */
  private final RepositoryModule module;

  private final Provider<DeliverightApiEngine> deliverightApiEngineProvider;

  private final Provider<DeliverightDatabase> deliverightDatabaseProvider;

  private final Provider<UserInternalStorage> userInternalStorageProvider;

  private final Provider<ConnectorManager> connectorManagerProvider;

  public RepositoryModule_ProvideLineItemRepositoryFactory(RepositoryModule module,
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
  public LineItemRepository get() {
    // Resolves the four providers in left-to-right argument order on each call and invokes the
    // module again, so repeated get() calls do not share a cached repository through this class.
    return provideLineItemRepository(module, deliverightApiEngineProvider.get(), deliverightDatabaseProvider.get(), userInternalStorageProvider.get(), connectorManagerProvider.get());
  }

  public static RepositoryModule_ProvideLineItemRepositoryFactory create(RepositoryModule module,
      Provider<DeliverightApiEngine> deliverightApiEngineProvider,
      Provider<DeliverightDatabase> deliverightDatabaseProvider,
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    return new RepositoryModule_ProvideLineItemRepositoryFactory(module, deliverightApiEngineProvider, deliverightDatabaseProvider, userInternalStorageProvider, connectorManagerProvider);
  }

  public static LineItemRepository provideLineItemRepository(RepositoryModule instance,
      DeliverightApiEngine engine, DeliverightDatabase deliverightDatabase,
      UserInternalStorage storage, ConnectorManager manager) {
    // checkNotNull turns a null module result into a NullPointerException with this message, so
    // the declared non-null contract of the binding holds.
    return Preconditions.checkNotNull(instance.provideLineItemRepository(engine, deliverightDatabase, storage, manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
