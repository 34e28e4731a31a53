/*
 * Dagger members injector for ActivityLifecycleHandler. It holds one Provider for each injected
 * field, and injectMembers takes an instance from each and writes it into the handler's
 * package-private fields. The static inject methods each make one assignment, so a generated
 * component can call them directly, and create builds the injector from the three providers.
 * Because the fields are package-private, this class is tied to the handler's package.
 */
package com.selbenix.grasshopper.warehouse.ui;

import android.content.Context;

import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.ui.error.unauthorized.UnauthorizedEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLifecycleHandler_MembersInjector implements MembersInjector<ActivityLifecycleHandler> {
    private final Provider<Context> contextProvider;
    private final Provider<UserInternalStorage> userStorageProvider;
    private final Provider<UnauthorizedEventTracker> unauthorizedTrackerProvider;

    public ActivityLifecycleHandler_MembersInjector(Provider<Context> contextProvider, Provider<UserInternalStorage> userStorageProvider, Provider<UnauthorizedEventTracker> unauthorizedTrackerProvider) {  
        this.contextProvider = contextProvider;
        this.userStorageProvider = userStorageProvider;
        this.unauthorizedTrackerProvider = unauthorizedTrackerProvider;
    }

    public static MembersInjector<ActivityLifecycleHandler> create(Provider<Context> contextProvider, Provider<UserInternalStorage> userStorageProvider, Provider<UnauthorizedEventTracker> unauthorizedTrackerProvider) {  
        return new ActivityLifecycleHandler_MembersInjector(contextProvider, userStorageProvider, unauthorizedTrackerProvider);
    }

    @Override
    public void injectMembers(ActivityLifecycleHandler instance) {  
        // Sets the context, then the storage, then the tracker, asking each provider once per
        // call.
        injectContext(instance, contextProvider.get());
        injectUserStorage(instance, userStorageProvider.get());
        injectUnauthorizedTracker(instance, unauthorizedTrackerProvider.get());
    }

    public static void injectContext(ActivityLifecycleHandler instance, Context context) {
        instance.context = context;
    }

    public static void injectUserStorage(ActivityLifecycleHandler instance, UserInternalStorage userStorage) {
        instance.userStorage = userStorage;
    }

    public static void injectUnauthorizedTracker(ActivityLifecycleHandler instance, UnauthorizedEventTracker unauthorizedTracker) {
        instance.unauthorizedTracker = unauthorizedTracker;
    }
}
