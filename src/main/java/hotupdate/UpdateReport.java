/*
 * Gson-mapped report of one update: id, version, error text, result and load type, patch flag,
 * download status, size, and three timings as longs. The implicit no-arg constructor lets Gson
 * keep the defaults for keys absent from the JSON, so resultType falls back to "OTHER".
 */
package hotupdate;

import annotations.FieldAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateReport {

    /**
     * EMPTY holds a Companion, which has no members, not an UpdateReport; the marker constructor
     * accepts null and just delegates to the no-arg one.
     */
    public static final Companion EMPTY = new Companion(null);

    @com.google.gson.annotations.SerializedName("hy_id")
    @NotNull
    @FieldAnnotation
    public String hyId = "";

    @com.google.gson.annotations.SerializedName("hy_version")
    @FieldAnnotation
    public int hyVersion;

    @com.google.gson.annotations.SerializedName("error_msg")
    @FieldAnnotation
    @Nullable
    public String message;

    @com.google.gson.annotations.SerializedName("result_type")
    @NotNull
    @FieldAnnotation
    public String resultType = "OTHER";

    @com.google.gson.annotations.SerializedName("load_type")
    @FieldAnnotation
    public int loadType;

    @com.google.gson.annotations.SerializedName("is_patch")
    @FieldAnnotation
    public boolean isPatch;

    @com.google.gson.annotations.SerializedName("download_status_info")
    @FieldAnnotation
    @Nullable
    public PatchInfo downloadStatusInfo;

    /**
     * The primitive longs default to 0 and are always serialized, unlike the nullable times in
     * PerformanceInfo.
     */
    @com.google.gson.annotations.SerializedName("size")
    @FieldAnnotation
    public long size;

    @com.google.gson.annotations.SerializedName("startup_to_update")
    @FieldAnnotation
    public long startupToUpdate;

    @com.google.gson.annotations.SerializedName("download_time")
    @FieldAnnotation
    public long costTime;

    @com.google.gson.annotations.SerializedName("update_time")
    @FieldAnnotation
    public long updateTime;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
