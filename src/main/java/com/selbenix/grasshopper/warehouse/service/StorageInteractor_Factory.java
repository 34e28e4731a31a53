/*
 * Dagger factory for StorageInteractor. It keeps providers for the Context and EventLogger, and
 * each get pulls current values from both and builds a new instance through newInstance. The
 * static create method builds the factory itself from those two providers.
 */
package com.selbenix.grasshopper.warehouse.service;

import android.content.Context;

import com.selbenix.grasshopper.warehouse.logger.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageInteractor_Factory implements Factory<StorageInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public StorageInteractor_Factory(Provider<Context> contextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public StorageInteractor get() {
    return newInstance(contextProvider.get(), eventLoggerProvider.get());
  }

  public static StorageInteractor_Factory create(Provider<Context> contextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new StorageInteractor_Factory(contextProvider, eventLoggerProvider);
  }

  /**
   * Shared construction path used by get; it can also be called directly with dependencies already
   * in hand.
   */
  public static StorageInteractor newInstance(Context context, EventLogger eventLogger) {
    return new StorageInteractor(context, eventLogger);
  }
}
