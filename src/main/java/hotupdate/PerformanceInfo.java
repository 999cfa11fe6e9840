package hotupdate;

import annotations.FieldAnnotation;

import org.jetbrains.annotations.Nullable;

/**
 * size is primitive and reads 0 when unset; the three timing fields stay null instead.
 */
public final class PerformanceInfo {
    @qj.c_2("size")
    @FieldAnnotation
    public long size;

    @qj.c_2("startup_time")
    @FieldAnnotation
    @Nullable
    public Long startUpTime;

    @qj.c_2("download_cost")
    @FieldAnnotation
    @Nullable
    public Long downloadCost;

    @qj.c_2("update_time")
    @FieldAnnotation
    @Nullable
    public Long updateTime;
}
