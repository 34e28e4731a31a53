/*
 * Injects dependencies into HomeDeliveryDeluxPresenter for Dagger by delegating to the static
 * injection helpers of the base scan presenter. Three providers are held from construction: the
 * line-item interactor, the manifest interactor and the connector manager. Each injectMembers call
 * asks every provider for a value and sets it on the given presenter.
 */
package com.selbenix.grasshopper.warehouse.ui.home_delivery.delux;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeDeliveryDeluxPresenter_MembersInjector
    implements MembersInjector<HomeDeliveryDeluxPresenter> {
  /**
   * Providers are stored instead of values, so each injection fetches its dependencies at the
   * moment it runs.
   */
  private final Provider<LineItemInteractor> lineItemInteractorProvider;

  private final Provider<ManifestInteractor> manifestInteractorProvider;

  private final Provider<ConnectorManager> connectorManagerProvider;

  public HomeDeliveryDeluxPresenter_MembersInjector(
      Provider<LineItemInteractor> lineItemInteractorProvider,
      Provider<ManifestInteractor> manifestInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    this.lineItemInteractorProvider = lineItemInteractorProvider;
    this.manifestInteractorProvider = manifestInteractorProvider;
    this.connectorManagerProvider = connectorManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<HomeDeliveryDeluxPresenter> create(
      Provider<LineItemInteractor> lineItemInteractorProvider,
      Provider<ManifestInteractor> manifestInteractorProvider,
      Provider<ConnectorManager> connectorManagerProvider) {
    return new HomeDeliveryDeluxPresenter_MembersInjector(
        lineItemInteractorProvider, manifestInteractorProvider, connectorManagerProvider);
  }

  @Override
  public void injectMembers(HomeDeliveryDeluxPresenter instance) {
    // Every call fetches values from the providers again, so whether presenters share instances
    // depends on how each provider is scoped.
    BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, lineItemInteractorProvider.get());
    BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
    BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, connectorManagerProvider.get());
  }
}
