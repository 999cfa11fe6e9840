/*
 * Routes player info codes to a PlayerKitContentFrame. Render-start codes 3 and 10109 lead to
 * onRenderStart, either at once or after a configurable delay; code 10005 posts a frame update;
 * and code 10003 resets the render state. Every path returns false.
 */
package com.kwai.framework.player.ui.impl;

import android.view.View;

import com.kwai.video.player.IMediaPlayer;

import frametask.ContentFrameUpdateTask;
import frametask.RenderStartTask;

import java.util.Objects;

import playerkit.PlayerKitConfig;

import playerswitch.PlayerSwitches;

public final class PlayerInfoListener implements IMediaPlayer.OnInfoListener {
    public final PlayerKitContentFrame frame;

    public PlayerInfoListener(PlayerKitContentFrame playerKitContentFrame) {
        this.frame = playerKitContentFrame;
    }

    @Override // com.kwai.video.player.IMediaPlayer.OnInfoListener
    public final boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i2) {
        PlayerKitContentFrame playerKitContentFrame = this.frame;
        Objects.requireNonNull(playerKitContentFrame);
        if (i == 3 || i == 10109) {
            // The delay switch is read once and cached in PlayerKitConfig, so later changes to the
            // switch are not picked up.
            if (PlayerKitConfig.cachedRenderStartDelayMs == null) {
                PlayerKitConfig.cachedRenderStartDelayMs = ((Number) PlayerSwitches.renderStartDelayMs.getValue()).intValue();
            }
            int intValue = PlayerKitConfig.cachedRenderStartDelayMs.intValue();
            // A delay of 0 or more posts the task, so even 0 defers to a later message. A negative
            // delay such as -1 calls onRenderStart synchronously.
            if (intValue >= 0) {
                playerKitContentFrame.postDelayed(new RenderStartTask(playerKitContentFrame, i), intValue);
            } else {
                playerKitContentFrame.onRenderStart(i);
            }
        } else if (i == 10005) {
            playerKitContentFrame.post(new ContentFrameUpdateTask(playerKitContentFrame));
        } else if (i != 10003) {
            return false;
        } else {
            // 10003 clears renderStarted. The cover refreshes only while visible.
            playerKitContentFrame.renderStarted = false;
            if (playerKitContentFrame.coverView.getVisibility() == View.VISIBLE) {
                playerKitContentFrame.refreshCover();
            }
        }
        return false;
    }
}
