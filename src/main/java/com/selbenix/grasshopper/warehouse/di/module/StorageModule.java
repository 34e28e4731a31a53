/*
 * Binds both UserInternalStorage and ConfigInternalStorage to PreferenceStorage, each built from
 * the Context and the shared IdNamePair set adapter. Each method carries its own @Singleton scope,
 * so the component keeps one PreferenceStorage per binding. That gives two separate objects, not
 * one object shared by both interfaces.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import android.content.Context;

import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;
import com.selbenix.grasshopper.warehouse.data.storage.ConfigInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.PreferenceStorage;
import com.selbenix.grasshopper.warehouse.data.storage.TypeAdapter;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;

import dagger.Provides;

import java.util.Set;

import javax.inject.Singleton;

@dagger.Module
public class StorageModule {
  @Provides
  @Singleton
  public UserInternalStorage provideUserInternalStorage(Context context, TypeAdapter<Set<IdNamePair>> adapter) {
    return new PreferenceStorage(context, adapter);
  }

  @Provides
  @Singleton
  public ConfigInternalStorage provideConfigInternalStorage(Context context, TypeAdapter<Set<IdNamePair>> adapter) {
    return new PreferenceStorage(context, adapter);
  }
}
