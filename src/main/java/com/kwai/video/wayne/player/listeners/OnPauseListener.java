package com.kwai.video.wayne.player.listeners;

/** Told when the player pauses. */
public interface OnPauseListener {
    void onPause();
}
