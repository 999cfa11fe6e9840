package app.cache.config;

import ci2.w_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import annotations.f_2;

public final class CachePathsConfig {
    @c_2("paths")
    @NotNull
    @f_2
    public List<String> paths = w_2.H();
}
