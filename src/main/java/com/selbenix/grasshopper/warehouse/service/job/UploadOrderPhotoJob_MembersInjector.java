/*
 * Sets the injected orderInteractor field on UploadOrderPhotoJob instances. injectMembers takes a
 * provider value on each call and hands it to the static injectOrderInteractor, which writes the
 * field directly.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadOrderPhotoJob_MembersInjector implements MembersInjector<UploadOrderPhotoJob> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  public UploadOrderPhotoJob_MembersInjector(
      Provider<OrderInteractor> orderInteractorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
  }

  public static MembersInjector<UploadOrderPhotoJob> create(
      Provider<OrderInteractor> orderInteractorProvider) {
    return new UploadOrderPhotoJob_MembersInjector(orderInteractorProvider);
  }

  @Override
  public void injectMembers(UploadOrderPhotoJob instance) {
    // A new provider value is requested for every job instance injected.
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  public static void injectOrderInteractor(UploadOrderPhotoJob instance,
      OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }
}
