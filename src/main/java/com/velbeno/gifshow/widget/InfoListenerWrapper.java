/*
 * Adapts a Kotlin three-argument function to the player's info callback, passing the player, what
 * and extra through unchanged.
 */
package com.velbeno.gifshow.widget;

import com.kwai.video.player.IMediaPlayer;

import kotlin.jvm.functions.Function3;

public final class InfoListenerWrapper implements IMediaPlayer.OnInfoListener
{
    public final Function3 function;

    public InfoListenerWrapper(final Function3 function) {
        this.function = function;
    }

    @Override
    public final boolean onInfo(final IMediaPlayer mediaPlayer, final int what, final int extra) {
        // The cast and unboxing need the function to return a non-null Boolean.
        return (Boolean) this.function.invoke(mediaPlayer, what, extra);
    }
}
