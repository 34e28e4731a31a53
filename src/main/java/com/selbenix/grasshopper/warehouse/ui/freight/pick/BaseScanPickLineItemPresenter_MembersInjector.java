/*
 * Dagger members injector for the generic pick presenter. It stores three providers and, on each
 * injection, passes a fresh get() result from each one to the static setters of
 * BaseLineItemScanPresenter_MembersInjector.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.pick;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseScanPickLineItemPresenter_MembersInjector<V extends BaseScanPickLineItemPresenter.PickScanLineItemView>
        implements MembersInjector<BaseScanPickLineItemPresenter<V>> {
    /**
     * Providers are held and only queried in injectMembers, so the instances are obtained when a
     * presenter is injected and not when this injector is created.
     */
    private final Provider<LineItemInteractor> lineItemInteractorProvider;

    private final Provider<ManifestInteractor> manifestInteractorProvider;

    private final Provider<ConnectorManager> connectorManagerProvider;

    public BaseScanPickLineItemPresenter_MembersInjector(
            Provider<LineItemInteractor> lineItemInteractorProvider,
            Provider<ManifestInteractor> manifestInteractorProvider,
            Provider<ConnectorManager> connectorManagerProvider) {
        this.lineItemInteractorProvider = lineItemInteractorProvider;
        this.manifestInteractorProvider = manifestInteractorProvider;
        this.connectorManagerProvider = connectorManagerProvider;
    }

    /**
     * Static factory that only wraps the three providers, typed to the caller's view type V.
     */
    public static <V extends BaseScanPickLineItemPresenter.PickScanLineItemView> MembersInjector<BaseScanPickLineItemPresenter<V>> create(
            Provider<LineItemInteractor> lineItemInteractorProvider,
            Provider<ManifestInteractor> manifestInteractorProvider,
            Provider<ConnectorManager> connectorManagerProvider) {
        return new BaseScanPickLineItemPresenter_MembersInjector<V>(
                lineItemInteractorProvider, manifestInteractorProvider, connectorManagerProvider);
    }

    /**
     * Injects the line item interactor, then the manifest interactor, then the connector manager,
     * each through the parent presenter's injector, so the fields used by
     * BaseScanPickLineItemPresenter are set before use.
     */
    @Override
    public void injectMembers(BaseScanPickLineItemPresenter<V> instance) {
        BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(
                instance, lineItemInteractorProvider.get());
        BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(
                instance, manifestInteractorProvider.get());
        BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(
                instance, connectorManagerProvider.get());
    }
}
