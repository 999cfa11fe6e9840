/*
 * Declares the Room database of main and sub bundle entities at schema version 9, reached through
 * BundleDao.
 */
package com.kwai.kop.bundle.database

import androidx.room.Database
import androidx.room.RoomDatabase
import bundledao.BundleDao

@Database(entities = [MainBundleEntity::class, SubBundleEntity::class], version = 9)
internal abstract class BundleDataBase : RoomDatabase() {

    abstract fun bundleDao(): BundleDao
}
