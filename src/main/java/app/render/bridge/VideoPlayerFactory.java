/*
 * Creates a VideoPlayer for a context and URL, wiring in its listener; RenderRegistry keeps one.
 */
package app.render.bridge;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public abstract interface VideoPlayerFactory
{
    @NotNull
    public abstract VideoPlayer createVideoPlayer(@NotNull Context context, @NotNull String url, @NotNull VideoPlayerListener listener);
}
