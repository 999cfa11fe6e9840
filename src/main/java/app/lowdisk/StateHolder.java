package app.lowdisk;

import android.os.StatFs;

import app.bundle2.KxbManager;
import app.jaltaria.DiskLimitConfig;

/**
 * The bundle manager's low-disk state. A check that finds less free space under the app's files
 * directory than the low-disk limit stamps the time; the state then lasts for the configured keep
 * duration.
 */
public final class StateHolder {
    /**
     * When the device was last found low on disk, or -1 when it never was.
     */
    private volatile long lastCheckTime = -1L;

    /**
     * Checks the free space when the matching cleanup is enabled: automatic cleanup for an
     * automatic check, manual cleanup for one the user pulled. Returns whether the state is now
     * low disk.
     */
    public final boolean checkUpdate(boolean isAutoPreload, boolean isPullBack) {
        LowJaltaRiaSettings settings = LowJaltaRiaSettings.INSTANCE;
        boolean enabled = (isAutoPreload && settings.isAutoCleanEnabled())
                || (isPullBack && settings.isManualCleanEnabled());
        if (enabled) {
            StatFs statFs = new StatFs(KxbManager.INSTANCE.getApplication().getFilesDir().getAbsolutePath());
            if (statFs.getAvailableBytes() < new DiskLimitConfig().lowDiskFreeSizeLimit) {
                this.lastCheckTime = System.currentTimeMillis();
            }
        }
        return isLowDisk();
    }

    public final boolean isLowDisk() {
        long time = this.lastCheckTime;
        return time >= 0L && System.currentTimeMillis() - time
                < ((Number) LowJaltaRiaSettings.lowDiskKeepDurationLazy.getValue()).longValue();
    }

    public final long getLastCheckTime() {
        return this.lastCheckTime;
    }

    /**
     * With debug the stamp is returned as it is; otherwise -1 once the state has run out.
     */
    public final long getLastCheckTime(boolean debug) {
        return debug || isLowDisk() ? this.lastCheckTime : -1L;
    }
}
