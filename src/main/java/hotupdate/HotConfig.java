package hotupdate;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import annotations.FieldAnnotation;

import zi2.l0_2;

public class HotConfig {
    @FieldAnnotation
    @qj.c_2("hy_id")
    @NotNull
    public String hyId = "";

    @FieldAnnotation
    @qj.c_2("has_hy_config")
    public boolean hasConfig;

    @FieldAnnotation
    @qj.c_2("has_hy_package")
    public boolean hasPackage;

    @FieldAnnotation
    @qj.c_2("is_common")
    @Nullable
    public Boolean isCommon;

    @FieldAnnotation
    @qj.c_2("hy_version")
    public int version;

    @FieldAnnotation
    @qj.c_2("hy_package_type")
    public int packageType;

    @FieldAnnotation
    @qj.c_2("hy_load_type")
    public int loadType;

    @FieldAnnotation
    @qj.c_2("url")
    @NotNull
    public List<String> urls = new ArrayList<>();

    @FieldAnnotation
    @qj.c_2("files")
    @NotNull
    public List<String> files = new ArrayList<>();

    @FieldAnnotation
    @qj.c_2("hy_count")
    public int count;

    /**
     * hyCacheCnt is separate from count; addUrlAndFile never changes it.
     */
    @qj.c_2("hy_cache_count")
    @FieldAnnotation
    public int hyCacheCnt;

    @qj.c_2("last_status_info")
    @FieldAnnotation
    @Nullable
    public VersionStatusInfo lastStatusInfo;

    @qj.c_2("injected")
    @FieldAnnotation
    @Nullable
    public Boolean injected;

    /**
     * hyId is the only constructor input; every other field keeps its default, with urls and files
     * empty.
     */
    public HotConfig(@NotNull String hyId) {
        l0_2.q(hyId, "hyId");
        this.hyId = hyId;
    }

    /**
     * Keeps urls and files index-aligned and count equal to their size, as long as nothing else
     * edits these public lists. Duplicates are appended, and count still grows.
     */
    public final void addUrlAndFile(@NotNull String url, @NotNull String file) {
        l0_2.q(url, "url");
        l0_2.q(file, "file");
        this.urls.add(url);
        this.files.add(file);
        this.count++;
    }
}
