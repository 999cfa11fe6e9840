package com.kwai.video.wayne.player.main;

/**
 * Why the player is loading, passed with each loading change.
 */
public enum LoadingType {
}
