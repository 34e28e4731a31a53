/*
 * Dagger members injector for ScannerFragment: injectMembers takes a UserInternalStorage from the
 * provider and writes it into the fragment's package-private field through injectUserStorage, the
 * static setter that a generated component can also call directly.
 */
package com.selbenix.grasshopper.warehouse.ui;

import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerFragment_MembersInjector implements MembersInjector<ScannerFragment> {
    private final Provider<UserInternalStorage> userStorageProvider;

    public ScannerFragment_MembersInjector(Provider<UserInternalStorage> userStorageProvider) {  
        this.userStorageProvider = userStorageProvider;
    }

    public static MembersInjector<ScannerFragment> create(Provider<UserInternalStorage> userStorageProvider) {  
        return new ScannerFragment_MembersInjector(userStorageProvider);
    }

    @Override
    public void injectMembers(ScannerFragment instance) {  
        injectUserStorage(instance, userStorageProvider.get());
    }

    public static void injectUserStorage(ScannerFragment instance, UserInternalStorage userStorage) {
        instance.userStorage = userStorage;
    }
}
