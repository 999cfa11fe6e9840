package com.kwai.video.wayne.player.main;

import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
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
 * The player {@link WaynePlayerFactory} builds. The SDK's native decoder is not part of this
 * build, so nothing is decoded or drawn: the player keeps its state, position, surface and
 * settings, and tells its listeners of each step as a playing player does (prepared, started,
 * paused, seeked, released). Duration and video size are known only for a local file, read from
 * its metadata; the position moves only by seeking.
 */
final class WaynePlayer implements IWaynePlayer {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final int id = NEXT_ID.incrementAndGet();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IKwaiMediaPlayer kernel = new KernelPlayer();
    private final WayneBuildData buildData;
    private final AspectAwesomeCache awesomeCache = new AspectAwesomeCache();
    private final Map<String, Object> extras = new ConcurrentHashMap<>();

    private volatile PlayerState state = PlayerState.Initialized;
    private volatile boolean startWhenPrepared;
    private volatile long position;
    private volatile long duration;
    private volatile int videoWidth;
    private volatile int videoHeight;
    private volatile Surface surface;
    private volatile Float speed;
    private volatile int userRepresentationId = -1;
    private boolean looping;
    private boolean mute;
    private float leftVolume = 1.0F;
    private float rightVolume = 1.0F;
    private boolean screenOnWhilePlaying;
    private int videoScalingMode;
    private long abLoopStart;
    private long abLoopEnd;
    private int abLoopCount;
    private boolean abLoopEnabled;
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

    /** The decoding player handed to IMediaPlayer listeners. */
    private static final class KernelPlayer implements IKwaiMediaPlayer {
    }

    WaynePlayer(WayneBuildData buildData) {
        this.buildData = buildData;
        this.position = Math.max(0L, buildData.startPosition);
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
        state = newState;
        for (OnPlayerStateChangedListener listener : stateListeners) {
            listener.onStateChanged(newState);
        }
    }

    /** Reads duration and size from a local file's metadata; a remote source stays unknown. */
    private void readLocalMetadata(String url) {
        Uri uri = Uri.parse(url);
        String path = url.startsWith("/") ? url : "file".equals(uri.getScheme()) ? uri.getPath() : null;
        if (path == null) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // Not a readable media file: duration and size stay unknown.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long parseLong(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private long clampPosition(long msec) {
        long clamped = Math.max(0L, msec);
        return duration > 0 ? Math.min(clamped, duration) : clamped;
    }

    @Override
    public void prepareAsync() {
        if (state == PlayerState.Released) {
            return;
        }
        setState(PlayerState.Preparing);
        mainHandler.post(this::finishPrepare);
    }

    private void finishPrepare() {
        if (state != PlayerState.Preparing) {
            return;
        }
        List<String> urls = sourceUrls();
        if (urls.isEmpty()) {
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        readLocalMetadata(urls.get(0));
        position = clampPosition(position);
        setState(PlayerState.Prepared);
        for (IMediaPlayer.OnPreparedListener listener : preparedListeners) {
            listener.onPrepared(kernel);
        }
        if (videoWidth > 0 && videoHeight > 0) {
            for (IMediaPlayer.OnVideoSizeChangedListener listener : videoSizeListeners) {
                listener.onVideoSizeChanged(kernel, videoWidth, videoHeight, 1, 1);
            }
        }
        if (startWhenPrepared) {
            start();
        }
    }

    private void fail(int what, int extra) {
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
    public void start() {
        if (!isPrepared()) {
            // Started as soon as the source is prepared.
            startWhenPrepared = state != PlayerState.Released;
            return;
        }
        startWhenPrepared = false;
        if (state == PlayerState.Playing) {
            return;
        }
        setState(PlayerState.Playing);
        for (OnStartListener listener : startListeners) {
            listener.onStart();
        }
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (!isPlaying()) {
            return;
        }
        setState(PlayerState.Paused);
        for (OnPauseListener listener : pauseListeners) {
            listener.onPause();
        }
    }

    @Override
    public void stop() {
        startWhenPrepared = false;
        if (state != PlayerState.Released) {
            setState(PlayerState.Stopped);
        }
    }

    @Override
    public void seekTo(long msec) {
        if (state == PlayerState.Released) {
            return;
        }
        position = clampPosition(msec);
        if (!isPrepared()) {
            return;
        }
        mainHandler.post(() -> {
            for (IMediaPlayer.OnSeekCompleteListener listener : seekCompleteListeners) {
                listener.onSeekComplete(kernel);
            }
            for (OnProgressChangeListener listener : progressListeners) {
                listener.onVideoProgressChanged(position, duration);
            }
        });
    }

    @Override
    public void releaseAsync() {
        release(false);
    }

    @Override
    public void releaseAsyncBrief() {
        release(true);
    }

    private void release(boolean brief) {
        if (state == PlayerState.Released) {
            return;
        }
        startWhenPrepared = false;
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
        return current == PlayerState.Prepared || current == PlayerState.Started || current == PlayerState.Playing
                || current == PlayerState.Paused || current == PlayerState.Completion;
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerState.Playing || state == PlayerState.Started;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public boolean isVideoRenderingStart() {
        // No frame is drawn.
        return false;
    }

    @Override
    public boolean isAudioRenderingStart() {
        return false;
    }

    @Override
    public IKwaiMediaPlayer getKernelPlayer() {
        return kernel;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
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
        return 0.0F;
    }

    @Override
    public long getLastVideoPts() {
        return 0L;
    }

    @Override
    public long getActualPlayedDuration() {
        // Nothing is decoded, so nothing has been played.
        return 0L;
    }

    @Override
    public long getKernalPlayedDuration() {
        return 0L;
    }

    @Override
    public String getVodStatJson() {
        // The statistics come from the decoder; there are none.
        return null;
    }

    @Override
    public String getBriefVodStatJson() {
        return null;
    }

    @Override
    public String getCurrentTranscodeType() {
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
        userRepresentationId = representationId;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setPlayerMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public float getSpeed(float defaultSpeed) {
        Float current = speed;
        return current != null ? current : defaultSpeed;
    }

    @Override
    public void setAbLoop(long startMs, long endMs, int loopCount, boolean enable) {
        abLoopStart = startMs;
        abLoopEnd = endMs;
        abLoopCount = loopCount;
        abLoopEnabled = enable;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
    }

    @Override
    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    @Override
    public void stepFrame() {
        // No frames are decoded to step through.
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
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
