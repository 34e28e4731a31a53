/*
 * Dagger members injector that fills the two @Inject fields of PendingOrdersPresenter from
 * providers. injectMembers asks each provider for a value at call time, so the providers' bindings
 * decide whether an instance is new or shared.
 */
package com.selbenix.grasshopper.warehouse.ui.order.pending_order;

import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingOrdersPresenter_MembersInjector implements MembersInjector<PendingOrdersPresenter> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<ConnectorManager> connectorManagerProvider;

  public PendingOrdersPresenter_MembersInjector(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
    this.connectorManagerProvider = connectorManagerProvider;
  }

  public static MembersInjector<PendingOrdersPresenter> create(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    return new PendingOrdersPresenter_MembersInjector(orderInteractorProvider, connectorManagerProvider);
  }

  @Override
  public void injectMembers(PendingOrdersPresenter instance) {
    // The order interactor is set first, then the connector manager; neither value is checked for
    // null.
    injectOrderInteractor(instance, orderInteractorProvider.get());
    injectConnectorManager(instance, connectorManagerProvider.get());
  }

  /**
   * The static setters let a component set a single field with a value it already has; they write
   * the package-private field directly, which is why this class shares the presenter's package.
   */
  public static void injectOrderInteractor(PendingOrdersPresenter instance,
      OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }

  public static void injectConnectorManager(PendingOrdersPresenter instance,
      ConnectorManager connectorManager) {
    instance.connectorManager = connectorManager;
  }
}
