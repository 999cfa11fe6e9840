package com.kwai.video.wayne.player.listeners;

import com.kwai.video.wayne.player.main.LoadingType;

/** Told when the player begins or ends loading, and why. */
public interface OnPlayerLoadingChangedListener {
    void onChanged(boolean loading, LoadingType loadingType);
}
