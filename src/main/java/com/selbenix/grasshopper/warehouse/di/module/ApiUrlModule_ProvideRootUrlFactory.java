/*
 * Supplies the root URL String from ApiUrlModule.provideRootUrl, which needs no dependencies: it
 * returns the warehouse.rootUrl system property or, when that is unset, a fixed non-null default.
 * The null check still wraps the call, as in the other providers.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiUrlModule_ProvideRootUrlFactory implements Factory<String> {
  private final ApiUrlModule module;

  public ApiUrlModule_ProvideRootUrlFactory(ApiUrlModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideRootUrl(module);
  }

  public static ApiUrlModule_ProvideRootUrlFactory create(ApiUrlModule module) {
    return new ApiUrlModule_ProvideRootUrlFactory(module);
  }

  public static String provideRootUrl(ApiUrlModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRootUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
