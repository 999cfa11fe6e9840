package com.kwai.kop.bundle.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import bundlestore.BundleConverters
import bundlestore.BundleDao
import bundlestore.BundleEntity
import bundlestore.BundleRecordEntity

/**
 * Room checks the stored schema against these two entities; changing either one requires raising
 * version 9.
 */
@Database(entities = [BundleEntity::class, BundleRecordEntity::class], version = 9)
@TypeConverters(BundleConverters::class)
internal abstract class BundleDataBase : RoomDatabase() {

    abstract fun bundleDao(): BundleDao
}
