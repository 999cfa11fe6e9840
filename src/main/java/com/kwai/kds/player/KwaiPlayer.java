/*
 * Declares what the RN video view needs from a player: preparing, starting, pausing, seeking,
 * stepping and releasing it; pointing its output at a SurfaceHolder, Surface or SurfaceTexture;
 * listener slots typed by IMediaPlayer; and queries for position, state, stats and video size.
 */
package com.kwai.kds.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.main.PlayerState;

import app.release.ReleaseCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The player the RN video view drives: playback control, surface, listeners and video size.
 * WaynePlayerAdapter implements it over a Wayne player.
 */
public interface KwaiPlayer {
    /**
     * Release is asynchronous, and listener is the ReleaseCallback it reports through.
     */
    void releaseAsync(@NotNull ReleaseCallback listener);

    void setAwesomeCacheCallback(@NotNull AwesomeCacheCallback awesomeCacheCallback);

    int getVideoAlphaType();

    long getKernelPlayedDuration();

    @Nullable
    PlayerState getState();

    @Nullable
    String getVodStatJson();

    void setCacheEnabled(boolean enabled);

    /**
     * Progress listeners are added and removed, while each IMediaPlayer listener below has a set
     * method and a matching remove method.
     */
    void addOnProgressChangeListener(@Nullable OnProgressChangeListener listener);

    void removeOnProgressChangeListener(@Nullable OnProgressChangeListener listener);

    void setAudioStreamType(int streamType);

    void setLooping(boolean looping);

    void removeOnBufferingUpdateListener(@Nullable IMediaPlayer.OnBufferingUpdateListener listener);

    void removeOnCompletionListener(@Nullable IMediaPlayer.OnCompletionListener listener);

    void removeOnErrorListener(@Nullable IMediaPlayer.OnErrorListener listener);

    void removeOnInfoListener(@Nullable IMediaPlayer.OnInfoListener listener);

    void removeOnPreparedListener(@Nullable IMediaPlayer.OnPreparedListener listener);

    void removeOnSeekCompleteListener(@Nullable IMediaPlayer.OnSeekCompleteListener listener);

    void removeOnVideoSizeChangedListener(@Nullable IMediaPlayer.OnVideoSizeChangedListener listener);

    long getCurrentPosition();

    int getVideoHeight();

    /**
     * getVideoSarNum and getVideoSarDen give the sample aspect ratio as num/den. For example, a
     * width of 1280 with SAR 4/3 displays as 1280 * 4 / 3 ≈ 1707 pixels wide.
     */
    int getVideoSarDen();

    int getVideoSarNum();

    int getVideoWidth();

    void pause();

    void prepareAsync();

    void seekTo(long msec);

    /**
     * setDisplay, setSurface and setSurfaceTexture are three alternative targets for the video
     * output.
     */
    void setDisplay(@Nullable SurfaceHolder sh);

    void setOnBufferingUpdateListener(@Nullable IMediaPlayer.OnBufferingUpdateListener listener);

    void setOnCompletionListener(@Nullable IMediaPlayer.OnCompletionListener listener);

    void setOnErrorListener(@Nullable IMediaPlayer.OnErrorListener listener);

    void setOnInfoListener(@Nullable IMediaPlayer.OnInfoListener listener);

    void setOnPreparedListener(@Nullable IMediaPlayer.OnPreparedListener listener);

    void setOnSeekCompleteListener(@Nullable IMediaPlayer.OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(@Nullable IMediaPlayer.OnVideoSizeChangedListener listener);

    void setPlayerMute(boolean value);

    void setScreenOnWhilePlaying(boolean previous);

    void setSurface(@Nullable Surface surface);

    void setSurfaceTexture(@Nullable SurfaceTexture surfaceTexture);

    void setVideoScalingMode(int videoScalingMode);

    void setVolume(float leftVolume, float rightVolume);

    void start();

    /**
     * stepFrame advances the video by a single frame.
     */
    void stepFrame();
}
