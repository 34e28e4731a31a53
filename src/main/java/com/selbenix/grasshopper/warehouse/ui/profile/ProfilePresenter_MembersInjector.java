/*
 * Dagger members injector for ProfilePresenter. It holds one provider per @Inject field and, in
 * injectMembers, takes a value from each provider and writes it straight into the presenter's
 * package-private field.
 */
package com.selbenix.grasshopper.warehouse.ui.profile;

import com.selbenix.grasshopper.warehouse.service.AuthInteractor;
import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ConfigInteractor> configInteractorProvider;

  public ProfilePresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.configInteractorProvider = configInteractorProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider) {
    return new ProfilePresenter_MembersInjector(authInteractorProvider, configInteractorProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // The auth interactor is set before the config interactor; neither setter checks for null.
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectConfigInteractor(instance, configInteractorProvider.get());
  }

  // Static, so a component can set this field alone with a value it already holds.
  public static void injectAuthInteractor(ProfilePresenter instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectConfigInteractor(ProfilePresenter instance,
      ConfigInteractor configInteractor) {
    instance.configInteractor = configInteractor;
  }
}
