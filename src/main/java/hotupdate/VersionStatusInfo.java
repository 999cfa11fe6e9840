package hotupdate;

import annotations.FieldAnnotation;

import org.jetbrains.annotations.Nullable;

/**
 * Every field is nullable and starts null; delCode and downloadFailCode are strings, not numeric
 * codes.
 */
public final class VersionStatusInfo {
    @qj.c_2("old_version")
    @FieldAnnotation
    @Nullable
    public Integer oldVersion;

    @qj.c_2("new_version")
    @FieldAnnotation
    @Nullable
    public Integer newVersion;

    @qj.c_2("del_code")
    @FieldAnnotation
    @Nullable
    public String delCode;

    @qj.c_2("del_time")
    @FieldAnnotation
    @Nullable
    public Long delTime;

    @qj.c_2("download_fail_code")
    @FieldAnnotation
    @Nullable
    public String downloadFailCode;
}
