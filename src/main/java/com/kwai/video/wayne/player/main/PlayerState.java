package com.kwai.video.wayne.player.main;

/**
 * The player's life-cycle states, reported to {@link
 * com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener}s as they change.
 */
public enum PlayerState {
    Initialized,
    Idle,
    Preparing,
    Prepared,
    Started,
    Playing,
    Paused,
    Stopped,
    Completion,
    Error,
    Released
}
