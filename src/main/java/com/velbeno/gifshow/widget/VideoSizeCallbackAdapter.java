/*
 * Wraps a Kotlin five-argument function as the player's video-size listener, forwarding the
 * player, width, height and both sar values on each change.
 */
package com.velbeno.gifshow.widget;

import androidx.annotation.NonNull;

import com.kwai.video.player.IMediaPlayer;

import kotlin.jvm.functions.Function5;

public final class VideoSizeCallbackAdapter implements IMediaPlayer.OnVideoSizeChangedListener {
    public final Function5 function;

    public VideoSizeCallbackAdapter(@NonNull Function5 function) {
        super();
        this.function = function;
    }

    @Override  // com.kwai.video.player.IMediaPlayer$OnVideoSizeChangedListener
    public final void onVideoSizeChanged(IMediaPlayer player, int width, int height, int sarNum, int sarDen) {
        // Whatever the function returns is dropped, since this callback returns void.
        this.function.invoke(player, width, height, sarNum, sarDen);
    }
}
