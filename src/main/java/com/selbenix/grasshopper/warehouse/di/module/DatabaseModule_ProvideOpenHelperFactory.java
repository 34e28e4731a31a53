/*
 * Supplies the SQLiteOpenHelper binding by passing the Context from applicationProvider to
 * DatabaseModule.provideOpenHelper. That method itself switches to the application context, so
 * whichever Context is bound ends up reduced to its application context.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideOpenHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DatabaseModule module;

  /**
   * Named for the application, but it can carry any Context binding; the module narrows it.
   */
  private final Provider<Context> applicationProvider;

  public DatabaseModule_ProvideOpenHelperFactory(
      DatabaseModule module, Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // Looks up the Context on each get; the factory does not hold a helper itself.
    return provideOpenHelper(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvideOpenHelperFactory create(
      DatabaseModule module, Provider<Context> applicationProvider) {
    return new DatabaseModule_ProvideOpenHelperFactory(module, applicationProvider);
  }

  public static SQLiteOpenHelper provideOpenHelper(DatabaseModule module, Context application) {
    return Preconditions.checkNotNull(
        module.provideOpenHelper(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
