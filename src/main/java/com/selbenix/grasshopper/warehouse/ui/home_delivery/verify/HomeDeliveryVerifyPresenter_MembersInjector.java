/*
 * Dagger members injector for the verify presenter. It sets lineItemInteractor, manifestInteractor
 * and connectorManager through BaseLineItemScanPresenter_MembersInjector's static injectors. Each
 * injectMembers call asks every provider for a new get(), so the providers' scoping decides
 * whether instances are shared with other screens.
 */
package com.selbenix.grasshopper.warehouse.ui.home_delivery.verify;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeDeliveryVerifyPresenter_MembersInjector implements MembersInjector<HomeDeliveryVerifyPresenter> {
    private final Provider<LineItemInteractor> lineItemInteractorProvider;

    private final Provider<ManifestInteractor> manifestInteractorProvider;

    private final Provider<ConnectorManager> connectorManagerProvider;

    /**
     * The three providers are stored unresolved, and nothing is fetched until injectMembers runs.
     */
    public HomeDeliveryVerifyPresenter_MembersInjector(Provider<LineItemInteractor> lineItemInteractorProvider, Provider<ManifestInteractor> manifestInteractorProvider, Provider<ConnectorManager> connectorManagerProvider) {
        this.lineItemInteractorProvider = lineItemInteractorProvider;
        this.manifestInteractorProvider = manifestInteractorProvider;
        this.connectorManagerProvider = connectorManagerProvider;
    }

    /**
     * This is a static factory equivalent to calling the constructor.
     */
    public static MembersInjector<HomeDeliveryVerifyPresenter> create(Provider<LineItemInteractor> lineItemInteractorProvider, Provider<ManifestInteractor> manifestInteractorProvider, Provider<ConnectorManager> connectorManagerProvider) {
        return new HomeDeliveryVerifyPresenter_MembersInjector(lineItemInteractorProvider, manifestInteractorProvider, connectorManagerProvider);
    }

    @Override
    public void injectMembers(HomeDeliveryVerifyPresenter instance) {
        // All three injections write onto the given instance, and their order does not matter
        // because each sets a separate field.
        BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, lineItemInteractorProvider.get());
        BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
        BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, connectorManagerProvider.get());
    }
}
