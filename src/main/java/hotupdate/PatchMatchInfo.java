/*
 * Gson-mapped outcome of matching a patch: URL, id, version, status text, failure message, load
 * type and file path. Its implicit no-arg constructor lets Gson keep the empty-string defaults for
 * missing keys.
 */
package hotupdate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import annotations.FieldAnnotation;

public final class PatchMatchInfo {
    @com.google.gson.annotations.SerializedName("url")
    @NotNull
    @FieldAnnotation
    public String url = "";

    @com.google.gson.annotations.SerializedName("hy_id")
    @NotNull
    @FieldAnnotation
    public String hyId = "";

    @com.google.gson.annotations.SerializedName("hy_version")
    @FieldAnnotation
    public int hyVersion;

    @com.google.gson.annotations.SerializedName("status")
    @NotNull
    @FieldAnnotation
    public String statusCode = "";

    @com.google.gson.annotations.SerializedName("match_fail_Msg")
    @FieldAnnotation
    @Nullable
    public String matchFailMsg;

    @com.google.gson.annotations.SerializedName("load_type")
    @FieldAnnotation
    public int loadType;

    @com.google.gson.annotations.SerializedName("filepath")
    @NotNull
    @FieldAnnotation
    public String filepath = "";

    /**
     * True for any non-empty id, whitespace included; false while hyId still holds its default "".
     */
    public final boolean hasHyId() {
        return this.hyId.length() > 0;
    }
}
