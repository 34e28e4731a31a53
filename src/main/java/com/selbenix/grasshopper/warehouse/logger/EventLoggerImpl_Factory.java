/*
 * Dagger factory for EventLoggerImpl: it keeps providers for the storage and analytics
 * dependencies and builds a logger from their current values.
 */
package com.selbenix.grasshopper.warehouse.logger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLoggerImpl_Factory implements Factory<EventLoggerImpl> {
  private final Provider<UserInternalStorage> userInternalStorageProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public EventLoggerImpl_Factory(
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.userInternalStorageProvider = userInternalStorageProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public EventLoggerImpl get() {
    // Asks each provider again and builds a new logger on every call; this class keeps no instance
    // of its own.
    return newInstance(userInternalStorageProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static EventLoggerImpl_Factory create(
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new EventLoggerImpl_Factory(userInternalStorageProvider, firebaseAnalyticsProvider);
  }

  /**
   * Constructs a logger directly from ready values, for callers that already hold the dependencies
   * rather than providers.
   */
  public static EventLoggerImpl newInstance(UserInternalStorage userInternalStorage, FirebaseAnalytics firebaseAnalytics) {
    return new EventLoggerImpl(userInternalStorage, firebaseAnalytics);
  }
}
