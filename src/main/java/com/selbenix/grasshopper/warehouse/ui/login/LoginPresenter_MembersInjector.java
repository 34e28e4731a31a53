/*
 * Supplies a LoginPresenter's auth and config interactors by writing its fields directly, as a
 * Dagger MembersInjector. The constructor and create only store the two providers. Each
 * injectMembers call then takes one value from each provider and passes it to the matching static
 * setter, auth first and then config. The static setters can also be called on their own, and they
 * need both fields to stay non-private.
 */
package com.selbenix.grasshopper.warehouse.ui.login;

import com.selbenix.grasshopper.warehouse.service.AuthInteractor;
import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ConfigInteractor> configInteractorProvider;

  public LoginPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.configInteractorProvider = configInteractorProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider) {
    return new LoginPresenter_MembersInjector(authInteractorProvider, configInteractorProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Both providers are asked for a value on every call, so whether instances are shared depends
    // on how the providers are scoped.
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectConfigInteractor(instance, configInteractorProvider.get());
  }

  public static void injectAuthInteractor(LoginPresenter instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectConfigInteractor(LoginPresenter instance,
      ConfigInteractor configInteractor) {
    instance.configInteractor = configInteractor;
  }
}
