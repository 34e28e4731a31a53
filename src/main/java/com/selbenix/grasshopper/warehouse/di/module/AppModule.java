/*
 * Provides application-wide singletons built from the Application given to the constructor: the
 * application context, two Gson setups, analytics, an event logger, a device connection manager
 * and trackers for unauthorized events and inactivity. Because the constructor takes an argument,
 * the component can only be built once an AppModule instance is supplied. Some bindings feed
 * others: UserInternalStorage and FirebaseAnalytics go into the logger, and the context binding
 * goes into the inactivity tracker.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selbenix.grasshopper.warehouse.data.api.error.CommonError;
import com.selbenix.grasshopper.warehouse.data.deserializers.ContentDeserializer;
import com.selbenix.grasshopper.warehouse.data.deserializers.ErrorDeserializer;
import com.selbenix.grasshopper.warehouse.data.deserializers.NoteDeserializer;
import com.selbenix.grasshopper.warehouse.data.deserializers.OrderDeserializer;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Content;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.logger.EventLogger;
import com.selbenix.grasshopper.warehouse.logger.EventLoggerImpl;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.service.connector.DeviceConnectionManager;
import com.selbenix.grasshopper.warehouse.tracker.InactivityTracker;
import com.selbenix.grasshopper.warehouse.ui.error.unauthorized.UnauthorizedEventTracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(includes = TypeAdapterModule.class)
public class AppModule {
    /**
     * Each provider here that needs the Application or a Context reads it from this field,
     * directly or through the Context binding.
     */
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // The application context lives as long as the process, so singletons holding this Context
        // do not keep an activity alive.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    UnauthorizedEventTracker provideLogoutEventTracker() {
        return new UnauthorizedEventTracker();
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // registerTypeAdapter matches exact types only, so subclasses of CommonError, Content,
        // Note or Order fall back to Gson's default mapping.
        return new GsonBuilder()
                .registerTypeAdapter(CommonError.class, new ErrorDeserializer())
                .registerTypeAdapter(Content.class, new ContentDeserializer())
                .registerTypeAdapter(Note.class, new NoteDeserializer())
                .registerTypeAdapter(Order.class, new OrderDeserializer())
                .create();
    }

    @Provides
    @Named("rawGson")
    @Singleton
    public Gson provideRawGson() {
        // Carries none of the custom deserializers, for callers that want default field mapping of
        // those same types.
        return new Gson();
    }

    @Provides
    @Singleton
    public FirebaseAnalytics provideFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(application);
    }

    @Provides
    @Singleton
    public EventLogger provideEventLogger(UserInternalStorage storage, FirebaseAnalytics analytics) {
        return new EventLoggerImpl(storage, analytics);
    }

    @Provides
    @Singleton
    public ConnectorManager provideConnectorManager() {
        return new DeviceConnectionManager(application);
    }

    @Provides
    @Singleton
    InactivityTracker provideInactivityTracker(
            Context context, UserInternalStorage userInternalStorage
    ) {
        // The Context argument is the application context bound above, not an activity.
        return new InactivityTracker(context, userInternalStorage);
    }
}
