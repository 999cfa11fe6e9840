/*
 * Adapts a Kotlin five-argument function to the player's video size callback; width, height,
 * sarNum and sarDen are boxed and forwarded, and the function's Unit result is discarded.
 */
package com.velbeno.gifshow.widget;

import com.kwai.video.player.IMediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class VideoSizeListenerAdapter implements IMediaPlayer.OnVideoSizeChangedListener {

    public final Function5<IMediaPlayer, Integer, Integer, Integer, Integer, Unit> function;

    public VideoSizeListenerAdapter(Function5<IMediaPlayer, Integer, Integer, Integer, Integer, Unit> function) {
        this.function = function;
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        function.invoke(iMediaPlayer, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(sarNum), Integer.valueOf(sarDen));
    }
}
