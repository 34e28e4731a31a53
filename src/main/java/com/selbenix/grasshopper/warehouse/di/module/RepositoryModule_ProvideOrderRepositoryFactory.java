/*
 * Provides an OrderRepository by calling RepositoryModule.provideOrderRepository with five
 * dependencies: the API engine, the database, the user storage, the ConnectorManager and the
 * EventLogger. This is the widest of the repository factories here, and the only one that passes
 * an EventLogger. Construction via the constructor or create() just stores the module and the
 * providers. get() resolves each provider and delegates to the static provideOrderRepository,
 * which checks that the module did not return null.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.OrderRepository;
import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.logger.EventLogger;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  /**
   * Module whose provideOrderRepository creates the repository; it is passed explicitly to the
   * static helper.
   */
  private final RepositoryModule module;

  private final Provider<DeliverightApiEngine> deliverightApiEngineProvider;

  private final Provider<DeliverightDatabase> deliverightDatabaseProvider;

  private final Provider<UserInternalStorage> userInternalStorageProvider;

  private final Provider<ConnectorManager> connectorManagerProvider;

  /**
   * Source of the EventLogger handed to the repository as its fifth argument.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  public RepositoryModule_ProvideOrderRepositoryFactory(RepositoryModule module,
      Provider<DeliverightApiEngine> deliverightApiEngineProvider,
      Provider<DeliverightDatabase> deliverightDatabaseProvider,
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<ConnectorManager> connectorManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.deliverightApiEngineProvider = deliverightApiEngineProvider;
    this.deliverightDatabaseProvider = deliverightDatabaseProvider;
    this.userInternalStorageProvider = userInternalStorageProvider;
    this.connectorManagerProvider = connectorManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public OrderRepository get() {
    // All five providers are read in left-to-right order on each call, and the module method runs
    // every time. Any single shared OrderRepository must come from how this factory is wrapped,
    // not from this class.
    return provideOrderRepository(module, deliverightApiEngineProvider.get(), deliverightDatabaseProvider.get(), userInternalStorageProvider.get(), connectorManagerProvider.get(), eventLoggerProvider.get());
  }

  public static RepositoryModule_ProvideOrderRepositoryFactory create(RepositoryModule module,
      Provider<DeliverightApiEngine> deliverightApiEngineProvider,
      Provider<DeliverightDatabase> deliverightDatabaseProvider,
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<ConnectorManager> connectorManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new RepositoryModule_ProvideOrderRepositoryFactory(module, deliverightApiEngineProvider, deliverightDatabaseProvider, userInternalStorageProvider, connectorManagerProvider, eventLoggerProvider);
  }

  public static OrderRepository provideOrderRepository(RepositoryModule instance,
      DeliverightApiEngine engine, DeliverightDatabase deliverightDatabase,
      UserInternalStorage storage, ConnectorManager manager, EventLogger logger) {
    // Rejects a null module result with a NullPointerException carrying this message, keeping the
    // binding non-null for every consumer.
    return Preconditions.checkNotNull(instance.provideOrderRepository(engine, deliverightDatabase, storage, manager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
