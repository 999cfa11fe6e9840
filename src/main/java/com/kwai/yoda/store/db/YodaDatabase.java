/*
 * Room database base class that exposes six data access objects through abstract getters, with the
 * version kept as a public constant. The getter implementations are left to a subclass.
 */
package com.kwai.yoda.store.db;

import androidx.room.RoomDatabase;

import cache.CacheDao;
import yoda.cache.PreloadFileDao;

import yoda.offline.match.OfflinePackageDao;
import offline.PackageDao;

import yoda.cache.BizInfoDao;
import yoda.offline.match.FileDao;

import org.jetbrains.annotations.NotNull;

public abstract class YodaDatabase extends RoomDatabase {
    public static final int DB_VERSION = 15;
    public static final Companion Companion = new Companion();

    @NotNull
    public abstract CacheDao getCacheDao();

    /**
     * Getter names do not match their return types; for example, getResourceDao returns PackageDao
     * and getPackageDao returns OfflinePackageDao, so go by the type.
     */
    @NotNull
    public abstract PackageDao getResourceDao();

    @NotNull
    public abstract OfflinePackageDao getPackageDao();

    @NotNull
    public abstract FileDao getEventDao();

    @NotNull
    public abstract BizInfoDao getTaskDao();

    @NotNull
    public abstract PreloadFileDao getConfigDao();

    public static final class Companion {
        public Companion() {
        }
    }
}
