package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import annotations.f_2;

import zi2.l0_2;

/**
 * A cache path with its config and its marked keys. All three are required non-null and are stored
 * without copying.
 */
public final class MarkedPathData {
    @c_2("path")
    @NotNull
    @f_2
    public final String path;
    @c_2("pathConfig")
    @NotNull
    @f_2
    public final CacheConfig2 pathConfig;
    @c_2("markedKeyDataArray")
    @NotNull
    @f_2
    public final List<MarkedKeyData> markedKeyDataArray;

    public MarkedPathData(@NotNull String path, @NotNull CacheConfig2 pathConfig, @NotNull List<MarkedKeyData> list) {
        l0_2.p(path, "path");
        l0_2.p(pathConfig, "pathConfig");
        l0_2.p(list, "markedKeyDataArray");
        this.path = path;
        this.pathConfig = pathConfig;
        this.markedKeyDataArray = list;
    }
}
