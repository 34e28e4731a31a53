/*
 * Sets CreateManifestPresenter's two injected fields from Dagger providers. injectMembers calls
 * get on each provider once per call and assigns the repository first, then the auth interactor.
 * The static inject methods each assign a single field directly and need no instance of this
 * class.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.create;

import com.selbenix.grasshopper.warehouse.data.ManifestRepository;
import com.selbenix.grasshopper.warehouse.service.AuthInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateManifestPresenter_MembersInjector implements MembersInjector<CreateManifestPresenter> {
  private final Provider<ManifestRepository> manifestRepositoryProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public CreateManifestPresenter_MembersInjector(
      Provider<ManifestRepository> manifestRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.manifestRepositoryProvider = manifestRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static MembersInjector<CreateManifestPresenter> create(
      Provider<ManifestRepository> manifestRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new CreateManifestPresenter_MembersInjector(manifestRepositoryProvider, authInteractorProvider);
  }

  @Override
  public void injectMembers(CreateManifestPresenter instance) {
    // Each injection calls get again, so whether presenters share instances depends on how the
    // providers are scoped.
    injectManifestRepository(instance, manifestRepositoryProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  public static void injectManifestRepository(CreateManifestPresenter instance,
      ManifestRepository manifestRepository) {
    instance.manifestRepository = manifestRepository;
  }

  public static void injectAuthInteractor(CreateManifestPresenter instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
