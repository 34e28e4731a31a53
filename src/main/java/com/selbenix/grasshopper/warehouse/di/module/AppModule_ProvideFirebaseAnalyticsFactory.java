/*
 * Supplies FirebaseAnalytics through AppModule.provideFirebaseAnalytics, which calls
 * FirebaseAnalytics.getInstance with the module's Application. The factory has no dependencies and
 * keeps nothing itself; a null result is turned into a NullPointerException.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  public AppModule_ProvideFirebaseAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module);
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
