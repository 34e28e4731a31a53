/*
 * Fills MainActivity's userStorage field, which onCreate reads for the user name and the flash
 * setting. Each injectMembers call takes one value from the provider and assigns it through the
 * static setter, which needs the field to stay non-private.
 */
package com.selbenix.grasshopper.warehouse.ui.main;

import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserInternalStorage> userStorageProvider;

  public MainActivity_MembersInjector(Provider<UserInternalStorage> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserInternalStorage> userStorageProvider) {
    return new MainActivity_MembersInjector(userStorageProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectUserStorage(instance, userStorageProvider.get());
  }

  public static void injectUserStorage(MainActivity instance, UserInternalStorage userStorage) {
    instance.userStorage = userStorage;
  }
}
