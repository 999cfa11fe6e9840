package yoda.offline.match;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

/**
 * The patch (diff) offered for a package: the version it applies to, where to download it and the
 * md5 the downloaded patch must have.
 */
public final class PatchInfo {
    @NotNull
    @JvmField
    public final String md5;
    @JvmField
    public int sourceVersion;
    @Nullable
    @JvmField
    public String patchPackageUrl;
    /**
     * Whether the patch is the v2 incremental package.
     */
    @Nullable
    @JvmField
    public Boolean useV2Incremental;

    public PatchInfo(@NotNull String md5) {
        this.md5 = md5;
    }
}
