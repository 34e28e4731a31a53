/*
 * Dagger factory for InactivityTracker. It holds providers for the Context and the
 * UserInternalStorage, and get takes one of each and passes them to newInstance, which calls the
 * @Inject constructor. Each get call builds a new tracker whose clock starts at that moment.
 */
package com.selbenix.grasshopper.warehouse.tracker;

import android.content.Context;

import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InactivityTracker_Factory implements Factory<InactivityTracker> {
    private final Provider<Context> contextProvider;
    private final Provider<UserInternalStorage> userInternalStorageProvider;

    public InactivityTracker_Factory(Provider<Context> contextProvider, Provider<UserInternalStorage> userInternalStorageProvider) {  
        this.contextProvider = contextProvider;
        this.userInternalStorageProvider = userInternalStorageProvider;
    }

    @Override
    public InactivityTracker get() {  
        return newInstance(contextProvider.get(), userInternalStorageProvider.get());
    }

    public static InactivityTracker_Factory create(Provider<Context> contextProvider, Provider<UserInternalStorage> userInternalStorageProvider) {  
        return new InactivityTracker_Factory(contextProvider, userInternalStorageProvider);
    }

    /**
     * Static, so a component can build the tracker from dependencies it already holds without
     * going through the providers.
     */
    public static InactivityTracker newInstance(Context context, UserInternalStorage userInternalStorage) {
        return new InactivityTracker(context, userInternalStorage);
    }
}
