/*
 * Injects a ScanUnloadLineItemPresenter by filling the line-item interactor, manifest interactor
 * and connector manager fields it inherits from BaseLineItemScanPresenter. It keeps one provider
 * per field and, in injectMembers, hands each assignment to the static setters of the base
 * presenter's injector, so the fields live on the base class and this injector adds none of its
 * own.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.unload;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanUnloadLineItemPresenter_MembersInjector
    implements MembersInjector<ScanUnloadLineItemPresenter> {
  private final Provider<LineItemInteractor> lineItemInteractorProvider;

  private final Provider<ManifestInteractor> manifestInteractorProvider;

  private final Provider<ConnectorManager> connectorManagerProvider;

  public ScanUnloadLineItemPresenter_MembersInjector(
      Provider<LineItemInteractor> lineItemInteractorProvider,
      Provider<ManifestInteractor> manifestInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    this.lineItemInteractorProvider = lineItemInteractorProvider;
    this.manifestInteractorProvider = manifestInteractorProvider;
    this.connectorManagerProvider = connectorManagerProvider;
  }

  public static MembersInjector<ScanUnloadLineItemPresenter> create(
      Provider<LineItemInteractor> lineItemInteractorProvider,
      Provider<ManifestInteractor> manifestInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    return new ScanUnloadLineItemPresenter_MembersInjector(
        lineItemInteractorProvider, manifestInteractorProvider, connectorManagerProvider);
  }

  /**
   * Takes a value from each provider on every call, in the order line-item interactor, manifest
   * interactor, connector manager; the presenter reads lineItemInteractor and connectorManager, so
   * this must run before any list or scan call.
   */
  @Override
  public void injectMembers(ScanUnloadLineItemPresenter instance) {
    BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, lineItemInteractorProvider.get());
    BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
    BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, connectorManagerProvider.get());
  }
}
