/*
 * Gson-mapped record of a package's version change: old and new version, a deletion code and time,
 * and a download failure code.
 */
package hotupdate;

import annotations.FieldAnnotation;

import org.jetbrains.annotations.Nullable;

public final class VersionStatusInfo {
    /**
     * Every field is boxed or a string, so any unset value stays null and Gson omits it by
     * default.
     */
    @com.google.gson.annotations.SerializedName("old_version")
    @FieldAnnotation
    @Nullable
    public Integer oldVersion;

    @com.google.gson.annotations.SerializedName("new_version")
    @FieldAnnotation
    @Nullable
    public Integer newVersion;

    @com.google.gson.annotations.SerializedName("del_code")
    @FieldAnnotation
    @Nullable
    public String delCode;

    @com.google.gson.annotations.SerializedName("del_time")
    @FieldAnnotation
    @Nullable
    public Long delTime;

    @com.google.gson.annotations.SerializedName("download_fail_code")
    @FieldAnnotation
    @Nullable
    public String downloadFailCode;
}
