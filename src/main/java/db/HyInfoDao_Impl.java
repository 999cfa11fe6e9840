/*
 * Runs the SQL behind HyInfoDao on the yoda_hy_info table through the given RoomDatabase. Reads
 * map each cursor row to a HyInfo. Deletes go through DatabaseStore_StoreDatabase_Impl.write.
 * Inserts of one or many rows all go through the same insertion adapter inside a single
 * transaction.
 */
package db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.HyInfo;

/** The loading resources of the yoda storage, one row per file md5. */
final class HyInfoDao_Impl implements HyInfoDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<HyInfo> insertion;

    HyInfoDao_Impl(RoomDatabase db) {
        this.db = db;
        // INSERT OR REPLACE means a row whose md5 already exists overwrites the old row, so
        // inserting the same md5 twice leaves one row.
        this.insertion = new EntityInsertionAdapter<HyInfo>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `yoda_hy_info` (`md5`,`resUrl`,`resType`,`status`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, HyInfo value) {
                statement.bindString(1, value.md5);
                AppInfoDao_Impl.bindText(statement, 2, value.resUrl);
                AppInfoDao_Impl.bindText(statement, 3, value.resType);
                statement.bindString(4, value.status);
            }
        };
    }

    @Override
    public List<HyInfo> getAll() {
        // Columns are found by name, so the column order of SELECT * does not matter. The try
        // block closes the cursor even when a read throws.
        try (Cursor cursor = db.query("SELECT * FROM `yoda_hy_info`", null)) {
            List<HyInfo> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HyInfo info = new HyInfo(cursor.getString(cursor.getColumnIndexOrThrow("md5")));
                info.resUrl = cursor.getString(cursor.getColumnIndexOrThrow("resUrl"));
                info.resType = cursor.getString(cursor.getColumnIndexOrThrow("resType"));
                info.status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                list.add(info);
            }
            return list;
        }
    }

    @Override
    public void deleteAll() {
        DatabaseStore_StoreDatabase_Impl.write(db, "DELETE FROM `yoda_hy_info`");
    }

    @Override
    public void deleteByMd5(String md5) {
        DatabaseStore_StoreDatabase_Impl.write(db, "DELETE FROM `yoda_hy_info` WHERE `md5` = ?", md5);
    }

    @Override
    public void insert(HyInfo info) {
        // A single insert reuses insertAll, so it gets the same transaction handling as a batch.
        insertAll(Collections.singletonList(info));
    }

    @Override
    public void insertAll(List<HyInfo> list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        // If any row fails, setTransactionSuccessful is never reached, and endTransaction rolls
        // back the whole batch. A list of three with a bad third row therefore stores none of
        // them.
        try {
            insertion.insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
