/*
 * Sets the storage, order and line-item interactor fields of an existing UploadImagesPresenter,
 * taking each value from its own javax.inject Provider. An instance is built through create or the
 * constructor, and injectMembers then pulls one value from each provider for each presenter it
 * fills. The static inject methods each write a single field and can be called without an injector
 * instance.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.return_to_vendor;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.StorageInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadImagesPresenter_MembersInjector
    implements MembersInjector<UploadImagesPresenter> {
  private final Provider<StorageInteractor> storageInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<LineItemInteractor> lineItemInteractorProvider;

  public UploadImagesPresenter_MembersInjector(
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<LineItemInteractor> lineItemInteractorProvider) {
    this.storageInteractorProvider = storageInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.lineItemInteractorProvider = lineItemInteractorProvider;
  }

  public static MembersInjector<UploadImagesPresenter> create(
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<LineItemInteractor> lineItemInteractorProvider) {
    return new UploadImagesPresenter_MembersInjector(
        storageInteractorProvider, orderInteractorProvider, lineItemInteractorProvider);
  }

  /**
   * Each call asks every provider for a value again, so whether two presenters share an interactor
   * depends on how the provider is scoped, not on this class; fields are set in the order storage,
   * order, line item.
   */
  @Override
  public void injectMembers(UploadImagesPresenter instance) {
    injectStorageInteractor(instance, storageInteractorProvider.get());
    injectOrderInteractor(instance, orderInteractorProvider.get());
    injectLineItemInteractor(instance, lineItemInteractorProvider.get());
  }

  /**
   * Assigns the field directly, so that field must not be private in UploadImagesPresenter, which
   * shares this package.
   */
  public static void injectStorageInteractor(
      UploadImagesPresenter instance, StorageInteractor storageInteractor) {
    instance.storageInteractor = storageInteractor;
  }

  public static void injectOrderInteractor(
      UploadImagesPresenter instance, OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }

  public static void injectLineItemInteractor(
      UploadImagesPresenter instance, LineItemInteractor lineItemInteractor) {
    instance.lineItemInteractor = lineItemInteractor;
  }
}
