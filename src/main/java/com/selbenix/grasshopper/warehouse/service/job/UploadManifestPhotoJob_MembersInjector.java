/*
 * Injects both interactor fields of UploadManifestPhotoJob. injectMembers takes one value from
 * each provider and writes it through the matching static setter, manifestInteractor first and
 * then orderInteractor. The static setters assign the fields directly and can also be called on
 * their own.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadManifestPhotoJob_MembersInjector implements MembersInjector<UploadManifestPhotoJob> {
  private final Provider<ManifestInteractor> manifestInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  /**
   * Providers are stored rather than resolved, so each injection asks them for values again.
   */
  public UploadManifestPhotoJob_MembersInjector(
      Provider<ManifestInteractor> manifestInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    this.manifestInteractorProvider = manifestInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
  }

  public static MembersInjector<UploadManifestPhotoJob> create(
      Provider<ManifestInteractor> manifestInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    return new UploadManifestPhotoJob_MembersInjector(manifestInteractorProvider, orderInteractorProvider);
  }

  @Override
  public void injectMembers(UploadManifestPhotoJob instance) {
    // Each provider is queried once per injectMembers call.
    injectManifestInteractor(instance, manifestInteractorProvider.get());
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  public static void injectManifestInteractor(UploadManifestPhotoJob instance,
      ManifestInteractor manifestInteractor) {
    // The field is protected, and this same-package class can write it directly.
    instance.manifestInteractor = manifestInteractor;
  }

  public static void injectOrderInteractor(UploadManifestPhotoJob instance,
      OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }
}
