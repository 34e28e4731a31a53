/*
 * Dagger members injector that sets the presenter's single @Inject field, storageInteractor. It
 * calls get() on the provider once per injectMembers call and writes the package-private field
 * through the static setter, so it must share the presenter's package.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux.item;

import com.selbenix.grasshopper.warehouse.service.StorageInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryImagePresenter_MembersInjector implements MembersInjector<GalleryImagePresenter> {
  private final Provider<StorageInteractor> storageInteractorProvider;

  public GalleryImagePresenter_MembersInjector(Provider<StorageInteractor> storageInteractorProvider) {  
      this.storageInteractorProvider = storageInteractorProvider;  
  }

  public static MembersInjector<GalleryImagePresenter> create(Provider<StorageInteractor> storageInteractorProvider) {  
      return new GalleryImagePresenter_MembersInjector(storageInteractorProvider);
  }

  @Override
  public void injectMembers(GalleryImagePresenter instance) {  
    injectStorageInteractor(instance, storageInteractorProvider.get());
  }

  /**
   * Writes the field directly; any presenter method that uses storageInteractor needs this to have
   * run first.
   */
  public static void injectStorageInteractor(GalleryImagePresenter instance, StorageInteractor storageInteractor) {
    instance.storageInteractor = storageInteractor;
  }
}
