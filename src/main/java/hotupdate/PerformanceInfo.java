/*
 * Gson-mapped performance figures: a size plus optional startup, download and update times.
 */
package hotupdate;

import annotations.FieldAnnotation;

import org.jetbrains.annotations.Nullable;

public final class PerformanceInfo {
    @com.google.gson.annotations.SerializedName("size")
    @FieldAnnotation
    public long size;

    /**
     * The three times are boxed, so an unmeasured value stays null and Gson leaves it out; size is
     * a primitive and is always written.
     */
    @com.google.gson.annotations.SerializedName("startup_time")
    @FieldAnnotation
    @Nullable
    public Long startUpTime;

    @com.google.gson.annotations.SerializedName("download_cost")
    @FieldAnnotation
    @Nullable
    public Long downloadCost;

    @com.google.gson.annotations.SerializedName("update_time")
    @FieldAnnotation
    @Nullable
    public Long updateTime;
}
