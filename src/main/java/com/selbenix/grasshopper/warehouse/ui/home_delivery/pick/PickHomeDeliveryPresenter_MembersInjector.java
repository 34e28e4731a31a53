/*
 * Dagger members injector that fills the presenter's lineItemInteractor, manifestInteractor and
 * connectorManager. It does no wiring of its own and delegates each field to the static injectors
 * of BaseLineItemScanPresenter_MembersInjector. Every injectMembers call asks each provider for a
 * new get(), so the providers' scoping decides whether instances are shared.
 */
package com.selbenix.grasshopper.warehouse.ui.home_delivery.pick;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickHomeDeliveryPresenter_MembersInjector implements MembersInjector<PickHomeDeliveryPresenter> {
    private final Provider<LineItemInteractor> lineItemInteractorProvider;

    private final Provider<ManifestInteractor> manifestInteractorProvider;

    private final Provider<ConnectorManager> connectorManagerProvider;

    /**
     * The three providers are kept as given and are not resolved until injection.
     */
    public PickHomeDeliveryPresenter_MembersInjector(Provider<LineItemInteractor> lineItemInteractorProvider, Provider<ManifestInteractor> manifestInteractorProvider, Provider<ConnectorManager> connectorManagerProvider) {
        this.lineItemInteractorProvider = lineItemInteractorProvider;
        this.manifestInteractorProvider = manifestInteractorProvider;
        this.connectorManagerProvider = connectorManagerProvider;
    }

    /**
     * This is a static factory equivalent to the constructor.
     */
    public static MembersInjector<PickHomeDeliveryPresenter> create(Provider<LineItemInteractor> lineItemInteractorProvider, Provider<ManifestInteractor> manifestInteractorProvider, Provider<ConnectorManager> connectorManagerProvider) {
        return new PickHomeDeliveryPresenter_MembersInjector(lineItemInteractorProvider, manifestInteractorProvider, connectorManagerProvider);
    }

    @Override
    public void injectMembers(PickHomeDeliveryPresenter instance) {
        // The same instance is passed to all three calls, so the fields are set in place on the
        // presenter.
        BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, lineItemInteractorProvider.get());
        BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
        BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, connectorManagerProvider.get());
    }
}
