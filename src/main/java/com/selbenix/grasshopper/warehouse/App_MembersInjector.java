/*
 * Fills App's injected field: injectMembers takes one InactivityTracker from the provider and
 * writes it into the field through the static helper, which can also be called on its own with a
 * tracker already in hand.
 */
package com.selbenix.grasshopper.warehouse;

import com.selbenix.grasshopper.warehouse.tracker.InactivityTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
    private final Provider<InactivityTracker> inactivityTrackerProvider;

    public App_MembersInjector(Provider<InactivityTracker> inactivityTrackerProvider) {  
        this.inactivityTrackerProvider = inactivityTrackerProvider;
    }

    public static MembersInjector<App> create(Provider<InactivityTracker> inactivityTrackerProvider) {  
        return new App_MembersInjector(inactivityTrackerProvider);
    }

    @Override
    public void injectMembers(App instance) {  
        // get() is called on each injection; whether the same tracker comes back each time depends
        // on the provider's binding.
        injectInactivityTracker(instance, inactivityTrackerProvider.get());
    }

    /**
     * This works because the field is package-private and this class shares App's package.
     */
    public static void injectInactivityTracker(App instance, InactivityTracker inactivityTracker) {
        instance.inactivityTracker = inactivityTracker;
    }
}
