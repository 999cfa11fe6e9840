package com.kwai.video.wayne.player.listeners;

/** Told when the player starts playing. */
public interface OnStartListener {
    void onStart();
}
