package app.jaltaria;

import java.util.Map;

public class DiskLimitConfig {
    @qj.c_2("enableLowDiskModeAutoClear")
    public boolean enableLowDiskModeAutoClear = true;

    @qj.c_2("enableLowDiskModeAlert")
    public boolean enableLowDiskModeAlert = false;

    /**
     * 24 * 60 * 60 = 86,400, the number of seconds in a day.
     */
    @qj.c_2("disk_clear_interval")
    public long diskClearInterval = 24 * 60 * 60L;

    /**
     * The L on the last factor makes that multiply long; as ints, 3,145,728,000 would overflow.
     */
    @qj.c_2("lowDiskFreeSize")
    public long lowDiskFreeSizeLimit = 3000 * 1024 * 1024L;

    /**
     * 600 * 1024 * 1024 = 629,145,600.
     */
    @qj.c_2("app_size_limit")
    public long appSizeLimit = 600 * 1024 * 1024L;

    @qj.c_2("enableUploadDiskInfo")
    public boolean enableUploadDiskInfo = false;

    /**
     * Both module-limit maps stay null unless set.
     */
    @qj.c_2("lowDiskModuleLimit")
    public Map<String, Long> moduleLimits;

    @qj.c_2("normalDiskModuleLimit")
    public Map<String, Long> normalmoduleLimits;

    //手动清理缓存超时时间
    @qj.c_2("manualClearCacheTimeout")
    public int manualClearCacheTimeout = 5;

    //是否隐藏应用总容量
    @qj.c_2("hideAppTotalDiskSize")
    public boolean hideAppTotalDiskSize = false;

    @qj.c_2("autoClearMoreFiles")
    public boolean autoClearMoreFiles = false;
}
