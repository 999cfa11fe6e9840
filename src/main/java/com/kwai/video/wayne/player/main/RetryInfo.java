package com.kwai.video.wayne.player.main;

/**
 * A playback error as reported to the error listeners: the error code and its extra code.
 */
public class RetryInfo {
    private final int what;
    private final int extra;

    public RetryInfo(int what, int extra) {
        this.what = what;
        this.extra = extra;
    }

    public int getWhat() {
        return what;
    }

    public int getExtra() {
        return extra;
    }
}
