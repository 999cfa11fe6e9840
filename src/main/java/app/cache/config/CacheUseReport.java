package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import annotations.f_2;

import zi2.l0_2;

/**
 * A list of per-root reports plus costTime; the list is stored as given.
 */
public final class CacheUseReport {
    @c_2("cacheUseDatas")
    @NotNull
    @f_2
    public final List<RootPathCacheReport> cacheUseDatas;
    @c_2("costTime")
    @f_2
    public final long costTime;

    public CacheUseReport(@NotNull List<RootPathCacheReport> list, long costTime) {
        l0_2.p(list, "cacheUseDatas");
        this.cacheUseDatas = list;
        this.costTime = costTime;
    }
}
