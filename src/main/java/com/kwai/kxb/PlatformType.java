package com.kwai.kxb;

import org.jetbrains.annotations.NotNull;

/**
 * The kind of bundle platform. The alias is the short name the update server and bundle
 * records use ("rt" for React, "native" for native).
 */
public enum PlatformType {
    KDS_REACT("rt"),
    KDS_VUE("vue"),
    KDS_NATIVE("native");

    @NotNull
    private final String alias;

    PlatformType(@NotNull String alias) {
        this.alias = alias;
    }

    @NotNull
    public final String getAlias() {
        return alias;
    }
}
