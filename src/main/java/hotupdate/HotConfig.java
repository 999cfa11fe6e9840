/*
 * Gson-mapped configuration for one package id: flags, version and type codes, counters, the last
 * version status, and parallel lists of URLs and files. The constructor fixes the id.
 * addUrlAndFile grows both lists together and increments count, so after n calls on a fresh object
 * each list holds n entries and count is n.
 */
package hotupdate;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import annotations.FieldAnnotation;

import kotlin.jvm.internal.Intrinsics;

public class HotConfig {
    @FieldAnnotation
    @com.google.gson.annotations.SerializedName("hy_id")
    @NotNull
    public String hyId = "";

    @FieldAnnotation
    @com.google.gson.annotations.SerializedName("has_hy_config")
    public boolean hasConfig;

    @FieldAnnotation
    @com.google.gson.annotations.SerializedName("has_hy_package")
    public boolean hasPackage;

    /**
     * Boxed so that a missing flag stays null instead of becoming false.
     */
    @FieldAnnotation
    @com.google.gson.annotations.SerializedName("is_common")
    @Nullable
    public Boolean isCommon;

    @FieldAnnotation
    @com.google.gson.annotations.SerializedName("hy_version")
    public int version;

    @FieldAnnotation
    @com.google.gson.annotations.SerializedName("hy_package_type")
    public int packageType;

    @FieldAnnotation
    @com.google.gson.annotations.SerializedName("hy_load_type")
    public int loadType;

    /**
     * Index i of urls pairs with index i of files; adding to one list directly breaks that pairing
     * and leaves count stale.
     */
    @FieldAnnotation
    @com.google.gson.annotations.SerializedName("url")
    @NotNull
    public List<String> urls = new ArrayList<>();

    @FieldAnnotation
    @com.google.gson.annotations.SerializedName("files")
    @NotNull
    public List<String> files = new ArrayList<>();

    @FieldAnnotation
    @com.google.gson.annotations.SerializedName("hy_count")
    public int count;

    @com.google.gson.annotations.SerializedName("hy_cache_count")
    @FieldAnnotation
    public int hyCacheCnt;

    @com.google.gson.annotations.SerializedName("last_status_info")
    @FieldAnnotation
    @Nullable
    public VersionStatusInfo lastStatusInfo;

    @com.google.gson.annotations.SerializedName("injected")
    @FieldAnnotation
    @Nullable
    public Boolean injected;

    /**
     * Throws if hyId is null, before the empty-string default is replaced.
     */
    public HotConfig(@NotNull String hyId) {
        Intrinsics.checkParameterIsNotNull(hyId, "hyId");
        this.hyId = hyId;
    }

    /**
     * Both arguments are checked before either list changes, so a null argument never leaves the
     * lists uneven.
     */
    public final void addUrlAndFile(@NotNull String url, @NotNull String file) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(file, "file");
        this.urls.add(url);
        this.files.add(file);
        this.count++;
    }
}
