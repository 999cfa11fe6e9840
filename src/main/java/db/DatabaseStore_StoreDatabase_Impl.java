/*
 * Supplies Room with the open helper, the invalidation tracker and the DAOs for the four yoda
 * tables. Room's open helper calls createAllTables on a new file. When the version differs and
 * destructive fallback is on, as DatabaseStore sets it, it calls dropAllTables and then
 * createAllTables. Each DAO accessor builds its implementation once per database and returns that
 * same instance afterwards. The static write helper runs single statements for DAOs, such as
 * AppInfoDao_Impl's deleteAll.
 */
package db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import yoda.offline.match.OfflinePackageDao;
import yoda.offline.match.OfflinePackageDaoImpl;

/**
 * The implementation Room's builder looks up for DatabaseStore.StoreDatabase (the build runs no Room
 * processor), written by hand like BundleDataBase_Impl. The offline package table has the columns
 * OfflinePackageDaoImpl reads and writes.
 */
public final class DatabaseStore_StoreDatabase_Impl extends DatabaseStore.StoreDatabase {
    /**
     * This one list drives dropping, clearing and invalidation tracking, so a new table must be
     * added here as well as in createAllTables.
     */
    private static final String[] TABLES = {"yoda_offline_package_match_info", "yoda_app_info", "yoda_hy_info", "yoda_hy_data"};

    /**
     * Volatile, so the double-checked locking in the accessors publishes a fully built DAO to
     * other threads.
     */
    private volatile AppInfoDao appInfoDao;
    private volatile HyInfoDao hyInfoDao;
    private volatile HyDataDao hyDataDao;
    private volatile OfflinePackageDao matchInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. Raising it without a migration makes the destructive fallback drop and
        // recreate every table, which loses all rows.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes these creates harmless on a file that already has the
                // tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `yoda_offline_package_match_info` (`version` INTEGER NOT NULL, `size` INTEGER NOT NULL, `loadType` INTEGER NOT NULL, `packageType` INTEGER NOT NULL, `installMode` INTEGER NOT NULL, `fileCount` INTEGER NOT NULL, `contentJson` TEXT, `domainFileJson` TEXT, `isImportant` INTEGER NOT NULL, `isCommon` INTEGER NOT NULL, `delCode` TEXT, `delTime` INTEGER, `md5` TEXT, `hyId` TEXT NOT NULL, PRIMARY KEY(`hyId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `yoda_app_info` (`loadingType` TEXT NOT NULL, `loadingText` TEXT, `loadingTextColor` TEXT, `bgColor` TEXT, `timeout` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `offsetTop` INTEGER NOT NULL, `resMd5` TEXT, PRIMARY KEY(`loadingType`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `yoda_hy_info` (`md5` TEXT NOT NULL, `resUrl` TEXT, `resType` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`md5`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `yoda_hy_data` (`hyId` TEXT NOT NULL, PRIMARY KEY(`hyId`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored and the invalidation tracker set up before the
                // callbacks run, so a callback's queries find both ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d6c1f7a0b3e24b1f9a5c8e2d4f6a8b0c", "9b2e4d6f8a0c1e3f5a7b9c1d3e5f7a9b");
        // The helper factory from the configuration opens the file under the configured name and
        // passes create, upgrade and open events to RoomOpenHelper.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; each listed table is tracked under its own name.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Rows are deleted table by table in one transaction, so a failure partway leaves every
        // table as it was. The tables themselves stay.
        assertNotMainThread();
        beginTransaction();
        try {
            for (String table : TABLES) {
                getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Runs one write statement in a transaction, binding the values in order. */
    static void write(RoomDatabase db, String sql, String... values) {
        // Binding happens before the transaction starts. Indexes are i + 1 because SQL
        // placeholders count from 1: values "a" and null bind "a" at 1 and NULL at 2, and no
        // values, as for deleteAll, bind nothing.
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement(sql);
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, values[i]);
            }
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // The statement is closed even when the update throws. An IOException from close is
            // dropped, so it cannot replace the first error.
            db.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public AppInfoDao appInfoDao() {
        // Checked once without the lock and again under it, so two threads racing here still
        // create a single DAO.
        if (appInfoDao == null) {
            synchronized (this) {
                if (appInfoDao == null) {
                    appInfoDao = new AppInfoDao_Impl(this);
                }
            }
        }
        return appInfoDao;
    }

    @Override
    public HyInfoDao hyInfoDao() {
        if (hyInfoDao == null) {
            synchronized (this) {
                if (hyInfoDao == null) {
                    hyInfoDao = new HyInfoDao_Impl(this);
                }
            }
        }
        return hyInfoDao;
    }

    @Override
    public HyDataDao hyDataDao() {
        if (hyDataDao == null) {
            synchronized (this) {
                if (hyDataDao == null) {
                    hyDataDao = new HyDataDao_Impl(this);
                }
            }
        }
        return hyDataDao;
    }

    @Override
    public OfflinePackageDao matchInfoDao() {
        if (matchInfoDao == null) {
            synchronized (this) {
                if (matchInfoDao == null) {
                    matchInfoDao = new OfflinePackageDaoImpl(this);
                }
            }
        }
        return matchInfoDao;
    }
}
