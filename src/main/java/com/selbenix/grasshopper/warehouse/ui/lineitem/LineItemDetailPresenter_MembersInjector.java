/*
 * Fills LineItemDetailPresenter's three injected fields from Dagger providers. create and the
 * constructor only store the providers. injectMembers calls get on each provider in the order
 * printer, config, order, and writes each result through a static setter. Each setter can also be
 * called alone to set one field. The presenter's fields are package-private, which lets these
 * setters in the same package assign them directly.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem;

import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.PrinterInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineItemDetailPresenter_MembersInjector
    implements MembersInjector<LineItemDetailPresenter> {
  /**
   * Each provider is stored for the life of this injector and queried each time injectMembers
   * runs.
   */
  private final Provider<PrinterInteractor> printerInteractorProvider;

  private final Provider<ConfigInteractor> configInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  public LineItemDetailPresenter_MembersInjector(
      Provider<PrinterInteractor> printerInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    this.printerInteractorProvider = printerInteractorProvider;
    this.configInteractorProvider = configInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
  }

  public static MembersInjector<LineItemDetailPresenter> create(
      Provider<PrinterInteractor> printerInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    return new LineItemDetailPresenter_MembersInjector(
        printerInteractorProvider, configInteractorProvider, orderInteractorProvider);
  }

  @Override
  public void injectMembers(LineItemDetailPresenter instance) {
    // Every injection asks each provider again; whether the presenter receives a shared instance
    // depends on the provider's scope.
    injectPrinterInteractor(instance, printerInteractorProvider.get());
    injectConfigInteractor(instance, configInteractorProvider.get());
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  public static void injectPrinterInteractor(
      LineItemDetailPresenter instance, PrinterInteractor printerInteractor) {
    instance.printerInteractor = printerInteractor;
  }

  public static void injectConfigInteractor(
      LineItemDetailPresenter instance, ConfigInteractor configInteractor) {
    instance.configInteractor = configInteractor;
  }

  public static void injectOrderInteractor(
      LineItemDetailPresenter instance, OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }
}
