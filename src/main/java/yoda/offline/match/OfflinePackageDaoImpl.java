/*
 * Room-based implementation of the offline package DAO over the yoda_offline_package_match_info
 * table. Writes with fixed SQL reuse a shared prepared statement, acquired before binding and
 * released afterwards. Batch writes build an IN (...) clause with one placeholder per id and
 * compile a new statement on each call. Every write first asserts that the caller is not inside a
 * suspending transaction, then runs in its own transaction. Reads turn each cursor row into an
 * OfflinePackageMatchInfoDB, parsing the two JSON columns through the converter fields and reading
 * integer flags as booleans.
 */
package yoda.offline.match;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.utils.DescMapParser;
import app.utils.StringMapConverter;
import app.utils.GsonUtil2;

import kotlin.jvm.internal.Intrinsics;

import app.offline.FileManifest;

public final class OfflinePackageDaoImpl implements OfflinePackageDao {
  /**
   * Database that every statement, query and transaction in this class goes through.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert(); it is set up in the
   * constructor.
   */
  public final EntityInsertionAdapter<OfflinePackageMatchInfoDB> __insertionAdapterOfOfflinePackageMatchInfoDB;

  /**
   * Each SharedSQLiteStatement field holds one fixed SQL text from the constructor; acquire()
   * hands out the compiled statement and a matching release() lets the next caller reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateDelCode;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByHyId;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public final SharedSQLiteStatement __preparedStmtOfUpdateDelCodeAndTime;

  public final SharedSQLiteStatement __preparedStmtOfUpdateInstallMode;

  /**
   * Sets installMode on the row with the given hyId; if no row matches, zero rows change and no
   * error is raised.
   */
  @Override
  public void updateInstallMode(String hyId, int installMode) {
    this.__db.assertNotSuspendingTransaction();
    androidx.sqlite.db.SupportSQLiteStatement statement = this.__preparedStmtOfUpdateInstallMode.acquire();
    // Index 1 is installMode and index 2 is hyId, in the order of the ? marks in SET installMode =
    // ? WHERE hyId = ?.
    statement.bindLong(1, installMode);
    // A null hyId binds SQL NULL, and hyId = NULL is never true, so nothing is updated.
    if (hyId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, hyId);
    }
    // All binding happens before the transaction opens; only the execute call runs inside it.
    this.__db.beginTransaction();
    try {
      // If the update throws, setTransactionSuccessful() is skipped, while endTransaction() and the statement hand-back in finally
      // still run.
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfUpdateInstallMode.release(statement);
    }
  }

  /**
   * Writes delCode and delTime for one hyId in a single UPDATE; a null delCode is stored as SQL
   * NULL, while the timestamp is always bound as given.
   */
  @Override
  public void updateDelCodeAndTime(String hyId, String delCode, long timestamp) {
    this.__db.assertNotSuspendingTransaction();
    androidx.sqlite.db.SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDelCodeAndTime.acquire();
    if (delCode == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, delCode);
    }
    // Index 2 is delTime; the order follows SET delCode = ?, delTime = ? WHERE hyId = ?.
    statement.bindLong(2, timestamp);
    if (hyId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, hyId);
    }
    this.__db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfUpdateDelCodeAndTime.release(statement);
    }
  }

  /**
   * Loads every row of the table into a new list in cursor order; an empty table gives an empty
   * list, not null.
   */
  @Override
  public List<OfflinePackageMatchInfoDB> getAll() {
    // The argument count is 0 because this SQL has no placeholders; the pooled query object is
    // released in finally.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from yoda_offline_package_match_info", 0);
    this.__db.assertNotSuspendingTransaction();
    Cursor cursor = androidx.room.util.DBUtil.query(this.__db, statement, false, null);
    try {
      ArrayList<OfflinePackageMatchInfoDB> arrayList;
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException, so renaming a table column breaks this read.
      int i = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
      int n = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
      int n2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loadType");
      int n3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "packageType");
      int n4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "installMode");
      int n5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileCount");
      int n6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentJson");
      int n7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "domainFileJson");
      int n8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isImportant");
      int n9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isCommon");
      int n10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "delCode");
      int n11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "delTime");
      int n12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "md5");
      int n13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hyId");
      // Sized to the row count so the list does not grow while it is filled.
      arrayList = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String str = cursor.getString(n13);
        // hyId goes through the constructor, which rejects null; the constructor's defaults for
        // the other fields are overwritten below.
        OfflinePackageMatchInfoDB offlinePackageMatchInfoDB = new OfflinePackageMatchInfoDB(str);
        offlinePackageMatchInfoDB.version = cursor.getInt(i);
        offlinePackageMatchInfoDB.size = cursor.getLong(n);
        offlinePackageMatchInfoDB.loadType = cursor.getInt(n2);
        offlinePackageMatchInfoDB.packageType = cursor.getInt(n3);
        offlinePackageMatchInfoDB.installMode = cursor.getInt(n4);
        offlinePackageMatchInfoDB.fileCount = cursor.getLong(n5);
        String str1 = cursor.getString(n6);
        // contentJson becomes a map through the DescMapParser field; insert() stores an empty
        // content map as "", so that string also reaches this parser.
        Map<String, FileManifest> map = this.mapConverter.parseDescMap(str1);
        offlinePackageMatchInfoDB.content = map;
        str1 = cursor.getString(n7);
        Map<String, String> map1 = this.domainFileConverter.parseStringMap(str1);
        offlinePackageMatchInfoDB.domainFiles = map1;
        // Flags are stored as integers, and any nonzero value reads as true: 1 gives true, 0 gives
        // false.
        offlinePackageMatchInfoDB.isImportant = cursor.getInt(n8) != 0;
        offlinePackageMatchInfoDB.isCommon = cursor.getInt(n9) != 0;
        offlinePackageMatchInfoDB.delCode = cursor.getString(n10);
        // delTime is nullable, so SQL NULL becomes a null Long instead of a number.
        if (cursor.isNull(n11)) {
          offlinePackageMatchInfoDB.delTime = null;
        } else {
          offlinePackageMatchInfoDB.delTime = Long.valueOf(cursor.getLong(n11));
        } 
        offlinePackageMatchInfoDB.md5 = cursor.getString(n12);
        arrayList.add(offlinePackageMatchInfoDB);
      } 
      return arrayList;
    } finally {
      // The cursor is closed and the query object is returned to the pool even if mapping a row
      // throws.
      cursor.close();
      // After release the query object belongs to Room's shared pool and must not be used again
      // here.
      statement.release();
    } 
  }

  /**
   * Sets only delCode for one hyId and leaves delTime unchanged; delCode binds at index 1 and hyId
   * at index 2.
   */
  @Override
  public void updateDelCode(String hyId, String delCode) {
    this.__db.assertNotSuspendingTransaction();
    androidx.sqlite.db.SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDelCode.acquire();
    if (delCode == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, delCode);
    }
    if (hyId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, hyId);
    }
    this.__db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfUpdateDelCode.release(statement);
    }
  }

  /**
   * Sets the same delCode on every row whose hyId is in the list, with one UPDATE built for the
   * list's size.
   */
  @Override
  public void updateDelCodeByIds(List<String> hyIds, String delCode) {
    this.__db.assertNotSuspendingTransaction();
    StringBuilder stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    stringBuilder.append("UPDATE yoda_offline_package_match_info SET delCode = ");
    stringBuilder.append("?");
    stringBuilder.append(" WHERE hyId IN (");
    // Adds one ? per id. Example: three ids give ... WHERE hyId IN (?,?,?), so delCode binds at 1
    // and the ids bind at 2, 3 and 4.
    androidx.room.util.StringUtil.appendPlaceholders(stringBuilder, hyIds.size());
    String sql = stringBuilder.append(")").toString();
    // The SQL text changes with the list size, so the statement is compiled for this call rather
    // than taken from a shared statement.
    androidx.sqlite.db.SupportSQLiteStatement statement = this.__db.compileStatement(sql);
    if (delCode == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, delCode);
    }
    // Starts at 2 because index 1 already holds delCode.
    int i = 2;
    for (String hyId : hyIds) {
      // A null id binds NULL, which IN never matches, so that entry updates nothing.
      if (hyId == null) {
        statement.bindNull(i);
      } else {
        statement.bindString(i, hyId);
      }
      i++;
    }
    this.__db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Batch form of updateDelCodeAndTime: writes one delCode and one timestamp to every listed hyId.
   */
  @Override
  public void updateDelCodeAndTimeByIds(List<String> hyIds, String delCode, long timestamp) {
    this.__db.assertNotSuspendingTransaction();
    StringBuilder stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    stringBuilder.append("UPDATE yoda_offline_package_match_info SET delCode = ");
    stringBuilder.append("?");
    stringBuilder.append(", delTime = ");
    stringBuilder.append("?");
    stringBuilder.append(" WHERE hyId IN (");
    androidx.room.util.StringUtil.appendPlaceholders(stringBuilder, hyIds.size());
    String sql = stringBuilder.append(")").toString();
    androidx.sqlite.db.SupportSQLiteStatement statement = this.__db.compileStatement(sql);
    if (delCode == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, delCode);
    }
    statement.bindLong(2, timestamp);
    // Ids start at index 3, after delCode at 1 and delTime at 2; for example, two ids bind at 3
    // and 4.
    int i = 3;
    for (String hyId : hyIds) {
      if (hyId == null) {
        statement.bindNull(i);
      } else {
        statement.bindString(i, hyId);
      }
      i++;
    }
    this.__db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns the row for one hyId, or null when no row matches.
   */
  @Override
  public OfflinePackageMatchInfoDB getByHyId(String hyId) {
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from yoda_offline_package_match_info where hyId = ?", 1);
    if (hyId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, hyId);
    } 
    this.__db.assertNotSuspendingTransaction();
    Cursor cursor = androidx.room.util.DBUtil.query(this.__db, statement, false, null);
    try {
      OfflinePackageMatchInfoDB offlinePackageMatchInfoDB;
      int i = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
      int n = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
      int n2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loadType");
      int n3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "packageType");
      int n4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "installMode");
      int n5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileCount");
      int n6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentJson");
      int n7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "domainFileJson");
      int n8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isImportant");
      int n9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isCommon");
      int n10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "delCode");
      int n11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "delTime");
      int n12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "md5");
      int n13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hyId");
      // Only the first row is read; any further rows are ignored.
      if (cursor.moveToFirst()) {
        // bool and bool1 start false and become true only for a nonzero column value, so a stored
        // 2 also reads as true.
        boolean bool = false;
        String str = cursor.getString(n13);
        offlinePackageMatchInfoDB = new OfflinePackageMatchInfoDB(str);
        offlinePackageMatchInfoDB.version = cursor.getInt(i);
        offlinePackageMatchInfoDB.size = cursor.getLong(n);
        offlinePackageMatchInfoDB.loadType = cursor.getInt(n2);
        offlinePackageMatchInfoDB.packageType = cursor.getInt(n3);
        offlinePackageMatchInfoDB.installMode = cursor.getInt(n4);
        offlinePackageMatchInfoDB.fileCount = cursor.getLong(n5);
        String str1 = cursor.getString(n6);
        Map<String, FileManifest> map = this.mapConverter.parseDescMap(str1);
        offlinePackageMatchInfoDB.content = map;
        str1 = cursor.getString(n7);
        Map<String, String> map1 = this.domainFileConverter.parseStringMap(str1);
        offlinePackageMatchInfoDB.domainFiles = map1;
        // i held the version column index and is overwritten here with the isImportant value;
        // version has already been read, and no later row is read.
        i = cursor.getInt(n8);
        if (i != 0)
          bool = true; 
        offlinePackageMatchInfoDB.isImportant = bool;
        i = cursor.getInt(n9);
        boolean bool1 = false;
        if (i != 0)
          bool1 = true; 
        offlinePackageMatchInfoDB.isCommon = bool1;
        offlinePackageMatchInfoDB.delCode = cursor.getString(n10);
        if (cursor.isNull(n11)) {
          offlinePackageMatchInfoDB.delTime = null;
        } else {
          offlinePackageMatchInfoDB.delTime = Long.valueOf(cursor.getLong(n11));
        } 
        offlinePackageMatchInfoDB.md5 = cursor.getString(n12);
      } else {
        offlinePackageMatchInfoDB = null;
      } 
      return offlinePackageMatchInfoDB;
    } finally {
      cursor.close();
      statement.release();
    } 
  }

  /**
   * Stores one entity through the insertion adapter; because the SQL is INSERT OR REPLACE, a key
   * conflict replaces the existing row instead of failing.
   */
  @Override
  public void insert(OfflinePackageMatchInfoDB info) {
    // setTransactionSuccessful() is reached only if binding and insertion both succeed; endTransaction() always runs.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfOfflinePackageMatchInfoDB.insert(info);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    } 
  }

  /**
   * Deletes every row of the table in one transaction, using the shared statement.
   */
  @Override
  public void clearAll() {
    this.__db.assertNotSuspendingTransaction();
    androidx.sqlite.db.SupportSQLiteStatement statement = this.__preparedStmtOfClearAll.acquire();
    // The statement has no parameters, so the transaction opens right after acquiring it.
    this.__db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClearAll.release(statement);
    }
  }

  /**
   * Deletes every row whose hyId is in the list. Ids bind from index 1 because the statement has
   * no other parameters; for example, ["a", "b"] gives IN (?,?) with a at 1 and b at 2.
   */
  @Override
  public void deleteByHyIds(List<String> hyIds) {
    this.__db.assertNotSuspendingTransaction();
    StringBuilder stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    stringBuilder.append("DELETE FROM yoda_offline_package_match_info WHERE hyId IN (");
    // An empty list produces IN () with nothing bound.
    androidx.room.util.StringUtil.appendPlaceholders(stringBuilder, hyIds.size());
    String sql = stringBuilder.append(")").toString();
    androidx.sqlite.db.SupportSQLiteStatement statement = this.__db.compileStatement(sql);
    int i = 1;
    for (String hyId : hyIds) {
      if (hyId == null) {
        statement.bindNull(i);
      } else {
        statement.bindString(i, hyId);
      }
      i++;
    }
    this.__db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Deletes the row with this hyId; a null id binds NULL, which = never matches, so nothing is
   * removed.
   */
  @Override
  public void deleteByHyId(String hyId) {
    this.__db.assertNotSuspendingTransaction();
    androidx.sqlite.db.SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByHyId.acquire();
    if (hyId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, hyId);
    }
    this.__db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByHyId.release(statement);
    }
  }

  /**
   * Returns the rows whose hyId is in the array, in the order the cursor yields them, which need
   * not follow the array. Ids with no row are simply absent, and an id listed twice still returns
   * its row once.
   */
  @Override
  public List<OfflinePackageMatchInfoDB> getByHyIds(String[] hyIds) {
    StringBuilder stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    stringBuilder.append("select ");
    stringBuilder.append("*");
    stringBuilder.append(" from yoda_offline_package_match_info where hyId in (");
    int length = hyIds.length;
    androidx.room.util.StringUtil.appendPlaceholders(stringBuilder, length);
    stringBuilder.append(")");
    // The argument count equals the number of placeholders: one per array element.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(stringBuilder.toString(), length + 0);
    int i = 1;
    for (String str : hyIds) {
      if (str == null) {
        statement.bindNull(i);
      } else {
        statement.bindString(i, str);
      } 
      i++;
    } 
    this.__db.assertNotSuspendingTransaction();
    Cursor cursor = androidx.room.util.DBUtil.query(this.__db, statement, false, null);
    try {
      ArrayList<OfflinePackageMatchInfoDB> arrayList;
      // i is reused: it was the bind index above and now holds the version column index.
      i = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
      int n = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
      int n2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loadType");
      int n3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "packageType");
      int n4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "installMode");
      int n5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileCount");
      int n6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentJson");
      int n7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "domainFileJson");
      int n8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isImportant");
      int n9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isCommon");
      int n10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "delCode");
      int n11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "delTime");
      int n12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "md5");
      int n13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hyId");
      arrayList = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String str = cursor.getString(n13);
        OfflinePackageMatchInfoDB offlinePackageMatchInfoDB = new OfflinePackageMatchInfoDB(str);
        offlinePackageMatchInfoDB.version = cursor.getInt(i);
        offlinePackageMatchInfoDB.size = cursor.getLong(n);
        offlinePackageMatchInfoDB.loadType = cursor.getInt(n2);
        offlinePackageMatchInfoDB.packageType = cursor.getInt(n3);
        offlinePackageMatchInfoDB.installMode = cursor.getInt(n4);
        offlinePackageMatchInfoDB.fileCount = cursor.getLong(n5);
        String str1 = cursor.getString(n6);
        Map<String, FileManifest> map = this.mapConverter.parseDescMap(str1);
        offlinePackageMatchInfoDB.content = map;
        str1 = cursor.getString(n7);
        Map<String, String> map1 = this.domainFileConverter.parseStringMap(str1);
        offlinePackageMatchInfoDB.domainFiles = map1;
        offlinePackageMatchInfoDB.isImportant = cursor.getInt(n8) != 0;
        offlinePackageMatchInfoDB.isCommon = cursor.getInt(n9) != 0;
        offlinePackageMatchInfoDB.delCode = cursor.getString(n10);
        if (cursor.isNull(n11)) {
          offlinePackageMatchInfoDB.delTime = null;
        } else {
          offlinePackageMatchInfoDB.delTime = Long.valueOf(cursor.getLong(n11));
        } 
        offlinePackageMatchInfoDB.md5 = cursor.getString(n12);
        arrayList.add(offlinePackageMatchInfoDB);
      } 
      return arrayList;
    } finally {
      cursor.close();
      statement.release();
    } 
  }

  /**
   * Connects the insertion adapter and the five shared statements to the given database; each one
   * holds only its SQL text and its bind logic.
   */
  public OfflinePackageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes must follow the column list in createQuery() below: version is 1, contentJson 7,
    // domainFileJson 8, isImportant 9, and so on up to hyId at 14. Adding a column means changing
    // both the list and these indexes.
    this.__insertionAdapterOfOfflinePackageMatchInfoDB = new EntityInsertionAdapter(__db) {
        @Override
        public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
          OfflinePackageMatchInfoDB value = (OfflinePackageMatchInfoDB) o;
          statement.bindLong(1, value.version);
          statement.bindLong(2, value.size);
          statement.bindLong(3, value.loadType);
          statement.bindLong(4, value.packageType);
          statement.bindLong(5, value.installMode);
          statement.bindLong(6, value.fileCount);
          // An empty content map, or one that fails to serialize, is stored as ""
          Map<String, FileManifest> content = value.content;
          String _tmp;
          if (content != null && !content.isEmpty()) {
            try {
              _tmp = GsonUtil2.toJson(content);
              Intrinsics.checkExpressionValueIsNotNull(_tmp, "GsonUtil.toJson(map)");
            } catch (Throwable e) {
              _tmp = "";
            }
          } else {
            _tmp = "";
          }
          if (_tmp == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmp);
          } 
          // domainFiles is serialized by the StringMapConverter field, the same instance the reads
          // use to parse it back; a null result binds SQL NULL.
          _tmp = OfflinePackageDaoImpl.this.domainFileConverter.toJson(value.domainFiles);
          if (_tmp == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp);
          } 
          // Booleans are stored as 1 or 0 and read back as true for any nonzero value.
          statement.bindLong(9, (long) (value.isImportant ? 1 : 0));
          statement.bindLong(10, (long) (value.isCommon ? 1 : 0));
          if (value.delCode == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, value.delCode);
          } 
          // A null delTime stays SQL NULL, so reads return null rather than a number.
          if (value.delTime == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, value.delTime.longValue());
          } 
          if (value.md5 == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, value.md5);
          } 
          if (value.hyId == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, value.hyId);
          } 
        }

        @Override
        public String createQuery() {
          // OR REPLACE is what lets insert() overwrite a conflicting row instead of failing.
          return "INSERT OR REPLACE INTO `yoda_offline_package_match_info` (`version`,`size`,`loadType`,`packageType`,`installMode`,`fileCount`,`contentJson`,`domainFileJson`,`isImportant`,`isCommon`,`delCode`,`delTime`,`md5`,`hyId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
      };
    // Each shared statement below binds its parameters in the order of its ? marks, and the
    // matching methods above follow that order.
    this.__preparedStmtOfUpdateDelCode = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          return "UPDATE yoda_offline_package_match_info SET delCode = ? WHERE hyId = ?";
        }
      };
    this.__preparedStmtOfDeleteByHyId = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          return "delete from yoda_offline_package_match_info where hyId = ?";
        }
      };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          return "delete from yoda_offline_package_match_info";
        }
      };
    this.__preparedStmtOfUpdateDelCodeAndTime = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          return "UPDATE yoda_offline_package_match_info SET delCode = ?, delTime = ? WHERE hyId = ?";
        }
      };
    this.__preparedStmtOfUpdateInstallMode = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          return "UPDATE yoda_offline_package_match_info SET installMode = ? WHERE hyId = ?";
        }
      };
  }

  /**
   * Field initializers run before the constructor body, so both converters exist before any query
   * even though they are declared last; this converter handles domainFileJson in both directions.
   */
  public final StringMapConverter domainFileConverter = new StringMapConverter();

  /**
   * Parses contentJson into the FileManifest map on reads; writes serialize content with GsonUtil2
   * instead.
   */
  public final DescMapParser mapConverter = new DescMapParser();
}
