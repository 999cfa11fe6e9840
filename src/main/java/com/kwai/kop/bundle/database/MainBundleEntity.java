/*
 * Room entity for the bundle table: each row is one bundle version, keyed by id, with its install
 * data, download urls, checksums and integer state fields.
 */
package com.kwai.kop.bundle.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the `bundle` table: an installed or downloaded kop bundle version. The key is id, so
 * several rows may share one bundle id.
 */
@Entity(tableName = "bundle")
public class MainBundleEntity {
    /**
     * Defaults to an empty string so the non-null column always has a value.
     */
    @ColumnInfo(name = "bundle_id")
    @NonNull
    public String bundleId = "";
    @ColumnInfo(name = "version_code")
    public int versionCode;
    @ColumnInfo(name = "version_name")
    @NonNull
    public String versionName = "";
    @ColumnInfo(name = "task_id")
    public long taskId;
    @ColumnInfo(name = "extra_info")
    @Nullable
    public String extraInfo;
    @ColumnInfo(name = "filters_info")
    @Nullable
    public String filtersInfo;
    @ColumnInfo(name = "publish_status")
    public int publishStatus;
    /**
     * The ordinal of BundleSource.
     */
    @ColumnInfo(name = "source")
    public int source;
    /**
     * This column name is in camel case, unlike most columns, and queries must use it as written.
     */
    @ColumnInfo(name = "installAppVersion")
    public long installAppVersion;
    @ColumnInfo(name = "install_dir_path")
    @Nullable
    public String installDirPath;
    /**
     * Primary key; inserting a row with an existing id conflicts with that row.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    public String id = "";
    @ColumnInfo(name = "url")
    @Nullable
    public String url;
    @ColumnInfo(name = "zip_md5")
    @Nullable
    public String zipMd5;
    @ColumnInfo(name = "zip_file_path")
    @Nullable
    public String zipFilePath;
    @ColumnInfo(name = "diff_url")
    @Nullable
    public String diffUrl;
    @ColumnInfo(name = "diff_md5")
    @Nullable
    public String diffMd5;
    @ColumnInfo(name = "state")
    public int state;
    @ColumnInfo(name = "compressState")
    public int compressState;
}
