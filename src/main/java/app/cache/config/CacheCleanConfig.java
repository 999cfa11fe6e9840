package app.cache.config;

import ci2.w_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import annotations.f_2;

public final class CacheCleanConfig {
    @c_2("enable")
    @f_2
    public boolean enable;
    /**
     * Starts at -1 rather than 0 until set.
     */
    @c_2("expiredDays")
    @f_2
    public int expiredDays = -1;
    @c_2("paths")
    @NotNull
    @f_2
    public List<String> paths = w_2.H();
    /**
     * Its annotation carries the key trimExpiredCacheToLimitSizeFactor, not the field name.
     */
    @c_2("trimExpiredCacheToLimitSizeFactor")
    @f_2
    public double cleanReportFactor = 0.01d;
}
