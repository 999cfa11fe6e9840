/*
 * Gson-mapped disk limit settings. Gson builds this class through its implicit no-arg constructor,
 * so each initializer below stays as the default whenever the JSON omits that key.
 */
package app.jaltaria;

import java.util.Map;

public class DiskLimitConfig {
    @com.google.gson.annotations.SerializedName("enableLowDiskModeAutoClear")
    public boolean enableLowDiskModeAutoClear = true;

    @com.google.gson.annotations.SerializedName("enableLowDiskModeAlert")
    public boolean enableLowDiskModeAlert = false;

    /**
     * 24 * 60 * 60 gives 86,400, the number of seconds in one day.
     */
    @com.google.gson.annotations.SerializedName("disk_clear_interval")
    public long diskClearInterval = 24 * 60 * 60L;

    /**
     * Evaluated left to right, 3000 * 1024 = 3,072,000 still fits in an int, and the final 1024L
     * widens the product to long, giving 3,145,728,000 (3000 MiB) with no int overflow.
     */
    @com.google.gson.annotations.SerializedName("lowDiskFreeSize")
    public long lowDiskFreeSizeLimit = 3000 * 1024 * 1024L;

    /**
     * 600 * 1024 * 1024L = 629,145,600, which is 600 MiB.
     */
    @com.google.gson.annotations.SerializedName("app_size_limit")
    public long appSizeLimit = 600 * 1024 * 1024L;

    @com.google.gson.annotations.SerializedName("enableUploadDiskInfo")
    public boolean enableUploadDiskInfo = false;

    /**
     * Per-key long limits for low-disk mode; this map and the normal-mode one below have no
     * initializer, so each stays null when its key is absent.
     */
    @com.google.gson.annotations.SerializedName("lowDiskModuleLimit")
    public Map<String, Long> moduleLimits;

    @com.google.gson.annotations.SerializedName("normalDiskModuleLimit")
    public Map<String, Long> normalmoduleLimits;

    //手动清理缓存超时时间
    @com.google.gson.annotations.SerializedName("manualClearCacheTimeout")
    public int manualClearCacheTimeout = 5;

    //是否隐藏应用总容量
    @com.google.gson.annotations.SerializedName("hideAppTotalDiskSize")
    public boolean hideAppTotalDiskSize = false;

    @com.google.gson.annotations.SerializedName("autoClearMoreFiles")
    public boolean autoClearMoreFiles = false;
}
