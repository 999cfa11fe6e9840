package monitorbase;

import android.os.Bundle;

/**
 * One message dispatch as the handler-message hook reports it: when it started (wall clock,
 * uptime and thread CPU time), whether listeners are to skip it, and extras the listeners may
 * leave on it between start and end.
 */
public class OfflinePackageHandler {
    private final long startWallTimeMs;
    private final long startUptimeMs;
    private final long startThreadTimeMs;
    private final boolean skipped;
    private final Bundle extras = new Bundle();

    public OfflinePackageHandler(long startWallTimeMs, long startUptimeMs, long startThreadTimeMs, boolean skipped) {
        this.startWallTimeMs = startWallTimeMs;
        this.startUptimeMs = startUptimeMs;
        this.startThreadTimeMs = startThreadTimeMs;
        this.skipped = skipped;
    }

    public long getStartWallTimeMs() {
        return startWallTimeMs;
    }

    public long getStartUptimeMs() {
        return startUptimeMs;
    }

    public long getStartThreadTimeMs() {
        return startThreadTimeMs;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public Bundle getExtras() {
        return extras;
    }
}
