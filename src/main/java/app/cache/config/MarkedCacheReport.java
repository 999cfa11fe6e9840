/*
 * Gson report wrapping a list of CacheRootPathHolder entries under markedCacheUseDatas; the
 * constructor throws on a null list and keeps the given reference.
 */
package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class MarkedCacheReport {
    @SerializedName("markedCacheUseDatas")
    @NotNull
    @JvmField
    public final List<CacheRootPathHolder> markedCacheUseDatas;

    public MarkedCacheReport(@NotNull List<CacheRootPathHolder> markedCacheUseDatas) {
        Intrinsics.checkNotNullParameter(markedCacheUseDatas, "markedCacheUseDatas");
        this.markedCacheUseDatas = markedCacheUseDatas;
    }
}
