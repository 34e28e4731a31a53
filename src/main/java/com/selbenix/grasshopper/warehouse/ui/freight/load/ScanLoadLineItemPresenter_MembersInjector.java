package com.selbenix.grasshopper.warehouse.ui.freight.load;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the load scan presenter. It fills the three dependencies the
 * presenter inherits from the base scan presenter: the line item interactor, the manifest
 * interactor and the connector manager. Each one comes from its own Provider and is set through
 * the base presenter's static injection helpers. The injector itself keeps no instances, only the
 * providers, so whether a presenter gets a new or a shared object depends on each provider's
 * binding.
 */
public final class ScanLoadLineItemPresenter_MembersInjector
        implements MembersInjector<ScanLoadLineItemPresenter> {
    /**
     * The three providers are held and are only queried when injectMembers runs.
     */
    private final Provider<LineItemInteractor> lineItemInteractorProvider;

    private final Provider<ManifestInteractor> manifestInteractorProvider;

    private final Provider<ConnectorManager> connectorManagerProvider;

    public ScanLoadLineItemPresenter_MembersInjector(
            Provider<LineItemInteractor> lineItemInteractorProvider,
            Provider<ManifestInteractor> manifestInteractorProvider,
            Provider<ConnectorManager> connectorManagerProvider) {
        this.lineItemInteractorProvider = lineItemInteractorProvider;
        this.manifestInteractorProvider = manifestInteractorProvider;
        this.connectorManagerProvider = connectorManagerProvider;
    }

    /**
     * Static entry point that just wraps the constructor.
     */
    public static MembersInjector<ScanLoadLineItemPresenter> create(
            Provider<LineItemInteractor> lineItemInteractorProvider,
            Provider<ManifestInteractor> manifestInteractorProvider,
            Provider<ConnectorManager> connectorManagerProvider) {
        return new ScanLoadLineItemPresenter_MembersInjector(
                lineItemInteractorProvider, manifestInteractorProvider, connectorManagerProvider);
    }

    @Override
    public void injectMembers(ScanLoadLineItemPresenter instance) {
        BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(
                instance, lineItemInteractorProvider.get());
        BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(
                instance, manifestInteractorProvider.get());
        BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(
                instance, connectorManagerProvider.get());
    }
}
