package app.cache.config;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import annotations.f_2;

import zi2.l0_2;

/**
 * Marked key with its login count since marking and its access count; all fields are final.
 */
public final class MarkedKeyData {
    @c_2("key")
    @NotNull
    @f_2
    public final String key;
    @c_2("loginCountAfterMark")
    @f_2
    public final int loginCountAfterMark;
    @c_2("accessCount")
    @f_2
    public final int accessCount;

    public MarkedKeyData(@NotNull String key, int loginCountAfterMark, int accessCount) {
        l0_2.p(key, "key");
        this.key = key;
        this.loginCountAfterMark = loginCountAfterMark;
        this.accessCount = accessCount;
    }
}
