/*
 * Fills LoginActivity's injected userStorage field: create wraps a provider, and each
 * injectMembers call asks it for an instance and passes that to injectUserStorage.
 */
package com.selbenix.grasshopper.warehouse.ui.login;

import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserInternalStorage> userStorageProvider;

  public LoginActivity_MembersInjector(Provider<UserInternalStorage> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<UserInternalStorage> userStorageProvider) {
    return new LoginActivity_MembersInjector(userStorageProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectUserStorage(instance, userStorageProvider.get());
  }

  /**
   * Assigns the field directly, which works because userStorage is package-private and this class
   * shares its package.
   */
  public static void injectUserStorage(LoginActivity instance, UserInternalStorage userStorage) {
    instance.userStorage = userStorage;
  }
}
