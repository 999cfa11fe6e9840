package app.cache.config;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import annotations.f_2;

import zi2.l0_2;

/**
 * Wraps the usage data of one root path.
 */
public final class RootPathCacheReport {
    @c_2("rootPathData")
    @NotNull
    @f_2
    public final PathCacheUseData rootPathData;

    public RootPathCacheReport(@NotNull PathCacheUseData rootPathData) {
        l0_2.p(rootPathData, "rootPathData");
        this.rootPathData = rootPathData;
    }
}
