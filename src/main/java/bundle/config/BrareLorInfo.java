/*
 * Holds the download description of one bundle: its id, version code, version name, URL and MD5,
 * plus a mutable local path that starts out null. The constructor rejects null strings through
 * Kotlin's parameter checks.
 */
package bundle.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BrareLorInfo {
    /**
     * This is a Companion instance, whose class declares no members, rather than an empty
     * BrareLorInfo.
     */
    public static final Companion EMPTY_INSTANCE = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public String localPath;
    @NotNull
    public final String bundleId;
    @NotNull
    public final String md5;
    @NotNull
    public final String url;
    public final int versionCode;
    @NotNull
    public final String versionName;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Builds an empty record with every string empty and the version code 0, while localPath stays
     * null.
     */
    public BrareLorInfo() {
        this("", 0, "", "", "");
    }

    public BrareLorInfo(@NotNull String bundleId, int versionCode, @NotNull String versionName, @NotNull String url, @NotNull String md5) {
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(md5, "md5");
        this.bundleId = bundleId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.url = url;
        this.md5 = md5;
    }
}
