/*
 * Supplies InactivityTracker instances by delegating to AppModule.provideInactivityTracker. The
 * instance form holds providers for a Context and a UserInternalStorage and resolves both on every
 * get call. The static provideInactivityTracker makes the actual module call and rejects a null
 * result, so callers either receive a tracker or get a NullPointerException carrying the @Provides
 * message.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import android.content.Context;

import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.tracker.InactivityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInactivityTrackerFactory implements Factory<InactivityTracker> {
  private final AppModule module;

  /**
   * Kept as a provider rather than a value, so the Context is looked up only when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserInternalStorage> userInternalStorageProvider;

  public AppModule_ProvideInactivityTrackerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<UserInternalStorage> userInternalStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userInternalStorageProvider = userInternalStorageProvider;
  }

  @Override
  public InactivityTracker get() {
    // Each call pulls dependencies from the providers again; whether the same tracker comes back
    // depends on how the component scopes this factory, since nothing is cached here.
    return provideInactivityTracker(
        module, contextProvider.get(), userInternalStorageProvider.get());
  }

  public static AppModule_ProvideInactivityTrackerFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<UserInternalStorage> userInternalStorageProvider) {
    return new AppModule_ProvideInactivityTrackerFactory(
        module, contextProvider, userInternalStorageProvider);
  }

  /**
   * Static so the component can call the module directly without building a factory object; the
   * null check throws with the fixed message.
   */
  public static InactivityTracker provideInactivityTracker(
      AppModule module, Context context, UserInternalStorage storage) {
    return Preconditions.checkNotNull(
        module.provideInactivityTracker(context, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
