package db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import appconfig.AppConfigHolder;
import yoda.offline.match.OfflinePackageDao;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the yoda storage database on first use and hands out its DAOs. Its implementation is the
 * hand-written DatabaseStore_StoreDatabase_Impl. Queries may run on the main thread: clear cache
 * empties the store synchronously (OfflinePackageHandler.clearOnSync) on the thread it is asked on.
 */
public class DatabaseStore {
    public static final String DB_NAME = "yoda_storage.db";

    private volatile StoreDatabase database;

    public abstract static class StoreDatabase extends RoomDatabase {
        @NotNull
        public abstract AppInfoDao appInfoDao();

        @NotNull
        public abstract HyInfoDao hyInfoDao();

        @NotNull
        public abstract HyDataDao hyDataDao();

        @NotNull
        public abstract OfflinePackageDao matchInfoDao();
    }

    @NotNull
    private StoreDatabase getDatabase() {
        StoreDatabase db = database;
        if (db == null) {
            synchronized (this) {
                db = database;
                if (db == null) {
                    db = Room.databaseBuilder(AppConfigHolder.getContext(), StoreDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                    database = db;
                }
            }
        }
        return db;
    }

    @NotNull
    public AppInfoDao appInfoDao() {
        return getDatabase().appInfoDao();
    }

    @NotNull
    public HyInfoDao hyInfoDao() {
        return getDatabase().hyInfoDao();
    }

    @NotNull
    public HyDataDao hyDataDao() {
        return getDatabase().hyDataDao();
    }

    @NotNull
    public OfflinePackageDao matchInfoDao() {
        return getDatabase().matchInfoDao();
    }
}
