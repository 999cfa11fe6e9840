// Stands in for the player of the maker's video player SDK (Wayne), which no registry serves; its
// native decoder is not part of this build. Playback is handed to the platform MediaPlayer, as
// midplayer.KpMidPlayerController does: the player's listeners hear what that player reports
// (prepared, video size, seek done, completion, errors), and the first frame rendered as playback
// starts, as the native player reports it. A source it cannot open is reported through the error
// listeners.
package com.kwai.video.wayne.player.main;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.CdnEventLogCallback;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.datasource.CDNListDatasource;
import com.kwai.video.wayne.player.listeners.OnPauseListener;
import com.kwai.video.wayne.player.listeners.OnPlayerLoadingChangedListener;
import com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.listeners.OnQualityChangeListener;
import com.kwai.video.wayne.player.listeners.OnStartListener;
import com.kwai.video.wayne.player.listeners.OnSurfaceChangedListener;
import com.kwai.video.wayne.player.listeners.OnWayneErrorListener;
import com.kwai.video.wayne.player.logreport.DataReporter;
import com.kwai.video.wayne.player.multisource.switcher.DataSourceFetchCallback;
import com.kwai.video.wayne.player.multisource.switcher.DataSourceFetcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The player {@link WaynePlayerFactory} builds, on a platform MediaPlayer made when it prepares.
 * What only the native player has (its statistics, quality switching, video filters, frame
 * stepping) is not served: settings are kept, statistics are empty.
 */
final class WaynePlayer implements IWaynePlayer {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final int id = NEXT_ID.incrementAndGet();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IKwaiMediaPlayer kernel = new KernelPlayer();
    private final WayneBuildData buildData;
    private final AspectAwesomeCache awesomeCache = new AspectAwesomeCache();
    private final Map<String, Object> extras = new ConcurrentHashMap<>();

    private MediaPlayer player;
    private volatile PlayerState state = PlayerState.Initialized;
    private volatile boolean startWhenPrepared;
    private volatile boolean videoRenderingStarted;
    private volatile Surface surface;
    private volatile Float speed;
    private volatile int userRepresentationId = -1;
    private long playedMs;
    private long playingSince = -1;
    private boolean looping;
    private boolean mute;
    private float leftVolume = 1.0F;
    private float rightVolume = 1.0F;
    private CdnEventLogCallback cdnEventLogCallback;

    private final Set<AwesomeCacheCallback> awesomeCallbacks = new CopyOnWriteArraySet<>();
    private final Set<DataReporter> dataReporters = new CopyOnWriteArraySet<>();
    private final Set<OnPlayerStateChangedListener> stateListeners = new CopyOnWriteArraySet<>();
    private final Set<IMediaPlayer.OnPreparedListener> preparedListeners = new CopyOnWriteArraySet<>();
    private final Set<IMediaPlayer.OnCompletionListener> completionListeners = new CopyOnWriteArraySet<>();
    private final Set<IMediaPlayer.OnBufferingUpdateListener> bufferingListeners = new CopyOnWriteArraySet<>();
    private final Set<IMediaPlayer.OnSeekCompleteListener> seekCompleteListeners = new CopyOnWriteArraySet<>();
    private final Set<IMediaPlayer.OnVideoSizeChangedListener> videoSizeListeners = new CopyOnWriteArraySet<>();
    private final Set<IMediaPlayer.OnErrorListener> errorListeners = new CopyOnWriteArraySet<>();
    private final Set<IMediaPlayer.OnInfoListener> infoListeners = new CopyOnWriteArraySet<>();
    private final Set<IMediaPlayer.OnDecodeFirstFrameListener> decodeFirstFrameListeners = new CopyOnWriteArraySet<>();
    private final Set<IMediaPlayer.OnFftDataCaptureListener> fftListeners = new CopyOnWriteArraySet<>();
    private final Set<OnPauseListener> pauseListeners = new CopyOnWriteArraySet<>();
    private final Set<OnStartListener> startListeners = new CopyOnWriteArraySet<>();
    private final Set<OnProgressChangeListener> progressListeners = new CopyOnWriteArraySet<>();
    private final Set<OnPlayerLoadingChangedListener> loadingListeners = new CopyOnWriteArraySet<>();
    private final Set<OnSurfaceChangedListener> surfaceListeners = new CopyOnWriteArraySet<>();
    private final Set<OnWayneErrorListener> wayneErrorListeners = new CopyOnWriteArraySet<>();
    private final Set<OnQualityChangeListener> qualityListeners = new CopyOnWriteArraySet<>();

    /** The player handed to IMediaPlayer listeners. */
    private static final class KernelPlayer implements IKwaiMediaPlayer {
    }

    WaynePlayer(WayneBuildData buildData) {
        this.buildData = buildData;
    }

    private List<String> sourceUrls() {
        CDNListDatasource datasource = buildData.datasourceModule;
        if (datasource != null && !datasource.urls.isEmpty()) {
            return datasource.urls;
        }
        if (buildData.normalUrl != null && !buildData.normalUrl.isEmpty()) {
            return Collections.singletonList(buildData.normalUrl);
        }
        return Collections.emptyList();
    }

    private void setState(PlayerState newState) {
        if (state == newState) {
            return;
        }
        if (state == PlayerState.Playing && playingSince >= 0) {
            playedMs += SystemClock.elapsedRealtime() - playingSince;
            playingSince = -1;
        }
        state = newState;
        if (newState == PlayerState.Playing) {
            playingSince = SystemClock.elapsedRealtime();
        }
        for (OnPlayerStateChangedListener listener : stateListeners) {
            listener.onStateChanged(newState);
        }
    }

    /** The first source as the platform player opens it: a file path or a network URL. */
    private static String playablePath(String url) {
        Uri uri = Uri.parse(url);
        return "file".equals(uri.getScheme()) ? uri.getPath() : url;
    }

    @Override
    public synchronized void prepareAsync() {
        if (state == PlayerState.Released) {
            return;
        }
        releasePlayer();
        setState(PlayerState.Preparing);
        List<String> urls = sourceUrls();
        if (urls.isEmpty()) {
            mainHandler.post(() -> fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> mainHandler.post(() -> onPrepared(mp)));
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> mainHandler.post(() -> {
            // The platform player reports only width and height, so these listeners always get a
            // fixed 1:1 sample aspect ratio here rather than the stream's own, which the native
            // player passes on.
            for (IMediaPlayer.OnVideoSizeChangedListener listener : videoSizeListeners) {
                listener.onVideoSizeChanged(kernel, width, height, 1, 1);
            }
        }));
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            mainHandler.post(() -> onInfo(what, extra));
            return true;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mainHandler.post(() -> {
            for (IMediaPlayer.OnBufferingUpdateListener listener : bufferingListeners) {
                listener.onBufferingUpdate(kernel, percent);
            }
        }));
        mediaPlayer.setOnSeekCompleteListener(mp -> mainHandler.post(this::onSeekComplete));
        mediaPlayer.setOnCompletionListener(mp -> mainHandler.post(() -> {
            setState(PlayerState.Completion);
            for (IMediaPlayer.OnCompletionListener listener : completionListeners) {
                listener.onCompletion(kernel);
            }
        }));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mainHandler.post(() -> fail(what, extra));
            return true;
        });
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(playablePath(urls.get(0)));
            mediaPlayer.setLooping(looping);
            applyVolume();
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // The platform player cannot open this source.
            mainHandler.post(() -> fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
        }
    }

    /** The first frame is reported once a source: by the stand-in as playback starts, or by the platform player. */
    private void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (videoRenderingStarted) {
                return;
            }
            videoRenderingStarted = true;
        }
        for (IMediaPlayer.OnInfoListener listener : infoListeners) {
            listener.onInfo(kernel, what, extra);
        }
    }

    private synchronized void onPrepared(MediaPlayer mp) {
        if (mp != player || state != PlayerState.Preparing) {
            return;
        }
        if (buildData.startPosition > 0) {
            mp.seekTo((int) buildData.startPosition);
        }
        applySpeed();
        setState(PlayerState.Prepared);
        for (IMediaPlayer.OnPreparedListener listener : preparedListeners) {
            listener.onPrepared(kernel);
        }
        if (startWhenPrepared) {
            start();
        }
    }

    private void onSeekComplete() {
        for (IMediaPlayer.OnSeekCompleteListener listener : seekCompleteListeners) {
            listener.onSeekComplete(kernel);
        }
        for (OnProgressChangeListener listener : progressListeners) {
            listener.onVideoProgressChanged(getCurrentPosition(), getDuration());
        }
    }

    private void fail(int what, int extra) {
        if (state == PlayerState.Released) {
            return;
        }
        setState(PlayerState.Error);
        RetryInfo retryInfo = new RetryInfo(what, extra);
        for (OnWayneErrorListener listener : wayneErrorListeners) {
            listener.onWayneError(retryInfo);
        }
        for (IMediaPlayer.OnErrorListener listener : errorListeners) {
            listener.onError(kernel, what, extra);
        }
    }

    @Override
    public void retryPlayback(String reason) {
        if (state == PlayerState.Released) {
            return;
        }
        DataSourceFetcher fetcher = buildData.fetcher;
        if (fetcher == null) {
            prepareAsync();
            return;
        }
        fetcher.fetch(new DataSourceFetchCallback() {
            @Override
            public void onSucceed(CDNListDatasource datasource) {
                mainHandler.post(() -> {
                    buildData.setDatasourceModule(datasource);
                    prepareAsync();
                });
            }

            @Override
            public void onFailed(String message) {
                mainHandler.post(() -> fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
            }
        });
    }

    @Override
    public synchronized void start() {
        if (!isPrepared()) {
            // Started as soon as the source is prepared.
            startWhenPrepared = state != PlayerState.Released && state != PlayerState.Error;
            return;
        }
        startWhenPrepared = false;
        if (state == PlayerState.Playing) {
            return;
        }
        player.start();
        setState(PlayerState.Playing);
        mainHandler.removeCallbacks(progressReport);
        mainHandler.postDelayed(progressReport, 100);
        for (OnStartListener listener : startListeners) {
            listener.onStart();
        }
        // The native player reports its first frame as playback starts; the platform player reports
        // one only when a frame reaches a surface (Robolectric's never does). Nothing real is drawn.
        MediaPlayer started = player;
        mainHandler.post(() -> {
            if (started == player && isPlaying()) {
                onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        });
    }

    @Override
    public synchronized void pause() {
        startWhenPrepared = false;
        if (!isPlaying()) {
            return;
        }
        player.pause();
        setState(PlayerState.Paused);
        for (OnPauseListener listener : pauseListeners) {
            listener.onPause();
        }
    }

    @Override
    public synchronized void stop() {
        startWhenPrepared = false;
        if (state == PlayerState.Released) {
            return;
        }
        if (isPrepared()) {
            player.stop();
        }
        setState(PlayerState.Stopped);
    }

    @Override
    public synchronized void seekTo(long msec) {
        if (isPrepared()) {
            player.seekTo((int) Math.max(0L, msec));
        } else if (state != PlayerState.Released) {
            // Taken up where playback starts.
            buildData.startPosition = Math.max(0L, msec);
        }
    }

    @Override
    public void releaseAsync() {
        release(false);
    }

    @Override
    public void releaseAsyncBrief() {
        release(true);
    }

    private synchronized void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        videoRenderingStarted = false;
    }

    private void release(boolean brief) {
        if (state == PlayerState.Released) {
            return;
        }
        startWhenPrepared = false;
        releasePlayer();
        setState(PlayerState.Released);
        KwaiPlayerResultQos qos = new KwaiPlayerResultQos();
        qos.videoStatJson = brief ? null : getVodStatJson();
        qos.briefVideoStatJson = getBriefVodStatJson();
        List<DataReporter> reporters = new ArrayList<>(dataReporters);
        mainHandler.post(() -> {
            for (DataReporter reporter : reporters) {
                reporter.report(qos);
            }
        });
    }

    @Override
    public PlayerState getState() {
        return state;
    }

    @Override
    public boolean isPrepared() {
        PlayerState current = state;
        return player != null && (current == PlayerState.Prepared || current == PlayerState.Started
                || current == PlayerState.Playing || current == PlayerState.Paused || current == PlayerState.Completion);
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerState.Playing || state == PlayerState.Started;
    }

    @Override
    public boolean isBuffering() {
        // Always false in this stub: the platform player gives no buffering state. Because of
        // that, a stall during network playback is never reported here, and the loading listeners
        // are never notified.
        return false;
    }

    @Override
    public boolean isVideoRenderingStart() {
        return videoRenderingStarted;
    }

    @Override
    public boolean isAudioRenderingStart() {
        // Audio is counted as started as soon as the state is Playing or Started, not when the
        // first sample is actually output. So this is true from the first start() on, even for a
        // source with no audio.
        return isPlaying();
    }

    @Override
    public IKwaiMediaPlayer getKernelPlayer() {
        return kernel;
    }

    @Override
    public synchronized long getCurrentPosition() {
        return isPrepared() ? player.getCurrentPosition() : buildData.startPosition;
    }

    @Override
    public synchronized long getDuration() {
        return isPrepared() ? Math.max(0, player.getDuration()) : 0L;
    }

    @Override
    public synchronized int getVideoWidth() {
        return isPrepared() ? player.getVideoWidth() : 0;
    }

    @Override
    public synchronized int getVideoHeight() {
        return isPrepared() ? player.getVideoHeight() : 0;
    }

    @Override
    public int getVideoSarNum() {
        // Both sample aspect ratio getters return a fixed 0 in this stub. The platform player does
        // not expose the stream's ratio, so callers cannot read it here.
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public int getVideoAlphaType() {
        return 0;
    }

    @Override
    public float getProbeFps() {
        // A fixed 0 in this stub: no frame rate is probed from the stream.
        return 0.0F;
    }

    @Override
    public long getLastVideoPts() {
        // Returns the playback position, or the pending start position before prepare. It is not
        // the timestamp of the last decoded video frame, since the platform player does not expose
        // one.
        return getCurrentPosition();
    }

    @Override
    public synchronized long getActualPlayedDuration() {
        long since = playingSince;
        return playedMs + (since >= 0 ? SystemClock.elapsedRealtime() - since : 0);
    }

    @Override
    public long getKernalPlayedDuration() {
        return getActualPlayedDuration();
    }

    @Override
    public String getVodStatJson() {
        // The statistics come from the native player; the platform player keeps none.
        return null;
    }

    @Override
    public String getBriefVodStatJson() {
        return null;
    }

    @Override
    public String getCurrentTranscodeType() {
        // Always an empty string in this stub, whatever the source.
        return "";
    }

    @Override
    public String getOuterLogTag() {
        return String.valueOf(id);
    }

    @Override
    public int getUserRepresentationId() {
        return userRepresentationId;
    }

    @Override
    public void setRepresentation(int representationId) {
        // Quality switching is the native player's; the choice is kept.
        userRepresentationId = representationId;
    }

    @Override
    public synchronized void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    @Override
    public synchronized void setPlayerMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    @Override
    public synchronized void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        applyVolume();
    }

    private void applyVolume() {
        if (player != null) {
            player.setVolume(mute ? 0F : leftVolume, mute ? 0F : rightVolume);
        }
    }

    @Override
    public synchronized void setSpeed(float speed) {
        this.speed = speed;
        if (isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        Float current = speed;
        if (current != null && player != null) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(current));
            } catch (RuntimeException e) {
                // The platform player refuses this speed here; it plays at its own.
            }
        }
    }

    @Override
    public float getSpeed(float defaultSpeed) {
        Float current = speed;
        return current != null ? current : defaultSpeed;
    }

    // the native player reports the position to its progress listeners while it plays (a seek bar or a
    // play time follows it); the platform player has no such report, so a check a tenth of a second does it
    private final Runnable progressReport = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) {
                return;
            }
            for (OnProgressChangeListener listener : progressListeners) {
                listener.onVideoProgressChanged(getCurrentPosition(), getDuration());
            }
            mainHandler.postDelayed(this, 100);
        }
    };

    // the A-B loop's range (end 0: none) and the plays of it left (below 0: no end); the platform player
    // has none, so a check a tenth of a second takes playback back to its start once it reaches its end
    private long abLoopStart;
    private long abLoopEnd;
    private int abLoopPlaysLeft;
    private final Runnable abLoopCheck = new Runnable() {
        @Override
        public void run() {
            synchronized (WaynePlayer.this) {
                if (abLoopEnd == 0L || state == PlayerState.Released) {
                    return;
                }
                if (isPlaying() && getCurrentPosition() >= abLoopEnd) {
                    if (abLoopPlaysLeft == 1) {
                        abLoopEnd = 0L;
                        return;
                    }
                    abLoopPlaysLeft--;
                    seekTo(abLoopStart);
                }
            }
            mainHandler.postDelayed(this, 100);
        }
    };

    @Override
    public synchronized void setAbLoop(long startMs, long endMs, int loopCount, boolean enable) {
        mainHandler.removeCallbacks(abLoopCheck);
        abLoopStart = startMs;
        abLoopEnd = enable && endMs > startMs ? endMs : 0L;
        abLoopPlaysLeft = loopCount > 0 ? loopCount : -1;
        if (abLoopEnd != 0L) {
            long position = getCurrentPosition();
            if (position < startMs || position >= endMs) {
                seekTo(startMs);
            }
            mainHandler.postDelayed(abLoopCheck, 100);
        }
    }

    @Override
    public synchronized void setScreenOnWhilePlaying(boolean screenOn) {
        if (player != null) {
            player.setScreenOnWhilePlaying(screenOn);
        }
    }

    @Override
    public synchronized void setVideoScalingMode(int videoScalingMode) {
        if (player != null) {
            try {
                player.setVideoScalingMode(videoScalingMode);
            } catch (RuntimeException e) {
                // Not one of the platform's modes.
            }
        }
    }

    @Override
    public void stepFrame() {
        // Frame stepping is the native player's.
    }

    @Override
    public synchronized void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
        for (OnSurfaceChangedListener listener : surfaceListeners) {
            listener.onSurfaceChanged(surface);
        }
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        setSurface(surfaceTexture == null ? null : new Surface(surfaceTexture));
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        setSurface(holder == null ? null : holder.getSurface());
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void setKwaivppFilters(int filterType, String filterValue) {
        // A filter of the native video pipeline, which is absent.
    }

    @Override
    public void setConnectGlobalPlayer(long globalPlayer) {
        // Joins the native player to a shared one; there is no native player.
    }

    @Override
    public void setMediacodecDummyEnable(boolean enable) {
        // A setting of the native hardware decoder, which is absent.
    }

    @Override
    public void setAPJoySoundSwitchStatus(boolean on) {
        // A setting of the native audio pipeline, which is absent.
    }

    @Override
    public AspectAwesomeCache getAspectAwesomeCache() {
        return awesomeCache;
    }

    @Override
    public void putExtra(String key, Object value) {
        if (value == null) {
            extras.remove(key);
        } else {
            extras.put(key, value);
        }
    }

    @Override
    public Object getExtra(String key) {
        return extras.get(key);
    }

    @Override
    public void setCdnEventLogCallBack(CdnEventLogCallback callback) {
        cdnEventLogCallback = callback;
    }

    /**
     * Listeners and callbacks are stored here. Those for loading, quality, decoded first frame,
     * spectrum data and the media cache, along with the CDN log callback, are never called by this
     * stub.
     */
    private static <T> void add(Set<T> set, T listener) {
        if (listener != null) {
            set.add(listener);
        }
    }

    @Override
    public void addAwesomeCallBack(AwesomeCacheCallback callback) {
        add(awesomeCallbacks, callback);
    }

    @Override
    public void removeAwesomeCallBack(AwesomeCacheCallback callback) {
        awesomeCallbacks.remove(callback);
    }

    @Override
    public void addDataReporter(DataReporter reporter) {
        add(dataReporters, reporter);
    }

    @Override
    public void removeDataReporter(DataReporter reporter) {
        dataReporters.remove(reporter);
    }

    @Override
    public void registerPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
        add(stateListeners, listener);
    }

    @Override
    public void unregisterPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void addOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        add(preparedListeners, listener);
    }

    @Override
    public void removeOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListeners.remove(listener);
    }

    @Override
    public void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        add(completionListeners, listener);
    }

    @Override
    public void removeOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListeners.remove(listener);
    }

    @Override
    public void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        add(bufferingListeners, listener);
    }

    @Override
    public void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        bufferingListeners.remove(listener);
    }

    @Override
    public void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        add(seekCompleteListeners, listener);
    }

    @Override
    public void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListeners.remove(listener);
    }

    @Override
    public void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        add(videoSizeListeners, listener);
    }

    @Override
    public void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        videoSizeListeners.remove(listener);
    }

    @Override
    public void addOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        add(errorListeners, listener);
    }

    @Override
    public void removeOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListeners.remove(listener);
    }

    @Override
    public void addOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        add(infoListeners, listener);
    }

    @Override
    public void removeOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListeners.remove(listener);
    }

    @Override
    public void addOnDecodeFirstFrameListener(IMediaPlayer.OnDecodeFirstFrameListener listener) {
        add(decodeFirstFrameListeners, listener);
    }

    @Override
    public void removeOnDecodeFirstFrameListener(IMediaPlayer.OnDecodeFirstFrameListener listener) {
        decodeFirstFrameListeners.remove(listener);
    }

    @Override
    public void addOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener) {
        add(fftListeners, listener);
    }

    @Override
    public void removeOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener) {
        fftListeners.remove(listener);
    }

    @Override
    public void addOnPauseListener(OnPauseListener listener) {
        add(pauseListeners, listener);
    }

    @Override
    public void removeOnPauseListener(OnPauseListener listener) {
        pauseListeners.remove(listener);
    }

    @Override
    public void addOnStartListener(OnStartListener listener) {
        add(startListeners, listener);
    }

    @Override
    public void removeOnStartListener(OnStartListener listener) {
        startListeners.remove(listener);
    }

    @Override
    public void addOnProgressChangeListener(OnProgressChangeListener listener) {
        add(progressListeners, listener);
    }

    @Override
    public void removeOnProgressChangeListener(OnProgressChangeListener listener) {
        progressListeners.remove(listener);
    }

    @Override
    public void addOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener listener) {
        add(loadingListeners, listener);
    }

    @Override
    public void removeOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener listener) {
        loadingListeners.remove(listener);
    }

    @Override
    public void addOnSurfaceChangedListener(OnSurfaceChangedListener listener) {
        add(surfaceListeners, listener);
    }

    @Override
    public void removeOnSurfaceChangedListener(OnSurfaceChangedListener listener) {
        surfaceListeners.remove(listener);
    }

    @Override
    public void addOnWayneErrorListener(OnWayneErrorListener listener) {
        add(wayneErrorListeners, listener);
    }

    @Override
    public void removeOnWayneErrorListener(OnWayneErrorListener listener) {
        wayneErrorListeners.remove(listener);
    }

    @Override
    public void addOnQualityChangedListener(OnQualityChangeListener listener) {
        add(qualityListeners, listener);
    }

    @Override
    public void removeOnQualityChangedListener(OnQualityChangeListener listener) {
        qualityListeners.remove(listener);
    }
}
