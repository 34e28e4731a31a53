/*
 * Builds the local database stack as singletons in a chain. A Context yields a DbOpenHelper,
 * SqlBrite wraps that helper into a BriteDatabase whose query observables emit on the RxJava io
 * scheduler, and DeliverightDatabaseImpl sits on top of that BriteDatabase.
 */
package com.selbenix.grasshopper.warehouse.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.selbenix.grasshopper.warehouse.data.storage.database.DbOpenHelper;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabaseImpl;
import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import dagger.Module;
import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    @Provides
    @Singleton
    DeliverightDatabase provideDatabase(BriteDatabase briteDatabase) {
        return new DeliverightDatabaseImpl(briteDatabase);
    }

    @Provides @Singleton SQLiteOpenHelper provideOpenHelper(Context application) {
        // Uses the application context so the long-lived singleton helper does not keep a
        // shorter-lived context alive.
        return new DbOpenHelper(application.getApplicationContext());
    }

    @Provides @Singleton SqlBrite provideSqlBrite() {
        return new SqlBrite.Builder().build();
    }

    @Provides @Singleton
    BriteDatabase provideBriteDatabase(SqlBrite sqlBrite, SQLiteOpenHelper helper) {
        // Schedulers.io() is where query results are delivered, so subscribers must switch threads
        // before touching the UI.
        BriteDatabase db = sqlBrite.wrapDatabaseHelper(helper, Schedulers.io());
        // Statement logging is enabled regardless of build type.
        db.setLoggingEnabled(true);
        return db;
    }

}
