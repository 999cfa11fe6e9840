/*
 * Controls one video: prepare, play, pause, stop, seekTo in milliseconds, mute, volume and content
 * mode, plus setProperty, which returns a boolean, and callMethod, whose params may be null.
 * VideoPlayerFactory creates instances together with their listener.
 */
package app.render.bridge;

import com.kwai.kcmp.core.render.android.expand.component.KRVideoViewContentMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract interface VideoPlayer
{
    public abstract void play();

    public abstract void setMuted(boolean isMuted);

    public abstract boolean setProperty(@NotNull String name, @NotNull Object value);

    public abstract void callMethod(@NotNull String name, @Nullable String params);

    public abstract void setContentMode(@NotNull KRVideoViewContentMode contentMode);

    public abstract void prepare();

    public abstract void stop();

    public abstract void pause();

    public abstract void setVolume(float volume);

    public abstract void seekTo(long timeInMs);
}
