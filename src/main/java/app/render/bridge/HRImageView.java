/*
 * Image view driven by strings: setProperty takes a key and value and returns a boolean, while
 * callMethod and fireEvent each take a name and a params string. setFilePath sets the image,
 * attach, setVisibility and release act on it, and getView exposes the Android View.
 * ViewLifecycleListener instances are added and removed.
 */
package app.render.bridge;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public abstract interface HRImageView
{
    public abstract void attach();

    public abstract boolean setProperty(@NotNull String key, @NotNull Object value);

    public abstract void callMethod(@NotNull String method, @NotNull String params);

    public abstract void setVisibility(int visibility);

    public abstract void fireEvent(@NotNull String event, @NotNull String params);

    public abstract void setFilePath(@NotNull String path);

    public abstract void release();

    @NotNull
    public abstract View getView();

    public abstract void addListener(@NotNull ViewLifecycleListener viewLifecycleListener);

    public abstract void removeListener(@NotNull ViewLifecycleListener viewLifecycleListener);
}
