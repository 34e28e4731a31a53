/*
 * Dagger members injector for the single @Inject field of SettingsPresenter. It takes a
 * ConfigInteractor from its provider on each injectMembers call.
 */
package com.selbenix.grasshopper.warehouse.ui.profile;

import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<ConfigInteractor> configInteractorProvider;

  public SettingsPresenter_MembersInjector(Provider<ConfigInteractor> configInteractorProvider) {
    this.configInteractorProvider = configInteractorProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<ConfigInteractor> configInteractorProvider) {
    return new SettingsPresenter_MembersInjector(configInteractorProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // The provider is asked again on every call, so its binding decides whether presenters share
    // one instance.
    injectConfigInteractor(instance, configInteractorProvider.get());
  }

  // Static form that sets the field with a ready value, without a provider.
  public static void injectConfigInteractor(SettingsPresenter instance,
      ConfigInteractor configInteractor) {
    instance.configInteractor = configInteractor;
  }
}
