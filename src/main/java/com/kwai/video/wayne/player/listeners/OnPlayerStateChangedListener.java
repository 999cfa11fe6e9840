package com.kwai.video.wayne.player.listeners;

import com.kwai.video.wayne.player.main.PlayerState;

/** Told of each change of the player's state. */
public interface OnPlayerStateChangedListener {
    void onStateChanged(PlayerState state);
}
