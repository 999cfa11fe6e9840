package com.kwai.video.wayne.player.listeners;

/** Told of the play position and the duration, both in ms. */
public interface OnProgressChangeListener {
    void onVideoProgressChanged(Long position, Long duration);
}
