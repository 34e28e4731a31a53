/*
 * Supplies the UnauthorizedEventTracker binding by calling AppModule.provideLogoutEventTracker,
 * which needs no dependencies, so only the module instance is kept.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.ui.error.unauthorized.UnauthorizedEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLogoutEventTrackerFactory implements Factory<UnauthorizedEventTracker> {
  private final AppModule module;

  public AppModule_ProvideLogoutEventTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UnauthorizedEventTracker get() {
    // Nothing is cached, so each get asks the module again; single-instance behaviour has to come
    // from scoping outside this class.
    return provideLogoutEventTracker(module);
  }

  public static AppModule_ProvideLogoutEventTrackerFactory create(AppModule module) {
    return new AppModule_ProvideLogoutEventTrackerFactory(module);
  }

  public static UnauthorizedEventTracker provideLogoutEventTracker(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideLogoutEventTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
