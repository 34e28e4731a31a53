/*
 * Dagger members injector for AppCameraActivity: injectMembers takes one EventLogger from the
 * provider and assigns it to the activity's package-private field through the static
 * injectEventLogger, which a generated component can also call directly.
 */
package com.selbenix.grasshopper.warehouse.ui;

import com.selbenix.grasshopper.warehouse.logger.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppCameraActivity_MembersInjector implements MembersInjector<AppCameraActivity> {
    private final Provider<EventLogger> eventLoggerProvider;

    public AppCameraActivity_MembersInjector(Provider<EventLogger> eventLoggerProvider) {  
        this.eventLoggerProvider = eventLoggerProvider;
    }

    public static MembersInjector<AppCameraActivity> create(Provider<EventLogger> eventLoggerProvider) {  
        return new AppCameraActivity_MembersInjector(eventLoggerProvider);
    }

    @Override
    public void injectMembers(AppCameraActivity instance) {  
        injectEventLogger(instance, eventLoggerProvider.get());
    }

    public static void injectEventLogger(AppCameraActivity instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }
}
