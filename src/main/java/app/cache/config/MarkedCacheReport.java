package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import annotations.f_2;

import zi2.l0_2;

/**
 * Lists the data for marked cache use; the list is stored as given.
 */
public final class MarkedCacheReport {
    @c_2("markedCacheUseDatas")
    @NotNull
    @f_2
    public final List<CacheRootPathHolder> markedCacheUseDatas;

    public MarkedCacheReport(@NotNull List<CacheRootPathHolder> markedCacheUseDatas) {
        l0_2.p(markedCacheUseDatas, "markedCacheUseDatas");
        this.markedCacheUseDatas = markedCacheUseDatas;
    }
}
