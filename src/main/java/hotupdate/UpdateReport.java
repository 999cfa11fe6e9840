package hotupdate;

import annotations.FieldAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.w_2;

public final class UpdateReport {

    /**
     * EMPTY is a Companion with no state, not an UpdateReport with empty fields.
     */
    public static final Companion EMPTY = new Companion(null);

    @qj.c_2("hy_id")
    @NotNull
    @FieldAnnotation
    public String hyId = "";

    @qj.c_2("hy_version")
    @FieldAnnotation
    public int hyVersion;

    @qj.c_2("error_msg")
    @FieldAnnotation
    @Nullable
    public String message;

    @qj.c_2("result_type")
    @NotNull
    @FieldAnnotation
    public String resultType = "OTHER";

    /**
     * loadType is an int here but a String in HotUpdateResult under the same key.
     */
    @qj.c_2("load_type")
    @FieldAnnotation
    public int loadType;

    @qj.c_2("is_patch")
    @FieldAnnotation
    public boolean isPatch;

    @qj.c_2("download_status_info")
    @FieldAnnotation
    @Nullable
    public PatchInfo downloadStatusInfo;

    @qj.c_2("size")
    @FieldAnnotation
    public long size;

    @qj.c_2("startup_to_update")
    @FieldAnnotation
    public long startupToUpdate;

    @qj.c_2("download_time")
    @FieldAnnotation
    public long costTime;

    @qj.c_2("update_time")
    @FieldAnnotation
    public long updateTime;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored and the no-arg constructor runs, so the null passed for EMPTY is
         * accepted.
         */
        public Companion(w_2 marker) {
            this();
        }
    }
}
