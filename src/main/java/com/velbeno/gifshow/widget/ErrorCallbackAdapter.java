/*
 * Wraps a Kotlin three-argument function as the player's error listener, forwarding each error
 * callback to it and returning its answer.
 */
package com.velbeno.gifshow.widget;

import androidx.annotation.NonNull;

import com.kwai.video.player.IMediaPlayer;

import kotlin.jvm.functions.Function3;

public final class ErrorCallbackAdapter implements IMediaPlayer.OnErrorListener {
    public final Function3 function;

    public ErrorCallbackAdapter(@NonNull Function3 function) {
        super();
        this.function = function;
    }

    @Override  // com.kwai.video.player.IMediaPlayer$OnErrorListener
    public final boolean onError(IMediaPlayer player, int what, int extra) {
        // The ints are boxed to Integer; a non-Boolean result throws ClassCastException.
        return ((Boolean) this.function.invoke(player, what, extra)).booleanValue();
    }
}
