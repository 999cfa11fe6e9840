package com.kwai.kop.bundle.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * One row of the `sub_bundle` table: a part of a main bundle, downloaded on its own. A name is
 * unique within its main bundle.
 */
@Entity(tableName = "sub_bundle", primaryKeys = {"main_id", "name"})
public class SubBundleEntity {
    @ColumnInfo(name = "main_id")
    @NonNull
    public String mainId = "";
    @ColumnInfo(name = "name")
    @NonNull
    public String name = "";
    /**
     * The download urls as a JSON array.
     */
    @ColumnInfo(name = "urls")
    @NonNull
    public String urls = "[]";
    @ColumnInfo(name = "md5")
    @NonNull
    public String md5 = "";
    @ColumnInfo(name = "download_mode")
    public int downloadMode;
    @ColumnInfo(name = "installed")
    public boolean installed;
}
