/*
 * Supplies the DeliverightDatabase binding by taking a BriteDatabase from its provider and handing
 * it to DatabaseModule.provideDatabase. This sits at the end of the database chain, so resolving
 * it also resolves the BriteDatabase, the SqlBrite and the open helper beneath it.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<DeliverightDatabase> {
  private final DatabaseModule module;

  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DatabaseModule_ProvideDatabaseFactory(
      DatabaseModule module, Provider<BriteDatabase> briteDatabaseProvider) {
    this.module = module;
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DeliverightDatabase get() {
    // A fresh BriteDatabase lookup happens per call; reuse depends on that provider being scoped.
    return provideDatabase(module, briteDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(
      DatabaseModule module, Provider<BriteDatabase> briteDatabaseProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, briteDatabaseProvider);
  }

  /**
   * The module wraps the BriteDatabase; a null wrapper triggers the non-null check's exception.
   */
  public static DeliverightDatabase provideDatabase(
      DatabaseModule module, BriteDatabase briteDatabase) {
    return Preconditions.checkNotNull(
        module.provideDatabase(briteDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
