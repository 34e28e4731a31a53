/*
 * Dagger members injector for PickLineHaulPresenter. It fills the same three fields as the generic
 * pick injector by calling the static setters of BaseLineItemScanPresenter_MembersInjector with a
 * fresh get() from each stored provider on every injection.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.pick;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickLineHaulPresenter_MembersInjector
        implements MembersInjector<PickLineHaulPresenter> {
    /**
     * These providers are queried on each injectMembers call and not when the injector is built.
     */
    private final Provider<LineItemInteractor> lineItemInteractorProvider;

    private final Provider<ManifestInteractor> manifestInteractorProvider;

    private final Provider<ConnectorManager> connectorManagerProvider;

    public PickLineHaulPresenter_MembersInjector(
            Provider<LineItemInteractor> lineItemInteractorProvider,
            Provider<ManifestInteractor> manifestInteractorProvider,
            Provider<ConnectorManager> connectorManagerProvider) {
        this.lineItemInteractorProvider = lineItemInteractorProvider;
        this.manifestInteractorProvider = manifestInteractorProvider;
        this.connectorManagerProvider = connectorManagerProvider;
    }

    /**
     * Static factory that only wraps the given providers.
     */
    public static MembersInjector<PickLineHaulPresenter> create(
            Provider<LineItemInteractor> lineItemInteractorProvider,
            Provider<ManifestInteractor> manifestInteractorProvider,
            Provider<ConnectorManager> connectorManagerProvider) {
        return new PickLineHaulPresenter_MembersInjector(lineItemInteractorProvider, manifestInteractorProvider, connectorManagerProvider);
    }

    /**
     * The order matches the generic pick injector: line item interactor, then manifest interactor,
     * then connector manager. All three fields live in the base scan presenter, which is why its
     * injector's setters are reused.
     */
    @Override
    public void injectMembers(PickLineHaulPresenter instance) {
        BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(
                instance, lineItemInteractorProvider.get());
        BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(
                instance, manifestInteractorProvider.get());
        BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(
                instance, connectorManagerProvider.get());
    }
}
