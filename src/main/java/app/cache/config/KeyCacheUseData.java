package app.cache.config;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import annotations.f_2;

import zi2.l0_2;

/**
 * Counters for one cache key. Every field stays mutable, and only key is null-checked.
 */
public final class KeyCacheUseData {
    @c_2("key")
    @NotNull
    @f_2
    public String key;
    @c_2("hitCount")
    @f_2
    public int hitCount;
    @c_2("missCount")
    @f_2
    public int missCount;
    @c_2("loginNoUseCount")
    @f_2
    public int loginNoUseCount;
    @c_2("hasMarkedClean")
    @f_2
    public boolean hasMarkedClean;

    public KeyCacheUseData(@NotNull String key, int hitCount, int missCount, int loginNoUseCount, boolean hasMarkedClean) {
        l0_2.p(key, "key");
        this.key = key;
        this.hitCount = hitCount;
        this.missCount = missCount;
        this.loginNoUseCount = loginNoUseCount;
        this.hasMarkedClean = hasMarkedClean;
    }
}
