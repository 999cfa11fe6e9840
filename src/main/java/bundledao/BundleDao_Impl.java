/*
 * A concrete BundleDao that keeps the RoomDatabase passed to its constructor.
 */
package bundledao;

import androidx.room.RoomDatabase;

public final class BundleDao_Impl extends BundleDao {
    private final RoomDatabase __db;

    public BundleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
