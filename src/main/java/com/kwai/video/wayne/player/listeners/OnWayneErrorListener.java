package com.kwai.video.wayne.player.listeners;

import com.kwai.video.wayne.player.main.RetryInfo;

/** Told when playback fails. */
public interface OnWayneErrorListener {
    void onWayneError(RetryInfo retryInfo);
}
