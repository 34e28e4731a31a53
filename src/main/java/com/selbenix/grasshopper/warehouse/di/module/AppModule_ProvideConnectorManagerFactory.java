/*
 * Supplies ConnectorManager through AppModule.provideConnectorManager, which builds a
 * DeviceConnectionManager around the module's Application. It takes no providers, each get()
 * constructs a new manager, and a null result is rejected with a NullPointerException.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConnectorManagerFactory
    implements Factory<ConnectorManager> {
  private final AppModule module;

  public AppModule_ProvideConnectorManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectorManager get() {
    return provideConnectorManager(module);
  }

  public static AppModule_ProvideConnectorManagerFactory create(AppModule module) {
    return new AppModule_ProvideConnectorManagerFactory(module);
  }

  public static ConnectorManager provideConnectorManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConnectorManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
