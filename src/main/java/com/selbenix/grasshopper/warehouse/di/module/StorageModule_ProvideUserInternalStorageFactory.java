/*
 * Provides the UserInternalStorage binding through StorageModule.provideUserInternalStorage,
 * feeding it a Context and the IdNamePair set adapter. The two providers are kept from
 * construction and read only when get() is called. get() hands the resolved values to the static
 * provideUserInternalStorage, which makes the module call and rejects null.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import android.content.Context;

import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;
import com.selbenix.grasshopper.warehouse.data.storage.TypeAdapter;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class StorageModule_ProvideUserInternalStorageFactory implements Factory<UserInternalStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TypeAdapter<Set<IdNamePair>>> typeAdapterProvider;

  public StorageModule_ProvideUserInternalStorageFactory(StorageModule module,
      Provider<Context> contextProvider,
      Provider<TypeAdapter<Set<IdNamePair>>> typeAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.typeAdapterProvider = typeAdapterProvider;
  }

  @Override
  public UserInternalStorage get() {
    // Resolves the context and then the adapter on each call and invokes the module each time. Any
    // reuse of a single storage object relies on the @Singleton scope of the binding.
    return provideUserInternalStorage(module, contextProvider.get(), typeAdapterProvider.get());
  }

  public static StorageModule_ProvideUserInternalStorageFactory create(StorageModule module,
      Provider<Context> contextProvider,
      Provider<TypeAdapter<Set<IdNamePair>>> typeAdapterProvider) {
    return new StorageModule_ProvideUserInternalStorageFactory(module, contextProvider, typeAdapterProvider);
  }

  public static UserInternalStorage provideUserInternalStorage(StorageModule instance,
      Context context, TypeAdapter<Set<IdNamePair>> adapter) {
    // A null storage from the module becomes a NullPointerException with this message rather than
    // a null injection.
    return Preconditions.checkNotNull(instance.provideUserInternalStorage(context, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
