/*
 * Implements BizInfoDao with Room over the yoda_biz_info table. Writes go through an insertion
 * adapter that turns each BizInfo into six bound values and serializes data and launchOptions to
 * JSON text with GsonUtil2. Reads map each cursor row back and parse those two columns with
 * ObjectMapParser and LaunchModelParser. Every method first checks that it is not inside a
 * suspending transaction. Both writes run inside their own transaction, and both reads close the
 * cursor and release the pooled query in finally blocks.
 */
package yoda.cache;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

import app.utils.GsonUtil2;
import app.utils.LaunchModelParser;
import app.utils.ObjectMapParser;

public final class BizInfoDao_Impl implements BizInfoDao {
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and shared by every insertAll call. It compiles the INSERT OR
     * REPLACE statement and calls bind for each entity.
     */
    public final EntityInsertionAdapter<BizInfo> __insertionAdapterOfBizInfo;

    public BizInfoDao_Impl(RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfBizInfo = new EntityInsertionAdapter<BizInfo>(__db2) {
            @Override
            public String createQuery() {
                // bizId is the last column. The indices bound in bind() must follow this exact order,
                // so bizId goes to 6.
                return "INSERT OR REPLACE INTO `yoda_biz_info` (`bizName`,`version`,`url`,`data`,`launchOptions`,`bizId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BizInfo value) {
                String str = value.bizName;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                // version is an int in BizInfo, but SQLite binds integers as long, so it is
                // widened here.
                statement.bindLong(2, (long) value.version);
                String str2 = value.url;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str2);
                }
                // strings are stored as they are, anything else as JSON
                Object data = value.data;
                String _tmp;
                if (data instanceof String) {
                    _tmp = (String) data;
                } else {
                    // Preset to an empty string, so a failing toJson leaves that value behind. A
                    // map, for example, is stored as its JSON text.
                    _tmp = "";
                    try {
                        _tmp = GsonUtil2.toJson(data);
                    } catch (Throwable e) {
                        // falls back to an empty string
                    }
                }
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // A missing launchOptions is replaced by the string "{}" before serialization, so
                // the column is never filled from a null object.
                Object launchOptions = value.launchOptions == null ? "{}" : value.launchOptions;
                String _tmp_1 = "{}";
                try {
                    _tmp_1 = GsonUtil2.toJson(launchOptions);
                } catch (Throwable e) {
                    // falls back to an empty JSON object
                }
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                String str3 = value.bizId;
                if (str3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str3);
                }
            }
        };
    }

    /**
     * Used only on the read path, in getByBizId and getAll. Writes serialize with GsonUtil2 inside
     * the insertion adapter instead.
     */
    public final ObjectMapParser objectConverter = new ObjectMapParser();
    public final LaunchModelParser jsonConverter = new LaunchModelParser();

    @Override
    public void insertAll(List<BizInfo> bizInfoDBs) {
        this.__db.assertNotSuspendingTransaction();
        // The batch runs in one transaction. Rows that collide on a unique key are replaced
        // because the statement is INSERT OR REPLACE, and a throw for any entity rolls back the
        // whole batch.
        this.__db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if the whole list is written without throwing. endTransaction() runs either
            // way.
            this.__insertionAdapterOfBizInfo.insert(bizInfoDBs);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public BizInfo getByBizId(String id) {
        // The second argument is the number of bind arguments, here the single bizId.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from yoda_biz_info where bizId = ?", 1);
        // A null id binds NULL. Since bizId = NULL is never true in SQL, no row is found and the
        // method returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        BizInfo bizInfoDB = null;
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are found by name, so the table's column order does not matter, and a
            // missing column throws instead of reading the wrong field.
            int _cursorIndexOfBizName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bizName");
            int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            int _cursorIndexOfLaunchOptions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "launchOptions");
            int _cursorIndexOfBizId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bizId");
            // Only the first matching row is read. When nothing matches, the method returns null.
            if (_cursor.moveToFirst()) {
                String string = _cursor.getString(_cursorIndexOfBizId);
                // bizId is read first because the constructor needs it, and a NULL in that column
                // makes the constructor throw.
                bizInfoDB = new BizInfo(string);
                bizInfoDB.bizName = _cursor.getString(_cursorIndexOfBizName);
                bizInfoDB.version = _cursor.getInt(_cursorIndexOfVersion);
                bizInfoDB.url = _cursor.getString(_cursorIndexOfUrl);
                bizInfoDB.data = this.objectConverter.parseObjectMap(_cursor.getString(_cursorIndexOfData));
                bizInfoDB.launchOptions = this.jsonConverter.parseLaunchModel(_cursor.getString(_cursorIndexOfLaunchOptions));
            }
            return bizInfoDB;
        } finally {
            _cursor.close();
            // Returns the query object to Room's shared pool, so _statement must not be used after
            // this.
            _statement.release();
        }
    }

    @Override
    public void deleteByBizIds(List<String> bizIds) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("delete from yoda_biz_info where bizId in (");
        // Adds one comma-separated placeholder per id, so three ids give "in (?,?,?)".
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, bizIds.size());
        _stringBuilder.append(")");
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        // SQLite bind indices start at 1, and each id takes the next index in list order.
        int _argIndex = 1;
        for (String _item : bizIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is compiled and bound before beginTransaction(). setTransactionSuccessful() runs only if the delete does not
        // throw.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<BizInfo> getAll() {
        BizInfo bizInfoDB;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from yoda_biz_info", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfBizName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bizName");
            int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            int _cursorIndexOfLaunchOptions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "launchOptions");
            int _cursorIndexOfBizId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bizId");
            // Pre-sized to the row count so the list does not have to grow while it fills.
            List<BizInfo> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, including
            // the first.
            while (_cursor.moveToNext()) {
                String string = _cursor.getString(_cursorIndexOfBizId);
                bizInfoDB = new BizInfo(string);
                bizInfoDB.bizName = _cursor.getString(_cursorIndexOfBizName);
                bizInfoDB.version = _cursor.getInt(_cursorIndexOfVersion);
                bizInfoDB.url = _cursor.getString(_cursorIndexOfUrl);
                bizInfoDB.data = this.objectConverter.parseObjectMap(_cursor.getString(_cursorIndexOfData));
                bizInfoDB.launchOptions = this.jsonConverter.parseLaunchModel(_cursor.getString(_cursorIndexOfLaunchOptions));
                _result.add(bizInfoDB);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
