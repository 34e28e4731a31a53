/*
 * Supplies a ConfigRepository to the injection graph by handing construction to
 * RepositoryModule.provideConfigRepository. The repository is built from four collaborators, each
 * pulled from its own Provider: the configs engine, the root API engine, the database and the
 * config storage. get() resolves those providers and passes the values to the static
 * provideConfigRepository. That static method also lets a caller build the repository straight
 * from objects it already has. A null result from the module method is rejected rather than passed
 * on.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.ConfigRepository;
import com.selbenix.grasshopper.warehouse.data.api.ConfigsEngine;
import com.selbenix.grasshopper.warehouse.data.api.RootApiEngine;
import com.selbenix.grasshopper.warehouse.data.storage.ConfigInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  /**
   * Module whose provideConfigRepository does the actual construction; this factory only gathers
   * its arguments.
   */
  private final RepositoryModule module;

  private final Provider<ConfigsEngine> configsEngineProvider;

  private final Provider<RootApiEngine> rootApiEngineProvider;

  private final Provider<DeliverightDatabase> deliverightDatabaseProvider;

  private final Provider<ConfigInternalStorage> configInternalStorageProvider;

  public RepositoryModule_ProvideConfigRepositoryFactory(RepositoryModule module,
      Provider<ConfigsEngine> configsEngineProvider,
      Provider<RootApiEngine> rootApiEngineProvider,
      Provider<DeliverightDatabase> deliverightDatabaseProvider,
      Provider<ConfigInternalStorage> configInternalStorageProvider) {
    this.module = module;
    this.configsEngineProvider = configsEngineProvider;
    this.rootApiEngineProvider = rootApiEngineProvider;
    this.deliverightDatabaseProvider = deliverightDatabaseProvider;
    this.configInternalStorageProvider = configInternalStorageProvider;
  }

  @Override
  public ConfigRepository get() {
    // Each call asks all four providers again, in left-to-right argument order, and calls the
    // module method again. Nothing is cached here, so any reuse of one repository instance depends
    // on how this factory is wrapped.
    return provideConfigRepository(module, configsEngineProvider.get(), rootApiEngineProvider.get(), deliverightDatabaseProvider.get(), configInternalStorageProvider.get());
  }

  public static RepositoryModule_ProvideConfigRepositoryFactory create(RepositoryModule module,
      Provider<ConfigsEngine> configsEngineProvider,
      Provider<RootApiEngine> rootApiEngineProvider,
      Provider<DeliverightDatabase> deliverightDatabaseProvider,
      Provider<ConfigInternalStorage> configInternalStorageProvider) {
    return new RepositoryModule_ProvideConfigRepositoryFactory(module, configsEngineProvider, rootApiEngineProvider, deliverightDatabaseProvider, configInternalStorageProvider);
  }

  public static ConfigRepository provideConfigRepository(RepositoryModule instance,
      ConfigsEngine configsEngine, RootApiEngine rootApiEngine,
      DeliverightDatabase deliverightDatabase, ConfigInternalStorage storage) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so consumers never receive a null ConfigRepository.
    return Preconditions.checkNotNull(instance.provideConfigRepository(configsEngine, rootApiEngine, deliverightDatabase, storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
