// Stands in for the decode report of the maker's code-scanning SDK (com.kwai.sdk.kbar), which no
// registry serves: what one decode of a frame found, for its listener and its upload queue.
package com.kwai.sdk.kbar.qrdetection;

public class DecodeReport {

    public final DecodeRet[] results;
    public final int width;
    public final int height;
    /** The rectangle the last detection found, or null. */
    public final int[] rect;

    public DecodeReport(DecodeRet[] results, int width, int height, int[] rect) {
        this.results = results;
        this.width = width;
        this.height = height;
        this.rect = rect;
    }

    /** Whether any result decoded. */
    public boolean isSucceeded() {
        if (results != null) {
            for (DecodeRet ret : results) {
                if (ret != null && ret.getDecodeStatus() == DecodeRet.DecodeStatus.DECODE_SUCCESS) {
                    return true;
                }
            }
        }
        return false;
    }
}
