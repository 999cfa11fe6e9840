package com.kwai.video.wayne.player.listeners;

import android.view.Surface;

/** Told when the player is given another surface to draw on. */
public interface OnSurfaceChangedListener {
    void onSurfaceChanged(Surface surface);
}
