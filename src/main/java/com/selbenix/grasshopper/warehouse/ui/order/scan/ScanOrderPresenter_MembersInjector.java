/*
 * Dagger members injector that sets ScanOrderPresenter's two @Inject fields. injectMembers asks
 * each Provider for an instance on every call and writes it through the static inject methods.
 * Those methods can also be called on their own with ready values. The fields are assigned
 * directly, so they must stay non-private and in this package.
 */
package com.selbenix.grasshopper.warehouse.ui.order.scan;

import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanOrderPresenter_MembersInjector implements MembersInjector<ScanOrderPresenter> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<ConnectorManager> connectorManagerProvider;

  public ScanOrderPresenter_MembersInjector(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
    this.connectorManagerProvider = connectorManagerProvider;
  }

  public static MembersInjector<ScanOrderPresenter> create(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    return new ScanOrderPresenter_MembersInjector(orderInteractorProvider, connectorManagerProvider);
  }

  @Override
  public void injectMembers(ScanOrderPresenter instance) {
    // Provider.get() runs once per injectMembers call, so whether presenters share an instance
    // depends on the provider's scope.
    injectOrderInteractor(instance, orderInteractorProvider.get());
    injectConnectorManager(instance, connectorManagerProvider.get());
  }

  public static void injectOrderInteractor(
      ScanOrderPresenter instance, OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }

  public static void injectConnectorManager(
      ScanOrderPresenter instance, ConnectorManager connectorManager) {
    instance.connectorManager = connectorManager;
  }
}
