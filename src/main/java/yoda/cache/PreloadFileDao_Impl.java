/*
 * Implements PreloadFileDao with Room over the yoda_preload_file table, which stores md5, url,
 * filepath and name per row, with name as the entity's identity. The insert and the full delete
 * each run in their own transaction. Lookups run a pooled query, map each row to a PreloadFileItem
 * starting from its name, and close the cursor and release the query in finally blocks. All four
 * columns are plain strings, so no converters are involved.
 */
package yoda.cache;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PreloadFileDao_Impl implements PreloadFileDao {
    public final RoomDatabase __db;
    /**
     * Shared by every insert call. It compiles the INSERT OR REPLACE statement once and binds the
     * four fields for each item.
     */
    public final EntityInsertionAdapter<PreloadFileItem> __insertionAdapterOfPreloadFileItem;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PreloadFileDao_Impl(RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfPreloadFileItem = new EntityInsertionAdapter<PreloadFileItem>(__db2) {
            @Override
            public String createQuery() {
                // name is the last column. The indices bound in bind() must follow this order, so
                // name goes to 4.
                return "INSERT OR REPLACE INTO `yoda_preload_file` (`md5`,`url`,`filepath`,`name`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PreloadFileItem value) {
                // A null field is bound as SQL NULL instead of throwing, and the same pattern
                // repeats for url, filepath and name.
                String str = value.md5;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                String str2 = value.url;
                if (str2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str2);
                }
                String str3 = value.filepath;
                if (str3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str3);
                }
                String str4 = value.name;
                if (str4 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str4);
                }
            }
        };
        // Built once and reused. Each deleteAll takes it with acquire() and hands it back with release().
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                return "delete from yoda_preload_file";
            }
        };
    }

    @Override
    public void insert(PreloadFileItem preloadFileItemDB) {
        // Room's guard that this blocking write is not run from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // A row that collides on a unique key is replaced, because the statement uses INSERT OR
        // REPLACE.
        this.__db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if the insert does not throw. endTransaction() runs either way.
            this.__insertionAdapterOfPreloadFileItem.insert(preloadFileItemDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Taken before beginTransaction(), so release() must run in the finally block below, even when the delete
        // throws.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row. The returned row count is ignored.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Runs after endTransaction(), and runs even if the delete failed.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public PreloadFileItem getByName(String name) {
        // One bind argument, the name, is declared when the query is taken from Room's pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from yoda_preload_file where name = ?", 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        this.__db.assertNotSuspendingTransaction();
        PreloadFileItem preloadFileItemDB = null;
        // Runs the query without copying the cursor and without a cancellation signal.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfMd5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
            int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfFilepath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            // Each index is looked up by column name, and a missing column throws before any row
            // is read.
            int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Only the first row is used. With no match the method returns null, as the
            // interface's Nullable return allows.
            if (_cursor.moveToFirst()) {
                // name comes first because the constructor requires it, and a NULL name column
                // would make the constructor throw.
                String string = _cursor.getString(_cursorIndexOfName);
                preloadFileItemDB = new PreloadFileItem(string);
                preloadFileItemDB.md5 = _cursor.getString(_cursorIndexOfMd5);
                preloadFileItemDB.url = _cursor.getString(_cursorIndexOfUrl);
                preloadFileItemDB.filepath = _cursor.getString(_cursorIndexOfFilepath);
            }
            return preloadFileItemDB;
        } finally {
            _cursor.close();
            // Released after the cursor is closed, which returns the query to the pool even when
            // mapping throws.
            _statement.release();
        }
    }

    @Override
    public List<PreloadFileItem> getAll() {
        PreloadFileItem preloadFileItemDB;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from yoda_preload_file", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfMd5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
            int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfFilepath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Capacity is set to the row count up front. An empty table yields an empty list, not
            // null.
            List<PreloadFileItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String string = _cursor.getString(_cursorIndexOfName);
                preloadFileItemDB = new PreloadFileItem(string);
                preloadFileItemDB.md5 = _cursor.getString(_cursorIndexOfMd5);
                preloadFileItemDB.url = _cursor.getString(_cursorIndexOfUrl);
                preloadFileItemDB.filepath = _cursor.getString(_cursorIndexOfFilepath);
                _result.add(preloadFileItemDB);
            }
            return _result;
        } finally {
            _cursor.close();
            // Same cleanup order as getByName: the cursor first, then the pooled query.
            _statement.release();
        }
    }
}
