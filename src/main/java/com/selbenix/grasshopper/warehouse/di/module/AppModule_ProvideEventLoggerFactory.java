/*
 * Supplies EventLogger by pulling UserInternalStorage and FirebaseAnalytics from their providers
 * and passing both to AppModule.provideEventLogger, which wraps them in an EventLoggerImpl. No
 * instance is kept here, so every get() asks both providers again and builds a new logger.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.logger.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final AppModule module;

  private final Provider<UserInternalStorage> userInternalStorageProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AppModule_ProvideEventLoggerFactory(
      AppModule module,
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.userInternalStorageProvider = userInternalStorageProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public EventLogger get() {
    // Java evaluates arguments left to right, so storage is obtained before analytics; if the
    // storage provider throws, the analytics provider is never called.
    return provideEventLogger(module, userInternalStorageProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static AppModule_ProvideEventLoggerFactory create(
      AppModule module,
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppModule_ProvideEventLoggerFactory(
        module, userInternalStorageProvider, firebaseAnalyticsProvider);
  }

  /**
   * Static entry for callers already holding both dependencies; it still applies the null check.
   */
  public static EventLogger provideEventLogger(
      AppModule instance, UserInternalStorage storage, FirebaseAnalytics analytics) {
    return Preconditions.checkNotNull(
        instance.provideEventLogger(storage, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
