/*
 * Adapts a Kotlin five-argument function to the player's video-size callback, forwarding the
 * player, width, height, sarNum and sarDen in that order.
 */
package com.velbeno.gifshow.widget;

import com.kwai.video.player.IMediaPlayer;

import kotlin.jvm.functions.Function5;

public final class VideoSizeListenerWrapper implements IMediaPlayer.OnVideoSizeChangedListener
{
    public final Function5 function;

    public VideoSizeListenerWrapper(final Function5 function) {
        this.function = function;
    }

    @Override
    public final void onVideoSizeChanged(final IMediaPlayer mediaPlayer, final int width, final int height, final int sarNum, final int sarDen) {
        // The function's return value is dropped, since this callback returns void.
        this.function.invoke(mediaPlayer, width, height, sarNum, sarDen);
    }
}
