/*
 * Supplies the SqlBrite binding through DatabaseModule.provideSqlBrite, which needs no inputs, so
 * only the module is stored.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import com.squareup.sqlbrite2.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideSqlBriteFactory implements Factory<SqlBrite> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideSqlBriteFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SqlBrite get() {
    return provideSqlBrite(module);
  }

  public static DatabaseModule_ProvideSqlBriteFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideSqlBriteFactory(module);
  }

  public static SqlBrite provideSqlBrite(DatabaseModule module) {
    return Preconditions.checkNotNull(
        module.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
