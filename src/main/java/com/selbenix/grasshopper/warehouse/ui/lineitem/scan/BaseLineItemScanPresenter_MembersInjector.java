/*
 * Dagger members injector that sets the presenter's three @Inject fields from their providers.
 * injectMembers calls get() on each provider once per injection, so the presenter gets whatever
 * instance each provider supplies at that moment. The static inject methods set one field directly
 * without a provider, and create only wraps the constructor for callers that work with the generic
 * type.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.scan;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider for each injected field of BaseLineItemScanPresenter.
 */
public final class BaseLineItemScanPresenter_MembersInjector<T extends ScanLineItemView> implements MembersInjector<BaseLineItemScanPresenter<T>> {
  private final Provider<LineItemInteractor> lineItemInteractorProvider;

  private final Provider<ManifestInteractor> manifestInteractorProvider;

  private final Provider<ConnectorManager> connectorManagerProvider;

  public BaseLineItemScanPresenter_MembersInjector(Provider<LineItemInteractor> lineItemInteractorProvider, Provider<ManifestInteractor> manifestInteractorProvider, Provider<ConnectorManager> connectorManagerProvider) {
    this.lineItemInteractorProvider = lineItemInteractorProvider;
    this.manifestInteractorProvider = manifestInteractorProvider;
    this.connectorManagerProvider = connectorManagerProvider;
  }

  /**
   * Builds an injector for any ScanLineItemView type T, so one injector shape serves every view
   * type of the presenter.
   */
  public static <T extends ScanLineItemView> MembersInjector<BaseLineItemScanPresenter<T>> create(Provider<LineItemInteractor> lineItemInteractorProvider, Provider<ManifestInteractor> manifestInteractorProvider, Provider<ConnectorManager> connectorManagerProvider) {
    return new BaseLineItemScanPresenter_MembersInjector<T>(lineItemInteractorProvider, manifestInteractorProvider, connectorManagerProvider);
  }

  @Override
  public void injectMembers(BaseLineItemScanPresenter<T> instance) {
    injectLineItemInteractor(instance, lineItemInteractorProvider.get());
    injectManifestInteractor(instance, manifestInteractorProvider.get());
    injectConnectorManager(instance, connectorManagerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the presenter's
   * package.
   */
  public static <T extends ScanLineItemView> void injectLineItemInteractor(
      BaseLineItemScanPresenter<T> instance, LineItemInteractor lineItemInteractor) {
    instance.lineItemInteractor = lineItemInteractor;
  }

  public static <T extends ScanLineItemView> void injectManifestInteractor(
      BaseLineItemScanPresenter<T> instance, ManifestInteractor manifestInteractor) {
    instance.manifestInteractor = manifestInteractor;
  }

  public static <T extends ScanLineItemView> void injectConnectorManager(
      BaseLineItemScanPresenter<T> instance, ConnectorManager connectorManager) {
    instance.connectorManager = connectorManager;
  }
}
