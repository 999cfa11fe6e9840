/*
 * Sets the contract of a player made by WaynePlayerFactory from a WayneBuildData: life-cycle
 * calls, state and media queries, output targets, playback settings, keyed extras and callbacks.
 * It extends IMediaPlayerApi for start, seek, position and similar controls in ms, and
 * KwaiPlayerDebugInfoProvider for debug info. Callbacks come in matched pairs: add with remove,
 * and for state listeners register with unregister.
 */
package com.kwai.video.wayne.player.main;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.kwai.player.debuginfo.KwaiPlayerDebugInfoProvider;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.CdnEventLogCallback;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.listeners.OnPauseListener;
import com.kwai.video.wayne.player.listeners.OnPlayerLoadingChangedListener;
import com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.listeners.OnQualityChangeListener;
import com.kwai.video.wayne.player.listeners.OnStartListener;
import com.kwai.video.wayne.player.listeners.OnSurfaceChangedListener;
import com.kwai.video.wayne.player.listeners.OnWayneErrorListener;
import com.kwai.video.wayne.player.logreport.DataReporter;

/**
 * A player built by {@link WaynePlayerFactory}: its life cycle, its output, its listeners and its
 * reports. Listeners are added, so each add registers one more; remove takes one off.
 */
public interface IWaynePlayer extends IMediaPlayerApi, KwaiPlayerDebugInfoProvider {
    void prepareAsync();

    void pause();

    void stop();

    /**
     * Counterpart of releaseAsyncBrief; release is when reporters added through addDataReporter
     * receive their KwaiPlayerResultQos report.
     */
    void releaseAsync();

    /** Releases the player, reporting only the brief statistics. */
    void releaseAsyncBrief();

    /** Prepares the source again after an error, fetching a fresh one where a fetcher was given. */
    void retryPlayback(String reason);

    /**
     * Returns one of PlayerState's eleven values, from Initialized to Released, the same values
     * passed to state listeners.
     */
    PlayerState getState();

    boolean isPrepared();

    boolean isPlaying();

    boolean isBuffering();

    boolean isVideoRenderingStart();

    boolean isAudioRenderingStart();

    /** The player doing the decoding; listeners of {@link IMediaPlayer} are given it. */
    IKwaiMediaPlayer getKernelPlayer();

    int getVideoSarNum();

    int getVideoSarDen();

    int getVideoAlphaType();

    long getLastVideoPts();

    long getKernalPlayedDuration();

    String getVodStatJson();

    String getBriefVodStatJson();

    String getCurrentTranscodeType();

    String getOuterLogTag();

    int getUserRepresentationId();

    void setRepresentation(int representationId);

    void setLooping(boolean looping);

    void setVolume(float leftVolume, float rightVolume);

    void setSpeed(float speed);

    /** The speed set on the player, or defaultSpeed when none was set. */
    float getSpeed(float defaultSpeed);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setVideoScalingMode(int videoScalingMode);

    void stepFrame();

    void setSurface(Surface surface);

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void setDisplay(SurfaceHolder holder);

    Surface getSurface();

    void setKwaivppFilters(int filterType, String filterValue);

    void setConnectGlobalPlayer(long globalPlayer);

    void setMediacodecDummyEnable(boolean enable);

    void setAPJoySoundSwitchStatus(boolean on);

    /**
     * The cache settings live on the returned object and are changed through its setCacheMode.
     */
    AspectAwesomeCache getAspectAwesomeCache();

    /**
     * Values go in as Object and getExtra returns Object, so a caller casts the result back to the
     * type it put.
     */
    void putExtra(String key, Object value);

    Object getExtra(String key);

    /**
     * The CDN event log callback has only a setter, while cache callbacks come as an add and
     * remove pair.
     */
    void setCdnEventLogCallBack(CdnEventLogCallback callback);

    void addAwesomeCallBack(AwesomeCacheCallback callback);

    void removeAwesomeCallBack(AwesomeCacheCallback callback);

    void addDataReporter(DataReporter reporter);

    void removeDataReporter(DataReporter reporter);

    /**
     * Named register/unregister rather than add/remove but paired the same way; each change passes
     * a PlayerState.
     */
    void registerPlayerStateChangedListener(OnPlayerStateChangedListener listener);

    void unregisterPlayerStateChangedListener(OnPlayerStateChangedListener listener);

    /**
     * From here to the FFT data pair the listeners are IMediaPlayer's own types; from the pause
     * pair on they are this SDK's own interfaces.
     */
    void addOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

    void removeOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

    void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

    void removeOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

    void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener);

    void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener);

    void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener);

    void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener);

    void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener);

    void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener);

    void addOnErrorListener(IMediaPlayer.OnErrorListener listener);

    void removeOnErrorListener(IMediaPlayer.OnErrorListener listener);

    void addOnInfoListener(IMediaPlayer.OnInfoListener listener);

    void removeOnInfoListener(IMediaPlayer.OnInfoListener listener);

    void addOnDecodeFirstFrameListener(IMediaPlayer.OnDecodeFirstFrameListener listener);

    void removeOnDecodeFirstFrameListener(IMediaPlayer.OnDecodeFirstFrameListener listener);

    void addOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener);

    void removeOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener);

    void addOnPauseListener(OnPauseListener listener);

    void removeOnPauseListener(OnPauseListener listener);

    void addOnStartListener(OnStartListener listener);

    void removeOnStartListener(OnStartListener listener);

    /**
     * Position and duration arrive as boxed Long values in ms.
     */
    void addOnProgressChangeListener(OnProgressChangeListener listener);

    void removeOnProgressChangeListener(OnProgressChangeListener listener);

    /**
     * Each change carries a loading flag and a LoadingType reason.
     */
    void addOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener listener);

    void removeOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener listener);

    void addOnSurfaceChangedListener(OnSurfaceChangedListener listener);

    void removeOnSurfaceChangedListener(OnSurfaceChangedListener listener);

    /**
     * Each error arrives as a RetryInfo with its what and extra codes; retryPlayback is the call
     * that prepares the source again afterwards.
     */
    void addOnWayneErrorListener(OnWayneErrorListener listener);

    void removeOnWayneErrorListener(OnWayneErrorListener listener);

    /**
     * Gets the representation list and the start and end of user quality switches, each carrying
     * int quality ids.
     */
    void addOnQualityChangedListener(OnQualityChangeListener listener);

    void removeOnQualityChangedListener(OnQualityChangeListener listener);
}
