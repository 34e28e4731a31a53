/*
 * Fills the presenter's two injected fields from providers. create wraps a pair of providers, and
 * injectMembers takes one value from each and assigns it, the interactor first. The static inject
 * methods set a single field directly, which works because the fields are package-visible.
 */
package com.selbenix.grasshopper.warehouse.ui.order.list;

import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListPresenter_MembersInjector implements MembersInjector<OrderListPresenter> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<ConnectorManager> connectorManagerProvider;

  public OrderListPresenter_MembersInjector(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
    this.connectorManagerProvider = connectorManagerProvider;
  }

  public static MembersInjector<OrderListPresenter> create(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    return new OrderListPresenter_MembersInjector(orderInteractorProvider, connectorManagerProvider);
  }

  @Override
  public void injectMembers(OrderListPresenter instance) {
    // Providers are queried on every injection, so whether instances are shared depends on how
    // they are provided.
    injectOrderInteractor(instance, orderInteractorProvider.get());
    injectConnectorManager(instance, connectorManagerProvider.get());
  }

  public static void injectOrderInteractor(OrderListPresenter instance,
      OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }

  public static void injectConnectorManager(OrderListPresenter instance,
      ConnectorManager connectorManager) {
    instance.connectorManager = connectorManager;
  }
}
