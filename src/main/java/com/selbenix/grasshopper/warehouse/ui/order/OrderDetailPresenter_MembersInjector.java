/*
 * Fills OrderDetailPresenter's four injected fields from providers captured when this object is
 * built. injectMembers asks each provider for one value and passes it to a static inject method
 * that writes the matching package-visible field. Those static methods can also set a single field
 * on its own.
 */
package com.selbenix.grasshopper.warehouse.ui.order;

import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.PrinterInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
    /**
     * The fields are declared with the config provider first, but the constructor and create take
     * the providers in the order manifest, order, printer, config, and injection runs in that
     * order too.
     */
    private final Provider<ConfigInteractor> configInteractorProvider;
    private final Provider<ManifestInteractor> manifestInteractorProvider;
    private final Provider<OrderInteractor> orderInteractorProvider;
    private final Provider<PrinterInteractor> printerInteractorProvider;

    /**
     * Each parameter has a distinct Provider type, so passing them in the wrong order does not
     * type-check.
     */
    public OrderDetailPresenter_MembersInjector(Provider<ManifestInteractor> provider, Provider<OrderInteractor> provider2, Provider<PrinterInteractor> provider3, Provider<ConfigInteractor> provider4) {
        this.manifestInteractorProvider = provider;
        this.orderInteractorProvider = provider2;
        this.printerInteractorProvider = provider3;
        this.configInteractorProvider = provider4;
    }

    public static MembersInjector<OrderDetailPresenter> create(Provider<ManifestInteractor> provider, Provider<OrderInteractor> provider2, Provider<PrinterInteractor> provider3, Provider<ConfigInteractor> provider4) {
        return new OrderDetailPresenter_MembersInjector(provider, provider2, provider3, provider4);
    }

    @Override
    public void injectMembers(OrderDetailPresenter orderDetailPresenter) {
        injectManifestInteractor(orderDetailPresenter, this.manifestInteractorProvider.get());
        injectOrderInteractor(orderDetailPresenter, this.orderInteractorProvider.get());
        injectPrinterInteractor(orderDetailPresenter, this.printerInteractorProvider.get());
        injectConfigInteractor(orderDetailPresenter, this.configInteractorProvider.get());
    }

    public static void injectManifestInteractor(OrderDetailPresenter orderDetailPresenter, ManifestInteractor manifestInteractor) {
        orderDetailPresenter.manifestInteractor = manifestInteractor;
    }

    public static void injectOrderInteractor(OrderDetailPresenter orderDetailPresenter, OrderInteractor orderInteractor) {
        orderDetailPresenter.orderInteractor = orderInteractor;
    }

    public static void injectPrinterInteractor(OrderDetailPresenter orderDetailPresenter, PrinterInteractor printerInteractor) {
        orderDetailPresenter.printerInteractor = printerInteractor;
    }

    public static void injectConfigInteractor(OrderDetailPresenter orderDetailPresenter, ConfigInteractor configInteractor) {
        orderDetailPresenter.configInteractor = configInteractor;
    }
}
