/*
 * Provides the ConfigInternalStorage binding by calling StorageModule.provideConfigInternalStorage
 * with a Context and the TypeAdapter for sets of IdNamePair. Both inputs come from providers that
 * are stored at construction and only queried inside get(). get() then delegates to the static
 * provideConfigInternalStorage, which performs the module call and refuses a null result.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import android.content.Context;

import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;
import com.selbenix.grasshopper.warehouse.data.storage.ConfigInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.TypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class StorageModule_ProvideConfigInternalStorageFactory implements Factory<ConfigInternalStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TypeAdapter<Set<IdNamePair>>> typeAdapterProvider;

  public StorageModule_ProvideConfigInternalStorageFactory(StorageModule module,
      Provider<Context> contextProvider,
      Provider<TypeAdapter<Set<IdNamePair>>> typeAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.typeAdapterProvider = typeAdapterProvider;
  }

  @Override
  public ConfigInternalStorage get() {
    // The context is resolved before the adapter, following argument order, and the module method
    // runs again on every call. Single-instance behaviour comes only from the module's @Singleton
    // scope.
    return provideConfigInternalStorage(module, contextProvider.get(), typeAdapterProvider.get());
  }

  public static StorageModule_ProvideConfigInternalStorageFactory create(StorageModule module,
      Provider<Context> contextProvider,
      Provider<TypeAdapter<Set<IdNamePair>>> typeAdapterProvider) {
    return new StorageModule_ProvideConfigInternalStorageFactory(module, contextProvider, typeAdapterProvider);
  }

  public static ConfigInternalStorage provideConfigInternalStorage(StorageModule instance,
      Context context, TypeAdapter<Set<IdNamePair>> adapter) {
    // checkNotNull raises a NullPointerException with this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(instance.provideConfigInternalStorage(context, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
