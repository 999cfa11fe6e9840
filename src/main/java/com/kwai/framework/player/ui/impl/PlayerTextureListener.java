/*
 * Moves every TextureView surface-texture event onto the main thread by posting a task that
 * carries this listener and the event's arguments. The frame's handling therefore runs after the
 * callback returns, not inside it.
 */
package com.kwai.framework.player.ui.impl;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.NonNull;

import frametask.TextureAvailableTask;
import frametask.TextureDestroyedTask;
import frametask.TextureSizeChangedTask;
import frametask.TextureUpdatedTask;

import mainthread.MainThreadPoster;

public class PlayerTextureListener implements TextureView.SurfaceTextureListener {
    public final PlayerKitContentFrame frame;

    public PlayerTextureListener(PlayerKitContentFrame playerKitContentFrame) {
        this.frame = playerKitContentFrame;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        MainThreadPoster.post(new TextureDestroyedTask(this));
        // Returning false tells TextureView not to release the SurfaceTexture itself, so the
        // texture stays alive after this callback and must be released by its owner.
        return false;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
        MainThreadPoster.post(new TextureUpdatedTask(this));
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int i, int i2) {
        MainThreadPoster.post(new TextureAvailableTask(this, surfaceTexture, i, i2));
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int i, int i2) {
        MainThreadPoster.post(new TextureSizeChangedTask(this, i, i2));
    }
}
