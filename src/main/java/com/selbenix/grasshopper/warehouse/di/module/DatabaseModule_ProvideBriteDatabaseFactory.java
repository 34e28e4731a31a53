/*
 * Supplies the BriteDatabase binding by resolving a SqlBrite and a SQLiteOpenHelper from their
 * providers and passing both to DatabaseModule.provideBriteDatabase. The factory keeps no instance
 * of its own, so the singleton guarantee for the database comes from how the component wraps this
 * factory.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBriteDatabaseFactory implements Factory<BriteDatabase> {
  private final DatabaseModule module;

  private final Provider<SqlBrite> sqlBriteProvider;

  private final Provider<SQLiteOpenHelper> helperProvider;

  public DatabaseModule_ProvideBriteDatabaseFactory(
      DatabaseModule module,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<SQLiteOpenHelper> helperProvider) {
    this.module = module;
    this.sqlBriteProvider = sqlBriteProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public BriteDatabase get() {
    // Resolves SqlBrite first, then the helper, on every call; calling this without singleton
    // scoping would wrap the helper again each time.
    return provideBriteDatabase(module, sqlBriteProvider.get(), helperProvider.get());
  }

  public static DatabaseModule_ProvideBriteDatabaseFactory create(
      DatabaseModule module,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<SQLiteOpenHelper> helperProvider) {
    return new DatabaseModule_ProvideBriteDatabaseFactory(module, sqlBriteProvider, helperProvider);
  }

  public static BriteDatabase provideBriteDatabase(
      DatabaseModule module, SqlBrite sqlBrite, SQLiteOpenHelper helper) {
    return Preconditions.checkNotNull(
        module.provideBriteDatabase(sqlBrite, helper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
