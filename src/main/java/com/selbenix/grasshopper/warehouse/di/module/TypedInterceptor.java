/*
 * Pairs an OkHttp interceptor with a tag marking it as either a plain or a network interceptor.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import okhttp3.Interceptor;

public class TypedInterceptor {
  public final Interceptor interceptor;
  public final Type type;

  public TypedInterceptor(Interceptor interceptor, Type type) {
    this.interceptor = interceptor;
    this.type = type;
  }

  public enum Type {
    INTERCEPTOR,
    NETWORK_INTERCEPTOR
  }
}
