package hotupdate;

import annotations.FieldAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HotUpdateResult {
    @qj.c_2("hy_id")
    @NotNull
    @FieldAnnotation
    public String hyId = "";

    @qj.c_2("hy_version")
    @NotNull
    @FieldAnnotation
    public String version = "";

    /**
     * Defaults to "OTHER", so a result that is never filled in still reports a non-empty type.
     */
    @qj.c_2("result_type")
    @NotNull
    @FieldAnnotation
    public String resultType = "OTHER";

    @qj.c_2("load_type")
    @NotNull
    @FieldAnnotation
    public String loadType = "";

    /**
     * Other strings default to empty rather than null, and isPatch defaults to false.
     */
    @qj.c_2("is_patch")
    @FieldAnnotation
    public boolean isPatch;

    @qj.c_2("download_status_info")
    @FieldAnnotation
    @Nullable
    public PatchInfo downloadStatusInfo;

    @qj.c_2("error_msg")
    @FieldAnnotation
    @Nullable
    public String errorMessage;
}
