/*
 * Fills the presenter's injected fields from providers. The three fields of the base scan
 * presenter are set through the base injector's static methods, then orderInteractor is set. Each
 * provider is asked once per injectMembers call, so the provider decides whether instances are
 * shared.
 */
package com.selbenix.grasshopper.warehouse.ui.order.relocate;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelocateLineItemPresenter_MembersInjector
    implements MembersInjector<RelocateLineItemPresenter> {
  private final Provider<LineItemInteractor> lineItemInteractorProvider;

  private final Provider<ManifestInteractor> manifestInteractorProvider;

  private final Provider<ConnectorManager> connectorManagerProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  public RelocateLineItemPresenter_MembersInjector(
      Provider<LineItemInteractor> lineItemInteractorProvider,
      Provider<ManifestInteractor> manifestInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    this.lineItemInteractorProvider = lineItemInteractorProvider;
    this.manifestInteractorProvider = manifestInteractorProvider;
    this.connectorManagerProvider = connectorManagerProvider;
    this.orderInteractorProvider = orderInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<RelocateLineItemPresenter> create(
      Provider<LineItemInteractor> lineItemInteractorProvider,
      Provider<ManifestInteractor> manifestInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    return new RelocateLineItemPresenter_MembersInjector(
        lineItemInteractorProvider,
        manifestInteractorProvider,
        connectorManagerProvider,
        orderInteractorProvider);
  }

  /**
   * Base fields are injected before this class's own field.
   */
  @Override
  public void injectMembers(RelocateLineItemPresenter instance) {
    BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(
        instance, lineItemInteractorProvider.get());
    BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(
        instance, manifestInteractorProvider.get());
    BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(
        instance, connectorManagerProvider.get());
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  /**
   * Static, so it can set just this field; writing it directly requires orderInteractor to be
   * non-private.
   */
  public static void injectOrderInteractor(
      RelocateLineItemPresenter instance, OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }
}
