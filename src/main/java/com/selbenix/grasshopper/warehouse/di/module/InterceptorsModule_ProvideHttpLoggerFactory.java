/*
 * Supplies one TypedInterceptor element, the HTTP logger, by calling
 * InterceptorsModule.provideHttpLogger; the component places the result into the multibound
 * interceptor set.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorsModule_ProvideHttpLoggerFactory implements Factory<TypedInterceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvideHttpLoggerFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public TypedInterceptor get() {
    return provideHttpLogger(module);
  }

  public static InterceptorsModule_ProvideHttpLoggerFactory create(InterceptorsModule module) {
    return new InterceptorsModule_ProvideHttpLoggerFactory(module);
  }

  public static TypedInterceptor provideHttpLogger(InterceptorsModule module) {
    return Preconditions.checkNotNull(
        module.provideHttpLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
