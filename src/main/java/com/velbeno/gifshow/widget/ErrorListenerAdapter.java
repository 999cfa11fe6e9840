/*
 * Adapts a Kotlin three-argument function to the player's error callback, so a lambda can be
 * registered where an IMediaPlayer.OnErrorListener is required.
 */
package com.velbeno.gifshow.widget;

import com.kwai.video.player.IMediaPlayer;

import kotlin.jvm.functions.Function3;

public final class ErrorListenerAdapter implements IMediaPlayer.OnErrorListener {

    public final Function3<IMediaPlayer, Integer, Integer, Boolean> function;

    public ErrorListenerAdapter(Function3<IMediaPlayer, Integer, Integer, Boolean> function) {
        this.function = function;
    }

    @Override
    public final boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        Function3<IMediaPlayer, Integer, Integer, Boolean> function3 = this.function;
        // The int codes are boxed for the function, and its Boolean result is unboxed as the
        // callback's return value.
        return (Boolean) function3.invoke(iMediaPlayer, Integer.valueOf(what), Integer.valueOf(extra));
    }
}
