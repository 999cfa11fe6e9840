/*
 * Declares the player surface that callers use in place of a concrete engine: listener and
 * callback registration in add/remove pairs, state queries, lifecycle control (prepareAsync,
 * start, pause, seekTo, stop, release) and data-source setup. Most methods are abstract, so every
 * implementation supplies them. A few have default bodies that throw, return null or do nothing,
 * which is what a caller gets if an implementation doesn't override them. Extras are stored, read
 * and removed by string key, with the value type chosen by the caller.
 */
package com.kwai.framework.player.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.listeners.OnPauseListener;
import com.kwai.video.wayne.player.listeners.OnPlayerLoadingChangedListener;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.listeners.OnStartListener;
import com.kwai.video.wayne.player.main.IWaynePlayer;

import java.util.Map;

import app.player.listener.BrisaNorCallback;
import app.player.listener.QualityCallback;
import app.player.listener.SizeCallback;
import app.player.listener.SurfaceCallback;
import app.player.log.QosEventSetter;
import app.release.ReleaseCallback;

public interface KwaiPlayer {
    Surface getSurface();

    /**
     * Each add method has a remove counterpart that takes the same type. The method names don't
     * follow the types (addPlayerEventListener takes a SizeCallback, addPlayerStateListener a
     * QualityCallback, addInfoListener a SurfaceCallback), so match each pair by parameter type.
     */
    void addAwesomeCallBack(@NonNull AwesomeCacheCallback callback);

    void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener);

    void addOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener);

    void addOnDecodeFirstFrameListener(IMediaPlayer.OnDecodeFirstFrameListener onDecodeFirstFrameListener);

    void addOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener);

    void addOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener onFftDataCaptureListener);

    void addOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener);

    void addOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener);

    void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener);

    void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener);

    void addPlayerEventListener(@NonNull SizeCallback listener);

    void addPlayerStateListener(@NonNull QualityCallback listener);

    void addInfoListener(@NonNull SurfaceCallback listener);

    void enableMediacodecDummy(boolean enable);

    /**
     * Completion and int callbacks use the nested SimpleCallback and IntCallback types rather than
     * the engine's IMediaPlayer listeners.
     */
    void addCompletionCallback(SimpleCallback simpleCallback);

    void removeCompletionCallback(SimpleCallback simpleCallback);

    void addIntCallback(IntCallback intCallback);

    void removeIntCallback(IntCallback intCallback);

    /**
     * The add and remove methods for start, pause, progress-change and loading-changed listeners
     * have default bodies that throw IllegalAccessError. An implementation must override each one
     * it supports. Because this is an Error, a caller's catch of Exception won't stop it.
     */
    default void addOnStartListener(OnStartListener onStartListener) {
        throw new IllegalAccessError("No impl");
    }

    default void removeOnPauseListener(OnPauseListener onPauseListener) {
        throw new IllegalAccessError("No impl");
    }

    default void removeOnProgressChangeListener(OnProgressChangeListener onPauseListener) {
        throw new IllegalAccessError("No impl");
    }

    default void removeOnStartListener(OnStartListener onPauseListener) {
        throw new IllegalAccessError("No impl");
    }

    default void addOnProgressChangeListener(OnProgressChangeListener onPauseListener) {
        throw new IllegalAccessError("No impl");
    }

    default void addOnPauseListener(OnPauseListener onPauseListener) {
        throw new IllegalAccessError("No impl");
    }

    default void addOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener listener) {
        throw new IllegalAccessError("No impl");
    }

    default void removeOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener listener) {
        throw new IllegalAccessError("No impl");
    }

    long getCurrentPosition();

    String getCurrentTranscodeType();

    long getDuration();

    <T extends Object> T getExtra(@NonNull String str);

    <T extends Object> T putExtra(@NonNull String key, @NonNull Object value);

    IKwaiMediaPlayer getIKwaiMediaPlayer();

    int getVideoWidth();

    String getVodStatJson();

    String getBriefVodStatJson();

    String getPlayerId();

    /**
     * Returns null unless overridden, so callers must check for null before using the result.
     */
    default IWaynePlayer getWaynePlayer() {
        return null;
    }

    boolean isAudioRenderingStart();

    boolean isBuffering();

    boolean isPaused();

    boolean isVideoRenderingStart();

    boolean isPlaying();

    boolean isPrepared();

    boolean isPreparing();

    @Deprecated
    boolean isReleased();

    boolean isStopped();

    /**
     * IllegalStateException is unchecked, so the throws clauses on pause, prepareAsync, seekTo,
     * start and stop don't force callers to catch it; they only document it.
     */
    void pause() throws IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void release();

    void releaseAsync(ReleaseCallback releaseCallback);

    void removeAwesomeCallBack(@NonNull AwesomeCacheCallback callback);

    <T extends Object> T removeExtra(@NonNull String str);

    void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener);

    void removeOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener);

    void removeOnDecodeFirstFrameListener(IMediaPlayer.OnDecodeFirstFrameListener onDecodeFirstFrameListener);

    void removeOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener);

    void removeOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener onFftDataCaptureListener);

    void removeOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener);

    void removeOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener);

    void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener);

    void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener);

    void removePlayerEventListener(@NonNull SizeCallback listener);

    void removePlayerStateListener(@NonNull QualityCallback listener);

    void removeInfoListener(@NonNull SurfaceCallback listener);

    void seekTo(long position) throws IllegalStateException;

    void setCacheSize(int cacheSize);

    void setLooping(boolean looping);

    void setMuted(boolean muted);

    void setPlayerCallback(@NonNull BrisaNorCallback callback);

    /**
     * Unlike setMuted, which every implementation must provide, this defaults to an empty body, so
     * an implementation that doesn't override it ignores the call.
     */
    default void setPlayerMute(boolean mute) {}

    void setScreenOnWhilePlaying(boolean screenOn);

    void setSpeed(float speed);

    void setConnectGlobalPlayer(long playerPtr);

    void setSurface(Surface surface);

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void setVolume(float leftVolume, float rightVolume);

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    QosEventSetter getPlayerStatus();

    int getPlayerState();

    /**
     * Reports through its boolean return and declares no exception; the overload below also takes
     * a header map.
     */
    boolean setDataSource(String url);

    boolean setDataSource(String url, Map<String, String> headers);

    void setKwaivppFilters(int pixel_format, String ALGO_TYPE);

    /**
     * The callback type taken by addCompletionCallback and removeCompletionCallback.
     */
    interface SimpleCallback {
        void call();
    }

    /**
     * The callback type for addIntCallback and removeIntCallback; the parameter is named state,
     * but it carries whatever int the implementation passes.
     */
    interface IntCallback {
        void onValue(int state);
    }
}
