/*
 * Room database implementation at schema version 9 over two tables, bundle and sub_bundle.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates those
 * tables and records db on open, then passes it as the callback to the configured SQLite open
 * helper factory. The identity hash stored in room_master_table is the same string handed to
 * RoomOpenHelper, so the two must stay equal. The invalidation tracker watches the same two
 * tables, clearAllTables empties them, and bundleDao lazily builds one shared BundleDao_Impl.
 */
package com.kwai.kop.bundle.database;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bundledao.BundleDao;
import bundledao.BundleDao_Impl;

/**
 * The table text in createAllTables and the expected columns in onValidateSchema describe one schema and must be changed
 * together.
 */
public final class BundleDataBase_Impl extends BundleDataBase {
  /**
   * Holds the single DAO once built; volatile so the lock-free read in bundleDao sees a fully
   * constructed instance published by another thread.
   */
  private volatile BundleDao _bundleDao;

  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // 9 is the schema version; RoomOpenHelper calls the delegate methods below when tables are
    // created, dropped, opened, migrated or validated.
    RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // bundle has 18 columns with id as the single-column key; columns without NOT NULL, such
        // as url or install_dir_path, accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bundle` (`bundle_id` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `version_name` TEXT NOT NULL, `task_id` INTEGER NOT NULL, `extra_info` TEXT, `filters_info` TEXT, `publish_status` INTEGER NOT NULL, `source` INTEGER NOT NULL, `installAppVersion` INTEGER NOT NULL, `install_dir_path` TEXT, `id` TEXT NOT NULL, `url` TEXT, `zip_md5` TEXT, `zip_file_path` TEXT, `diff_url` TEXT, `diff_md5` TEXT, `state` INTEGER NOT NULL, `compressState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // sub_bundle is keyed on the pair (main_id, name), so two rows may share a main_id only
        // with different names; every column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sub_bundle` (`main_id` TEXT NOT NULL, `name` TEXT NOT NULL, `urls` TEXT NOT NULL, `md5` TEXT NOT NULL, `download_mode` INTEGER NOT NULL, `installed` INTEGER NOT NULL, PRIMARY KEY(`main_id`, `name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash; it is the same string passed as the first hash
        // after the delegate, and RoomOpenHelper checks them against each other when opening an
        // existing file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e78e7656339fe8dcce26827206c68bf')");
      }

      @Override
      public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `bundle`");
        db.execSQL("DROP TABLE IF EXISTS `sub_bundle`");
        List<? extends RoomDatabase.Callback> _callbacks = BundleDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : BundleDataBase_Impl.this.mCallbacks) {
            // each callback is only touched here, nothing is run on it
            _callback.getClass();
          }
        }
      }

      @Override
      public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Lets each registered callback react after a new file is created; the null check covers a
        // database built with no callback list.
        List<? extends RoomDatabase.Callback> _callbacks = BundleDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : BundleDataBase_Impl.this.mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Stored before internalInitInvalidationTracker and the callbacks run, so anything reaching db through this instance
        // gets this one.
        BundleDataBase_Impl.this.mDatabase = db;
        BundleDataBase_Impl.this.internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = BundleDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : BundleDataBase_Impl.this.mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Runs before any migration step, removing Room's FTS sync triggers from db; no FTS tables
        // are declared in this schema.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Must mirror the CREATE TABLE text: true marks NOT NULL, and the fourth argument is
        // nonzero only for primary-key columns, numbered in key order.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBundle = new HashMap<String, androidx.room.util.TableInfo.Column>(18);
        // Example: bundle_id is TEXT, true for NOT NULL, 0 because it is not in the key, with no
        // default value.
        _columnsBundle.put("bundle_id", new androidx.room.util.TableInfo.Column("bundle_id", "TEXT", true, 0, null, 1));
        _columnsBundle.put("version_code", new androidx.room.util.TableInfo.Column("version_code", "INTEGER", true, 0, null, 1));
        _columnsBundle.put("version_name", new androidx.room.util.TableInfo.Column("version_name", "TEXT", true, 0, null, 1));
        _columnsBundle.put("task_id", new androidx.room.util.TableInfo.Column("task_id", "INTEGER", true, 0, null, 1));
        // extra_info passes false because its CREATE TABLE column lacks NOT NULL; the same holds
        // for the other nullable TEXT columns.
        _columnsBundle.put("extra_info", new androidx.room.util.TableInfo.Column("extra_info", "TEXT", false, 0, null, 1));
        _columnsBundle.put("filters_info", new androidx.room.util.TableInfo.Column("filters_info", "TEXT", false, 0, null, 1));
        _columnsBundle.put("publish_status", new androidx.room.util.TableInfo.Column("publish_status", "INTEGER", true, 0, null, 1));
        _columnsBundle.put("source", new androidx.room.util.TableInfo.Column("source", "INTEGER", true, 0, null, 1));
        _columnsBundle.put("installAppVersion", new androidx.room.util.TableInfo.Column("installAppVersion", "INTEGER", true, 0, null, 1));
        _columnsBundle.put("install_dir_path", new androidx.room.util.TableInfo.Column("install_dir_path", "TEXT", false, 0, null, 1));
        // id gets key position 1, the only nonzero position in bundle, matching PRIMARY KEY(`id`).
        _columnsBundle.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBundle.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsBundle.put("zip_md5", new androidx.room.util.TableInfo.Column("zip_md5", "TEXT", false, 0, null, 1));
        _columnsBundle.put("zip_file_path", new androidx.room.util.TableInfo.Column("zip_file_path", "TEXT", false, 0, null, 1));
        _columnsBundle.put("diff_url", new androidx.room.util.TableInfo.Column("diff_url", "TEXT", false, 0, null, 1));
        _columnsBundle.put("diff_md5", new androidx.room.util.TableInfo.Column("diff_md5", "TEXT", false, 0, null, 1));
        _columnsBundle.put("state", new androidx.room.util.TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsBundle.put("compressState", new androidx.room.util.TableInfo.Column("compressState", "INTEGER", true, 0, null, 1));
        // Both sets stay empty because neither table declares foreign keys or indices; adding one
        // means adding it in CREATE TABLE and here.
        final HashSet _foreignKeysBundle = new HashSet<>(0);
        final HashSet _indicesBundle = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoBundle = new androidx.room.util.TableInfo("bundle", _columnsBundle, _foreignKeysBundle, _indicesBundle);
        // Reads the table as it actually exists in db and compares it with the expected
        // description built above.
        final androidx.room.util.TableInfo _existingBundle = androidx.room.util.TableInfo.read(db, "bundle");
        // A mismatch returns at once with both descriptions, so sub_bundle is not checked when
        // bundle already fails.
        if (!_infoBundle.equals(_existingBundle)) {
          return new RoomOpenHelper.ValidationResult(false, "bundle(com.kwai.kop.bundle.database.MainBundleEntity).\n"
                  + " Expected:\n" + _infoBundle + "\n"
                  + " Found:\n" + _existingBundle);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSubBundle = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        // main_id and name get positions 1 and 2, in the order of PRIMARY KEY(`main_id`, `name`).
        _columnsSubBundle.put("main_id", new androidx.room.util.TableInfo.Column("main_id", "TEXT", true, 1, null, 1));
        _columnsSubBundle.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 2, null, 1));
        _columnsSubBundle.put("urls", new androidx.room.util.TableInfo.Column("urls", "TEXT", true, 0, null, 1));
        _columnsSubBundle.put("md5", new androidx.room.util.TableInfo.Column("md5", "TEXT", true, 0, null, 1));
        _columnsSubBundle.put("download_mode", new androidx.room.util.TableInfo.Column("download_mode", "INTEGER", true, 0, null, 1));
        _columnsSubBundle.put("installed", new androidx.room.util.TableInfo.Column("installed", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSubBundle = new HashSet<>(0);
        final HashSet _indicesSubBundle = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoSubBundle = new androidx.room.util.TableInfo("sub_bundle", _columnsSubBundle, _foreignKeysSubBundle, _indicesSubBundle);
        final androidx.room.util.TableInfo _existingSubBundle = androidx.room.util.TableInfo.read(db, "sub_bundle");
        if (!_infoSubBundle.equals(_existingSubBundle)) {
          return new RoomOpenHelper.ValidationResult(false, "sub_bundle(com.kwai.kop.bundle.database.SubBundleEntity).\n"
                  + " Expected:\n" + _infoSubBundle + "\n"
                  + " Found:\n" + _existingSubBundle);
        }
        // Reached only when both tables match; success carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2e78e7656339fe8dcce26827206c68bf", "f5b3460bf3899b6eef8ab8926405168e");
    // The SQLite helper gets the configured file name and the RoomOpenHelper as its callback, so
    // open and create events reach the delegate above; the factory from configuration builds the
    // concrete helper.
    final Context _context = configuration.context;
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder(_context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final androidx.room.InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views; the tracker observes exactly bundle and sub_bundle, so a
    // new table must be added to this list as well.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "bundle","sub_bundle");
  }

  @Override
  public final void clearAllTables() {
    // Room refuses this call on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction; if either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bundle`");
      _db.execSQL("DELETE FROM `sub_bundle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced; the cursor is closed at once
      // because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // one that this endTransaction did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // BundleDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(BundleDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final BundleDao bundleDao() {
    // Fast path without locking once built; the second null check under the lock stops two racing
    // threads from each creating a BundleDao_Impl.
    if (_bundleDao != null) {
      return _bundleDao;
    } else {
      synchronized(this) {
        if(_bundleDao == null) {
          _bundleDao = new BundleDao_Impl(this);
        }
        return _bundleDao;
      }
    }
  }
}
