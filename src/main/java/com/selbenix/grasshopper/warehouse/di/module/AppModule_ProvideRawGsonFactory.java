/*
 * Supplies the Gson binding through AppModule.provideRawGson; get asks the module on every call
 * and a null result fails the non-null check.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRawGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideRawGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideRawGson(module);
  }

  public static AppModule_ProvideRawGsonFactory create(AppModule module) {
    return new AppModule_ProvideRawGsonFactory(module);
  }

  /**
   * Static entry point the component can call directly, bypassing an instance of this factory.
   */
  public static Gson provideRawGson(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideRawGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
