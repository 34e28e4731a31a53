/*
 * Sets the ManifestInteractor field of a TakeSignaturePresenter from a Dagger Provider. Each
 * injectMembers call asks the provider again, so whether instances are shared depends on the
 * provider's scope. The static helper writes the field directly, which only works while that field
 * stays non-private and in the same package.
 */
package com.selbenix.grasshopper.warehouse.ui.signature;

import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeSignaturePresenter_MembersInjector implements MembersInjector<TakeSignaturePresenter> {
  private final Provider<ManifestInteractor> manifestInteractorProvider;

  public TakeSignaturePresenter_MembersInjector(
      Provider<ManifestInteractor> manifestInteractorProvider) {
    this.manifestInteractorProvider = manifestInteractorProvider;
  }

  public static MembersInjector<TakeSignaturePresenter> create(
      Provider<ManifestInteractor> manifestInteractorProvider) {
    return new TakeSignaturePresenter_MembersInjector(manifestInteractorProvider);
  }

  @Override
  public void injectMembers(TakeSignaturePresenter instance) {
    injectManifestInteractor(instance, manifestInteractorProvider.get());
  }

  public static void injectManifestInteractor(TakeSignaturePresenter instance,
      ManifestInteractor manifestInteractor) {
    instance.manifestInteractor = manifestInteractor;
  }
}
