package app.session3;

import androidx.annotation.Nullable;

/**
 * Times of the web container's start-up: when it began and ended, and when its first
 * offline-package request came back.
 */
public class InitSDKInfo {
    public long startTime;
    public long endTime;
    @Nullable
    public Long firstOfflineRequestSuccessTime;
    /** When each step of the web container's init (storage, offline packages, code cache) ran. */
    public final WebViewInitTimes webViewInitTimes = new WebViewInitTimes();

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
