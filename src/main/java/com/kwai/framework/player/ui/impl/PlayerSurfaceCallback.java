/*
 * Relays SurfaceView surface lifecycle events to a PlayerKitContentFrame, its player and its
 * registered SurfaceListeners. Follow-up tasks go through runOrPostNextLoop, which either runs
 * them in place or, when the postSurfaceCallbacks switch is on, puts them at the front of the
 * main-thread queue. The listeners themselves are always called synchronously.
 */
package com.kwai.framework.player.ui.impl;

import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import frametask.CheckSurfaceValidTask;
import frametask.NotifySurfaceFirstFrameTask;
import frametask.SetBitmapTask;
import frametask.SurfaceInvalidTask;

import mainthread.MainThreadPoster;

import playerkit.KitPlayer;
import playerkit.SurfaceListener;

import playerswitch.PlayerSwitches;

public class PlayerSurfaceCallback implements SurfaceHolder.Callback2 {
    public final PlayerKitContentFrame frame;

    public PlayerSurfaceCallback(PlayerKitContentFrame playerKitContentFrame) {
        this.frame = playerKitContentFrame;
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
        this.frame.log("surfaceRedrawNeeded");
        // The first-frame notice is tried only while it has not yet been sent, and only when the
        // player exists, is playing and has started rendering; otherwise it waits for the player's
        // render info.
        if (!this.frame.firstFrameNotified) {
            KitPlayer player = this.frame.player;
            if (player == null || !player.isPlaying() || !player.isVideoRenderingStart()) {
                this.frame.log("wait for player render info come ");
            } else {
                runOrPostNextLoop(new NotifySurfaceFirstFrameTask(this), "notifySurfaceFirstFrameIfNeed");
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.frame.log("surfaceCreated");
        KitPlayer player = this.frame.player;
        if (player != null) {
            // The player gets the new surface before the validity check and the listener
            // callbacks.
            player.setSurface(surfaceHolder.getSurface());
        }
        runOrPostNextLoop(new CheckSurfaceValidTask(this), "checkSurfaceViewSurfaceValid");
        for (SurfaceListener listener : this.frame.surfaceListeners) {
            listener.onSurfaceCreated(surfaceHolder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.frame.log("surfaceDestroyed");
        PlayerKitContentFrame playerKitContentFrame = this.frame;
        playerKitContentFrame.renderStarted = false;
        // Render and surface state are cleared first, before the bitmap task, the listeners and
        // any player detach.
        playerKitContentFrame.resetSurfaceState();
        runOrPostNextLoop(new SetBitmapTask(this), "setBitmapInternal");
        for (SurfaceListener listener : this.frame.surfaceListeners) {
            listener.onSurfaceDestroyed(surfaceHolder.getSurface());
        }
        KitPlayer player = this.frame.player;
        // The player is detached and its surface cleared only when the frame asks for release on
        // destroy; otherwise it keeps its current surface.
        if (player != null && this.frame.shouldReleaseOnSurfaceDestroyed()) {
            this.frame.detachPlayer(player, true);
            player.setSurface(null);
        }
        runOrPostNextLoop(new SurfaceInvalidTask(this), "onSurfaceInvalid");
    }

    public final void runOrPostNextLoop(@NonNull Runnable runnable, String str) {
        if (((Boolean) PlayerSwitches.postSurfaceCallbacks.getValue()).booleanValue()) {
            this.frame.log("runOrPostNextLoop : " + str);
            Handler handler = MainThreadPoster.handler;
            // With the switch on, the task becomes the next message handled, ahead of anything
            // already queued, yet it still runs only after this callback returns.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, runnable));
            return;
        }
        runnable.run();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        for (SurfaceListener listener : this.frame.surfaceListeners) {
            listener.onSurfaceChanged(i2, i3);
        }
    }
}
