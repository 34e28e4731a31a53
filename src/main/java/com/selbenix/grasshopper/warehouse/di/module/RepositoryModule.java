/*
 * Binds each repository interface to its Impl class as an application-wide singleton, built from
 * the API engines, the DeliverightDatabase, internal storage, the ConnectorManager and the
 * EventLogger supplied elsewhere in the graph. Because every provider here is @Singleton, all
 * consumers of a repository share one instance and any state it keeps. The repositories also
 * receive the same database singleton, so changes written by one are visible to the others through
 * it.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.ConfigRepository;
import com.selbenix.grasshopper.warehouse.data.ConfigRepositoryImpl;
import com.selbenix.grasshopper.warehouse.data.GeolocationRepository;
import com.selbenix.grasshopper.warehouse.data.GeolocationRepositoryImpl;
import com.selbenix.grasshopper.warehouse.data.LineItemRepository;
import com.selbenix.grasshopper.warehouse.data.LineItemRepositoryImpl;
import com.selbenix.grasshopper.warehouse.data.ManifestRepository;
import com.selbenix.grasshopper.warehouse.data.ManifestRepositoryImpl;
import com.selbenix.grasshopper.warehouse.data.OrderRepository;
import com.selbenix.grasshopper.warehouse.data.OrderRepositoryImpl;
import com.selbenix.grasshopper.warehouse.data.api.ConfigsEngine;
import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.api.RootApiEngine;
import com.selbenix.grasshopper.warehouse.data.storage.ConfigInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.logger.EventLogger;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RepositoryModule {

    /**
     * Manifest, line item and order repositories take the same core four collaborators: the
     * Deliveright API engine, the database, user storage and the ConnectorManager.
     */
    @Provides @Singleton
    ManifestRepository provideManifestRepository(DeliverightApiEngine apiEngine,
                                                 DeliverightDatabase database,
                                                 UserInternalStorage internalStorage,
                                                 ConnectorManager connectorManager) {
        // Arguments are positional, so their order must match the ManifestRepositoryImpl
        // constructor.
        return new ManifestRepositoryImpl(apiEngine, database, internalStorage, connectorManager);
    }

    /**
     * Unlike the others, this repository uses ConfigsEngine and RootApiEngine instead of
     * DeliverightApiEngine, and ConfigInternalStorage instead of UserInternalStorage, with no
     * ConnectorManager.
     */
    @Provides @Singleton
    ConfigRepository provideConfigRepository(ConfigsEngine configsEngine, RootApiEngine rootApiEngine, DeliverightDatabase database,
                                             ConfigInternalStorage configInternalStorage) {
        return new ConfigRepositoryImpl(configsEngine, rootApiEngine, database, configInternalStorage);
    }

    /**
     * Same four collaborators as the manifest repository, so both see the same database and user
     * storage instances.
     */
    @Provides @Singleton
    LineItemRepository provideLineItemRepository(DeliverightApiEngine apiEngine, DeliverightDatabase database,
                                                 UserInternalStorage internalStorage,
                                                 ConnectorManager connectorManager) {
        return new LineItemRepositoryImpl(apiEngine, database, internalStorage, connectorManager);
    }

    /**
     * The only repository here that also receives the EventLogger, as a fifth constructor
     * argument.
     */
    @Provides @Singleton
    OrderRepository provideOrderRepository(DeliverightApiEngine apiEngine, DeliverightDatabase database,
                                           UserInternalStorage internalStorage,
                                           ConnectorManager connectorManager,
                                           EventLogger eventLogger) {
        return new OrderRepositoryImpl(apiEngine, database, internalStorage, connectorManager, eventLogger);
    }

    /**
     * Takes the API engine, database and user storage but no ConnectorManager, so it has three
     * constructor arguments instead of four.
     */
    @Provides @Singleton
    GeolocationRepository provideGeolocationRepository(DeliverightApiEngine apiEngine,
                                                       DeliverightDatabase database,
                                                       UserInternalStorage internalStorage) {
        return new GeolocationRepositoryImpl(apiEngine,database, internalStorage);
    }

}
