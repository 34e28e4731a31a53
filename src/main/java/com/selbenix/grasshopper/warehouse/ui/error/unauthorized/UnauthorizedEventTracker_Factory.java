/*
 * Dagger factory for the tracker: get and newInstance build a new tracker on each call, while
 * create hands out one shared factory.
 */
package com.selbenix.grasshopper.warehouse.ui.error.unauthorized;

import dagger.internal.Factory;

public final class UnauthorizedEventTracker_Factory implements Factory<UnauthorizedEventTracker> {
    @Override
    public UnauthorizedEventTracker get() {
        return newInstance();
    }

    public static UnauthorizedEventTracker_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UnauthorizedEventTracker newInstance() {
        return new UnauthorizedEventTracker();
    }

    /**
     * The JVM initializes this holder class on the first create call, which makes the shared
     * factory lazy without locking.
     */
    private static final class InstanceHolder {
        private static final UnauthorizedEventTracker_Factory INSTANCE = new UnauthorizedEventTracker_Factory();
    }
}
