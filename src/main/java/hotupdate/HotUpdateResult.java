/*
 * Gson-mapped result of one hot update: id, version, result and load type, patch flag, download
 * status and error text. With only the implicit no-arg constructor, Gson keeps these field
 * defaults for any key absent from the JSON.
 */
package hotupdate;

import annotations.FieldAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HotUpdateResult {
    @com.google.gson.annotations.SerializedName("hy_id")
    @NotNull
    @FieldAnnotation
    public String hyId = "";

    @com.google.gson.annotations.SerializedName("hy_version")
    @NotNull
    @FieldAnnotation
    public String version = "";

    /**
     * Stays "OTHER" unless a caller or the JSON sets another value.
     */
    @com.google.gson.annotations.SerializedName("result_type")
    @NotNull
    @FieldAnnotation
    public String resultType = "OTHER";

    @com.google.gson.annotations.SerializedName("load_type")
    @NotNull
    @FieldAnnotation
    public String loadType = "";

    @com.google.gson.annotations.SerializedName("is_patch")
    @FieldAnnotation
    public boolean isPatch;

    @com.google.gson.annotations.SerializedName("download_status_info")
    @FieldAnnotation
    @Nullable
    public PatchInfo downloadStatusInfo;

    @com.google.gson.annotations.SerializedName("error_msg")
    @FieldAnnotation
    @Nullable
    public String errorMessage;
}
