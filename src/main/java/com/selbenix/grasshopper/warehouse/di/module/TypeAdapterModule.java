/*
 * Supplies one shared Gson-backed adapter for sets of IdNamePair.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;
import com.selbenix.grasshopper.warehouse.data.storage.TypeAdapter;

import dagger.Provides;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

@dagger.Module
public class TypeAdapterModule {
  @Provides
  @Singleton
  public TypeAdapter<Set<IdNamePair>> provideIdNamePairAdapter(Gson gson) {
    // The anonymous TypeToken subclass keeps the full generic type HashSet<IdNamePair> despite
    // erasure, so Gson decodes into a HashSet.
    return new TypeAdapter.GsonTypeAdapter<>(gson, new TypeToken<HashSet<IdNamePair>>(){}.getType());
  }
}
