/*
 * Callbacks for a VideoPlayer: onProgress gives the current position and total duration as longs,
 * onStateChanged gives a KRVideoPlayState with a string map, onExtraInfo gives a string map, and
 * onReady takes no arguments.
 */
package app.render.bridge;

import com.kwai.kcmp.core.render.android.expand.component.KRVideoPlayState;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract interface VideoPlayerListener
{
    public abstract void onProgress(long currentPosition, long totalDuration);

    public abstract void onStateChanged(@NotNull KRVideoPlayState state, @NotNull Map<String, String> info);

    public abstract void onExtraInfo(@NotNull Map<String, String> info);

    public abstract void onReady();
}
