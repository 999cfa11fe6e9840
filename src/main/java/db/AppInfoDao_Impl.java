/*
 * Implements AppInfoDao by hand over the yoda_app_info table. getAll maps each row onto an
 * AppInfo, and deleteAll empties the table through the shared write helper. insertAll binds each
 * item into one prepared insert inside a transaction.
 */
package db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.AppInfo;

/** The loading-page configs of the yoda storage, one row per loading type. */
final class AppInfoDao_Impl implements AppInfoDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<AppInfo> insertion;

    AppInfoDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<AppInfo>(db) {
            @Override
            protected String createQuery() {
                // The placeholders are bound 1 to 9 in this column order. INSERT OR REPLACE on the
                // loadingType key means a later item overwrites an earlier one with the same
                // loadingType: two such items leave one row, which holds the second.
                return "INSERT OR REPLACE INTO `yoda_app_info` (`loadingType`,`loadingText`,`loadingTextColor`,`bgColor`,`timeout`,`width`,`height`,`offsetTop`,`resMd5`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AppInfo value) {
                // loadingType is bound without a null check, since its column is the NOT NULL key.
                statement.bindString(1, value.loadingType);
                bindText(statement, 2, value.loadingText);
                bindText(statement, 3, value.loadingTextColor);
                bindText(statement, 4, value.bgColor);
                statement.bindLong(5, value.timeout);
                statement.bindLong(6, value.width);
                statement.bindLong(7, value.height);
                statement.bindLong(8, value.offsetTop);
                bindText(statement, 9, value.resMd5);
            }
        };
    }

    /**
     * A null value in a nullable text column is stored as SQL NULL rather than as a string.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public List<AppInfo> getAll() {
        // try-with-resources closes the cursor both on return and on a throw. An empty table gives
        // an empty list.
        try (Cursor cursor = db.query("SELECT * FROM `yoda_app_info`", null)) {
            List<AppInfo> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so a renamed or missing column throws
                // IllegalArgumentException instead of reading the wrong field.
                AppInfo info = new AppInfo(cursor.getString(cursor.getColumnIndexOrThrow("loadingType")));
                info.loadingText = cursor.getString(cursor.getColumnIndexOrThrow("loadingText"));
                info.loadingTextColor = cursor.getString(cursor.getColumnIndexOrThrow("loadingTextColor"));
                info.bgColor = cursor.getString(cursor.getColumnIndexOrThrow("bgColor"));
                info.timeout = cursor.getLong(cursor.getColumnIndexOrThrow("timeout"));
                info.width = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
                info.height = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
                info.offsetTop = cursor.getInt(cursor.getColumnIndexOrThrow("offsetTop"));
                info.resMd5 = cursor.getString(cursor.getColumnIndexOrThrow("resMd5"));
                list.add(info);
            }
            return list;
        }
    }

    @Override
    public void deleteAll() {
        DatabaseStore_StoreDatabase_Impl.write(db, "DELETE FROM `yoda_app_info`");
    }

    @Override
    public void insertAll(List<AppInfo> list) {
        // The whole list goes in one transaction: if any insert throws, endTransaction runs
        // without success and none of the list is kept.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertion.insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
