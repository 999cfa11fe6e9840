package com.kwai.kop.bundle.database;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.k_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bundledao.BundleDao;
import bundledao.BundleDao_Impl;

/**
 * The table text in a and the expected columns in f describe one schema and must be changed
 * together.
 */
public final class BundleDataBase_Impl extends BundleDataBase {
  /**
   * volatile so a DAO created under the lock in bundleDao() is seen fully built by callers that
   * skip the lock.
   */
  private volatile BundleDao _bundleDao;

  @Override
  public final q7.c_2 g(androidx.room.a_2 configuration) {
    k_2 _openHelper = new k_2(configuration, new k_2.a_2(9) {
      @Override
      public final void a(q7.b_2 db) {
        // The primary key is `id`, not `bundle_id`, so several rows may share one bundle_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bundle` (`bundle_id` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `version_name` TEXT NOT NULL, `task_id` INTEGER NOT NULL, `extra_info` TEXT, `filters_info` TEXT, `publish_status` INTEGER NOT NULL, `source` INTEGER NOT NULL, `installAppVersion` INTEGER NOT NULL, `install_dir_path` TEXT, `id` TEXT NOT NULL, `url` TEXT, `zip_md5` TEXT, `zip_file_path` TEXT, `diff_url` TEXT, `diff_md5` TEXT, `state` INTEGER NOT NULL, `compressState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite key: a name may repeat across main_id values but only once per main_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sub_bundle` (`main_id` TEXT NOT NULL, `name` TEXT NOT NULL, `urls` TEXT NOT NULL, `md5` TEXT NOT NULL, `download_mode` INTEGER NOT NULL, `installed` INTEGER NOT NULL, PRIMARY KEY(`main_id`, `name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42 however often this runs; this hash is the
        // same literal passed right after this helper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e78e7656339fe8dcce26827206c68bf')");
      }

      @Override
      public final void b(q7.b_2 db) {
        // Drops both tables and every row in them.
        db.execSQL("DROP TABLE IF EXISTS `bundle`");
        db.execSQL("DROP TABLE IF EXISTS `sub_bundle`");
        List<RoomDatabase.b_2> _callbacks = BundleDataBase_Impl.this.h;
        if (_callbacks != null) {
          // Nothing is called on a callback here, but a null entry still throws
          // NullPointerException.
          for (RoomDatabase.b_2 _callback : BundleDataBase_Impl.this.h) {
            // each callback is only touched here, nothing is run on it
            _callback.getClass();
          }
        }
      }

      @Override
      public final void c(q7.b_2 db) {
        List<RoomDatabase.b_2> _callbacks = BundleDataBase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : BundleDataBase_Impl.this.h) {
            _callback.a(db);
          }
        }
      }

      @Override
      public final void d(q7.b_2 db) {
        // Stored before s and the callbacks run, so anything reaching db through this instance
        // gets this one.
        BundleDataBase_Impl.this.a = db;
        BundleDataBase_Impl.this.s(db);
        List<RoomDatabase.b_2> _callbacks = BundleDataBase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : BundleDataBase_Impl.this.h) {
            _callback.b(db);
          }
        }
      }

      @Override
      public final void e(q7.b_2 db) {
        n7.c_2.a(db);
      }

      @Override
      public final k_2.b_2 f(q7.b_2 db) {
        // Must mirror the CREATE TABLE text: true marks NOT NULL, and the second argument is
        // nonzero only for primary-key columns, numbered in key order.
        final HashMap<String, n7.e_2.a_2> _columnsBundle = new HashMap<String, n7.e_2.a_2>(18);
        _columnsBundle.put("bundle_id", new n7.e_2.a_2("bundle_id", 0, 1, "TEXT", true, null));
        _columnsBundle.put("version_code", new n7.e_2.a_2("version_code", 0, 1, "INTEGER", true, null));
        _columnsBundle.put("version_name", new n7.e_2.a_2("version_name", 0, 1, "TEXT", true, null));
        _columnsBundle.put("task_id", new n7.e_2.a_2("task_id", 0, 1, "INTEGER", true, null));
        _columnsBundle.put("extra_info", new n7.e_2.a_2("extra_info", 0, 1, "TEXT", false, null));
        _columnsBundle.put("filters_info", new n7.e_2.a_2("filters_info", 0, 1, "TEXT", false, null));
        _columnsBundle.put("publish_status", new n7.e_2.a_2("publish_status", 0, 1, "INTEGER", true, null));
        _columnsBundle.put("source", new n7.e_2.a_2("source", 0, 1, "INTEGER", true, null));
        _columnsBundle.put("installAppVersion", new n7.e_2.a_2("installAppVersion", 0, 1, "INTEGER", true, null));
        _columnsBundle.put("install_dir_path", new n7.e_2.a_2("install_dir_path", 0, 1, "TEXT", false, null));
        _columnsBundle.put("id", new n7.e_2.a_2("id", 1, 1, "TEXT", true, null));
        _columnsBundle.put("url", new n7.e_2.a_2("url", 0, 1, "TEXT", false, null));
        _columnsBundle.put("zip_md5", new n7.e_2.a_2("zip_md5", 0, 1, "TEXT", false, null));
        _columnsBundle.put("zip_file_path", new n7.e_2.a_2("zip_file_path", 0, 1, "TEXT", false, null));
        _columnsBundle.put("diff_url", new n7.e_2.a_2("diff_url", 0, 1, "TEXT", false, null));
        _columnsBundle.put("diff_md5", new n7.e_2.a_2("diff_md5", 0, 1, "TEXT", false, null));
        _columnsBundle.put("state", new n7.e_2.a_2("state", 0, 1, "INTEGER", true, null));
        _columnsBundle.put("compressState", new n7.e_2.a_2("compressState", 0, 1, "INTEGER", true, null));
        final HashSet _foreignKeysBundle = new HashSet<>(0);
        final HashSet _indicesBundle = new HashSet<>(0);
        final n7.e_2 _infoBundle = new n7.e_2("bundle", _columnsBundle, _foreignKeysBundle, _indicesBundle);
        // Mismatches come back as a failed result with both descriptions, never as an exception.
        final n7.e_2 _existingBundle = n7.e_2.a(db, "bundle");
        if (!_infoBundle.equals(_existingBundle)) {
          return new k_2.b_2(false, "bundle(com.kwai.kop.bundle.database.MainBundleEntity).\n"
                  + " Expected:\n" + _infoBundle + "\n"
                  + " Found:\n" + _existingBundle);
        }
        // Reached only when `bundle` matched, so at most one table's mismatch is reported.
        final HashMap<String, n7.e_2.a_2> _columnsSubBundle = new HashMap<String, n7.e_2.a_2>(6);
        _columnsSubBundle.put("main_id", new n7.e_2.a_2("main_id", 1, 1, "TEXT", true, null));
        _columnsSubBundle.put("name", new n7.e_2.a_2("name", 2, 1, "TEXT", true, null));
        _columnsSubBundle.put("urls", new n7.e_2.a_2("urls", 0, 1, "TEXT", true, null));
        _columnsSubBundle.put("md5", new n7.e_2.a_2("md5", 0, 1, "TEXT", true, null));
        _columnsSubBundle.put("download_mode", new n7.e_2.a_2("download_mode", 0, 1, "INTEGER", true, null));
        _columnsSubBundle.put("installed", new n7.e_2.a_2("installed", 0, 1, "INTEGER", true, null));
        final HashSet _foreignKeysSubBundle = new HashSet<>(0);
        final HashSet _indicesSubBundle = new HashSet<>(0);
        final n7.e_2 _infoSubBundle = new n7.e_2("sub_bundle", _columnsSubBundle, _foreignKeysSubBundle, _indicesSubBundle);
        final n7.e_2 _existingSubBundle = n7.e_2.a(db, "sub_bundle");
        if (!_infoSubBundle.equals(_existingSubBundle)) {
          return new k_2.b_2(false, "sub_bundle(com.kwai.kop.bundle.database.SubBundleEntity).\n"
                  + " Expected:\n" + _infoSubBundle + "\n"
                  + " Found:\n" + _existingSubBundle);
        }
        // Success only after both tables matched.
        return new k_2.b_2(true, null);
      }
    }, "2e78e7656339fe8dcce26827206c68bf", "f5b3460bf3899b6eef8ab8926405168e");
    final Context _context = configuration.b;
    final q7.c_2.b_2.a_2 _sqliteConfigBuilder = new q7.c_2.b_2.a_2(_context);
    _sqliteConfigBuilder.b = configuration.c;
    _sqliteConfigBuilder.c = _openHelper;
    final q7.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final q7.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final androidx.room.d_2 f() {
    // No views or shadow tables exist; only the two tables are listed.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.d_2(this, _shadowTablesMap, _viewTables, "bundle","sub_bundle");
  }

  @Override
  public final void d() {
    super.a();
    final q7.b_2 _db = super.k().j();
    try {
      super.c();
      // Neither table declares foreign keys, so deletion order between them has no effect.
      _db.execSQL("DELETE FROM `bundle`");
      _db.execSQL("DELETE FROM `sub_bundle`");
      super.v();
    } finally {
      // Runs even when a delete throws.
      super.h();
      // FULL checkpoint copies the write-ahead log back into the database file; the returned
      // cursor is closed right away.
      _db.N1("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is issued only when _db reports no open transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> m() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // BundleDao needs no type converters.
    _typeConvertersMap.put(BundleDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final BundleDao bundleDao() {
    // Once created, the DAO is returned without locking; the second null check under the lock
    // keeps it to one instance when threads race.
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
