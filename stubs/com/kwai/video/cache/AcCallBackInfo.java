// Stands in for a progress report of the maker's native media cache (com.kwai.video.cache),
// which no registry serves: how far one cached download has got and why it stopped.
package com.kwai.video.cache;

public class AcCallBackInfo {
    public int taskState;
    public int stopReason;
    public int errorCode;
    public long downloadBytes;
    public long totalBytes;
    public long contentLength;
    public String cdnStatJson;
    public String sessionUUID;
    public boolean enableBrisaNorSample;

    /** Whether the whole resource is in the cache. */
    public boolean isFullyCached() {
        return totalBytes > 0 && downloadBytes >= totalBytes;
    }
}
