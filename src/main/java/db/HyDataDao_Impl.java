package db;

import androidx.room.RoomDatabase;

/** The saved patch data of offline packages, one row per hyId. */
final class HyDataDao_Impl implements HyDataDao {
    private final RoomDatabase db;

    HyDataDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public void deleteAll() {
        DatabaseStore_StoreDatabase_Impl.write(db, "DELETE FROM `yoda_hy_data`");
    }

    @Override
    public void deleteByHyId(String hyId) {
        DatabaseStore_StoreDatabase_Impl.write(db, "DELETE FROM `yoda_hy_data` WHERE `hyId` = ?", hyId);
    }
}
