/*
 * Provides the TypeAdapter for sets of IdNamePair by calling
 * TypeAdapterModule.provideIdNamePairAdapter with a Gson instance taken from a provider. get()
 * resolves Gson on each call and delegates to the static helper, which rejects a null adapter.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.google.gson.Gson;
import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;
import com.selbenix.grasshopper.warehouse.data.storage.TypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class TypeAdapterModule_ProvideIdNamePairAdapterFactory implements Factory<TypeAdapter<Set<IdNamePair>>> {
  /**
   * Module whose provideIdNamePairAdapter builds the Gson-backed adapter.
   */
  private final TypeAdapterModule module;

  private final Provider<Gson> gsonProvider;

  public TypeAdapterModule_ProvideIdNamePairAdapterFactory(TypeAdapterModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TypeAdapter<Set<IdNamePair>> get() {
    // Gson is fetched anew on every call, and a new adapter is built each time unless the
    // binding's scope intervenes.
    return provideIdNamePairAdapter(module, gsonProvider.get());
  }

  public static TypeAdapterModule_ProvideIdNamePairAdapterFactory create(TypeAdapterModule module,
      Provider<Gson> gsonProvider) {
    return new TypeAdapterModule_ProvideIdNamePairAdapterFactory(module, gsonProvider);
  }

  public static TypeAdapter<Set<IdNamePair>> provideIdNamePairAdapter(TypeAdapterModule instance,
      Gson gson) {
    // A null adapter from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIdNamePairAdapter(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
