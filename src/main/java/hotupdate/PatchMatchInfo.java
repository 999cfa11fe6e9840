package hotupdate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import annotations.FieldAnnotation;

public final class PatchMatchInfo {
    @qj.c_2("url")
    @NotNull
    @FieldAnnotation
    public String url = "";

    @qj.c_2("hy_id")
    @NotNull
    @FieldAnnotation
    public String hyId = "";

    @qj.c_2("hy_version")
    @FieldAnnotation
    public int hyVersion;

    /**
     * statusCode starts as "", not null; matchFailMsg is the only nullable field.
     */
    @qj.c_2("status")
    @NotNull
    @FieldAnnotation
    public String statusCode = "";

    @qj.c_2("match_fail_Msg")
    @FieldAnnotation
    @Nullable
    public String matchFailMsg;

    @qj.c_2("load_type")
    @FieldAnnotation
    public int loadType;

    @qj.c_2("filepath")
    @NotNull
    @FieldAnnotation
    public String filepath = "";

    /**
     * True for any non-empty hyId; since it defaults to "", a fresh instance returns false.
     */
    public final boolean hasHyId() {
        return this.hyId.length() > 0;
    }
}
