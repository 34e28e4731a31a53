/*
 * Declares a javax.inject scope annotation, kept at runtime, for bindings that share one scoped
 * lifetime.
 */
package com.selbenix.grasshopper.warehouse.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
