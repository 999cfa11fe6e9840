package kop.bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A bundle given by hand for a mock update: where to download it and its checksum, plus a local
 * path to fall back to.
 */
public class BundleDefaults {
    @NotNull
    public final String bundleId;
    public final int versionCode;
    @NotNull
    public final String versionName;
    @NotNull
    public final String url;
    @NotNull
    public final String md5;
    @Nullable
    public String fallbackPath;

    public BundleDefaults(@NotNull String bundleId, int versionCode, @NotNull String versionName, @NotNull String url,
            @NotNull String md5) {
        this.bundleId = bundleId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.url = url;
        this.md5 = md5;
    }
}
