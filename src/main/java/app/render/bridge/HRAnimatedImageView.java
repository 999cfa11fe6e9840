/*
 * Animated image view driven by a file path, a play count and play; setProperty returns a boolean
 * per key, getView exposes the Android View, and ImageClickListener instances are added and
 * removed.
 */
package app.render.bridge;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public abstract interface HRAnimatedImageView
{
    public abstract void setFilePath(@NotNull String filePath);

    public abstract void setPlayCount(int count);

    public abstract void play();

    public abstract boolean setProperty(@NotNull String key, @NotNull Object value);

    public abstract void release();

    @NotNull
    public abstract View getView();

    public abstract void addListener(@NotNull ImageClickListener listener);

    public abstract void removeListener(@NotNull ImageClickListener listener);
}
