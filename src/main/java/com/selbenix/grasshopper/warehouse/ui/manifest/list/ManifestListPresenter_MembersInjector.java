/*
 * Fills the two injected fields of ManifestListPresenter from providers captured when this object
 * is built. The constructor or create stores the providers; injectMembers then takes one value
 * from each provider and hands it to the matching static inject method, which writes the
 * presenter's package-visible field directly. The static inject methods can also be called on
 * their own to set a single field.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.list;

import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManifestListPresenter_MembersInjector implements MembersInjector<ManifestListPresenter> {
    private final Provider<ManifestInteractor> manifestInteractorProvider;
    private final Provider<ConnectorManager> connectorManagerProvider;

    public ManifestListPresenter_MembersInjector(Provider<ManifestInteractor> manifestInteractorProvider, Provider<ConnectorManager> connectorManagerProvider) {
        this.manifestInteractorProvider = manifestInteractorProvider;
        this.connectorManagerProvider = connectorManagerProvider;
    }

    public static MembersInjector<ManifestListPresenter> create(Provider<ManifestInteractor> manifestInteractorProvider, Provider<ConnectorManager> connectorManagerProvider) {
        return new ManifestListPresenter_MembersInjector(manifestInteractorProvider, connectorManagerProvider);
    }

    @Override
    public void injectMembers(ManifestListPresenter manifestListPresenter) {
        // Each call asks the provider again, so whether the presenter gets a shared or a fresh
        // instance depends on how that provider was bound.
        injectManifestInteractor(manifestListPresenter, this.manifestInteractorProvider.get());
        injectConnectorManager(manifestListPresenter, this.connectorManagerProvider.get());
    }

    public static void injectManifestInteractor(ManifestListPresenter manifestListPresenter, ManifestInteractor manifestInteractor) {
        manifestListPresenter.manifestInteractor = manifestInteractor;
    }

    public static void injectConnectorManager(ManifestListPresenter manifestListPresenter, ConnectorManager connectorManager) {
        manifestListPresenter.connectorManager = connectorManager;
    }
}
