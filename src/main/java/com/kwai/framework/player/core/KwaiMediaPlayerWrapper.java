/*
 * Wraps a swappable inner KwaiPlayer held in player, forwarding playback commands and queries to
 * it. Beside the forwarding, it keeps its own record of each registered listener and of settings
 * such as looping, volume, speed, mute and the output surface. Each listener add or remove updates
 * the wrapper's set and then the current inner player, except the start, pause, progress, loading
 * and awesome-cache callbacks: these stay inside the wrapper, and only fixed forwarders or a
 * holder object are taken off the inner player. detach unregisters every recorded listener through
 * removeAllListeners, fires the detach callbacks, then installs a fresh WaynePlayerWrapper built
 * with null. release and releaseAsync are rejected with UnsupportedOperationException.
 */
package com.kwai.framework.player.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.kwai.framework.player.config.LoopingConfigSupplier;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.listeners.OnPauseListener;
import com.kwai.video.wayne.player.listeners.OnPlayerLoadingChangedListener;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.listeners.OnStartListener;
import com.kwai.video.wayne.player.main.IWaynePlayer;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import config.FeatureFlags;
import com.kwai.framework.player.config.PlayerConfig;
import app.player.listener.AttachCallback;
import app.player.listener.BrisaNorCallback;
import app.player.listener.ListenerSet;
import app.player.listener.LoadingListener;
import app.player.listener.PauseListener;
import app.player.listener.ProgressListener;
import app.player.listener.QualityCallback;
import app.player.listener.SizeCallback;
import app.player.listener.StartListener;
import app.player.listener.SurfaceCallback;
import app.player2.PlayerLogger;
import app.release.ReleaseCallback;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * 包装内部播放器，保存listener与状态；detach时从内部播放器移除listener，并替换为空的播放器。
 */
public abstract class KwaiMediaPlayerWrapper implements KwaiPlayer {

    /**
     * Inner player that every forwarding method calls; it starts as a WaynePlayerWrapper built
     * with null and is reset to a new one on each detach.
     */
    public KwaiPlayer player = new WaynePlayerWrapper(null);

    /**
     * Returned by getPlayerStatus; removeAllListeners clears its delegate field on each full
     * detach.
     */
    final public app.player.log.PlayerLoggerWrapper logger;

    /**
     * These three sets are created lazily by their add methods and stay null until then, so each
     * remove method and removeAllListeners checks for null first.
     */
    public Set<KwaiPlayer.SimpleCallback> attachListeners;
    public java.util.Set<SurfaceCallback> dataListeners;
    public java.util.Set<SizeCallback> eventListeners;


    /**
     * Eagerly created sets that mirror what was registered on the inner player, so
     * removeAllListeners can unregister exactly those; CopyOnWriteArraySet ignores duplicates and
     * lets the removal loops iterate a snapshot.
     */
    public java.util.Set<IMediaPlayer.OnPreparedListener> preparedListeners = new CopyOnWriteArraySet<>();
    public java.util.Set<IMediaPlayer.OnCompletionListener> completionListeners = new CopyOnWriteArraySet<>();
    public java.util.Set<IMediaPlayer.OnBufferingUpdateListener> bufferingUpdateListeners = new CopyOnWriteArraySet<>();
    public java.util.Set<IMediaPlayer.OnSeekCompleteListener> seekCompleteListeners = new CopyOnWriteArraySet<>();
    public java.util.Set<IMediaPlayer.OnErrorListener> errorListeners = new CopyOnWriteArraySet<>();
    public java.util.Set<IMediaPlayer.OnInfoListener> infoListeners = new CopyOnWriteArraySet<>();
    public java.util.Set<IMediaPlayer.OnDecodeFirstFrameListener> decodeFirstFrameListeners = new CopyOnWriteArraySet<>();
    public java.util.Set<IMediaPlayer.OnFftDataCaptureListener> fftDataCaptureListeners = new CopyOnWriteArraySet<>();
    public java.util.Set<IMediaPlayer.OnVideoSizeChangedListener> videoSizeChangedListeners = new CopyOnWriteArraySet<>();
    public java.util.Set<KwaiPlayer.IntCallback> playerListeners = new CopyOnWriteArraySet<>();
    public java.util.Set<QualityCallback> mediaListeners = new CopyOnWriteArraySet<>();

    /**
     * addAwesomeCallBack and removeAwesomeCallBack only edit this holder's callbacks collection
     * and never call the inner player; removeAllListeners removes the holder as a whole from the
     * inner player.
     */
    public AwesomeCallbackHolder awesomeCallbacks = new AwesomeCallbackHolder();

    /**
     * addOnPlayerLoadingChangedListener and its remove only touch this set; what
     * removeAllListeners takes off the inner player is loadingListener, the forwarder constructed
     * with this wrapper.
     */
    public ListenerSet<OnPlayerLoadingChangedListener> loadingChangedListeners = new ListenerSet<>();
    public OnPlayerLoadingChangedListener loadingListener = new LoadingListener(this);

    /**
     * Same split as the loading pair: callers' listeners go into the set, and only the forwarder
     * below is removed from the inner player.
     */
    public ListenerSet<OnProgressChangeListener> progressChangeListeners = new ListenerSet<>();
    public OnProgressChangeListener progressChangeListener = new ProgressListener(this);

    /**
     * Each entry gets onDetach during detach, after listeners are removed from the old inner
     * player and before player is replaced.
     */
    public ListenerSet<AttachCallback> detachCallbacks = new ListenerSet<>();

    public ListenerSet<OnStartListener> startListeners = new ListenerSet<>();
    public OnStartListener startListener = new StartListener(this);

    public ListenerSet<OnPauseListener> pauseListeners = new ListenerSet<>();
    public OnPauseListener pauseListener = new PauseListener(this);

    /**
     * Created lazily by putExtra; getExtra, putExtra and removeExtra all synchronize on the
     * wrapper before touching it.
     */
    public Map<String, Object> extras;

    /**
     * Seeded by the constructor from the looping config, then overwritten by setLooping.
     */
    public boolean looping;

    /**
     * This and the following settings are cached by their setters beside forwarding to the inner
     * player; detach does not reset any of them.
     */
    public float volumeLeft = 1.0f;

    public float volumeRight = 1.0f;

    public boolean screenOnWhilePlaying = false;

    public float speed = 1.0f;
    public boolean mediacodecDummy;
    public String kwaivppFilters = "";
    public int lastState = -1;
    public boolean hardwareDecodeEnabled = false;
    public boolean muted;

    /**
     * Remembers the most recent surface or surface texture and which of the two was set last.
     */
    public final SurfaceBinder surfaceBinder = new SurfaceBinder();


    @Override
    public app.player.log.QosEventSetter getPlayerStatus() {
        return logger;
    }

    /**
     * Holds the output target chosen by setSurface or setSurfaceTexture so it can be applied to a
     * given KwaiPlayer in one call.
     */
    public static class SurfaceBinder {

        public boolean useSurface;
        public Surface surface;
        public SurfaceTexture surfaceTexture;

        /**
         * Applies only the target set last. Example: setSurface(s) then setSurfaceTexture(t)
         * leaves useSurface false, so this calls player.setSurfaceTexture(t) while surface still
         * holds s. Before either setter runs, useSurface is false and a null texture is passed.
         */
        public void applyTo (KwaiPlayer player) {
            if (useSurface) {
                player.setSurface(surface);
            } else {
                player.setSurfaceTexture(surfaceTexture);
            }
        }
    }

    /**
     * Queries from here down read straight from the current inner player, so after detach they
     * report the WaynePlayerWrapper built with null rather than the previous player.
     */
    @Override
    public int getPlayerState() {
        return player.getPlayerState();
    }

    @Override
    public boolean isReleased() {
        return player.isReleased();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public String getCurrentTranscodeType() {
        return player.getCurrentTranscodeType();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public Surface getSurface() {
        return player.getSurface();
    }

    @Override
    public boolean isAudioRenderingStart() {
        return player.isAudioRenderingStart();
    }

    @Override
    public boolean isBuffering() {
        return player.isBuffering();
    }

    @Override
    public boolean isPaused() {
        return player.isPaused();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return player.isPrepared();
    }

    @Override
    public boolean isPreparing() {
        return player.isPreparing();
    }

    @Override
    public boolean isVideoRenderingStart() {
        return player.isVideoRenderingStart();
    }

    /**
     * Playback commands are forwarded unchanged; any IllegalStateException comes from the inner
     * player.
     */
    @Override
    public void pause() throws IllegalStateException {
        player.pause();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        player.prepareAsync();
    }


    @Override
    public void release() {
        // Releasing is not supported through this wrapper; releaseAsync throws the same exception.
        throw new UnsupportedOperationException("KwaiMediaPlayerWrapper, release is not implemented");
    }

    @Override
    public void start() throws IllegalStateException {
        player.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        player.stop();
    }

    @Override
    public String getBriefVodStatJson() {
        return player != null ? player.getBriefVodStatJson() : "";
    }

    @Override
    public IKwaiMediaPlayer getIKwaiMediaPlayer() {
        // Logs before handing out the inner IKwaiMediaPlayer, so the access shows up in the player
        // log tagged with this wrapper's id.
        logInfo("get inner player");
        return player.getIKwaiMediaPlayer();
    }

    @Override
    public String getVodStatJson() {
        return player != null ? player.getVodStatJson() : "";
    }

    @Override
    public String getPlayerId() {
        // Falls back to "-1" when player is null; toString and therefore logInfo use this id.
        if (player != null)
            return player.getPlayerId();
        return "-1";
    }

    @Override
    public IWaynePlayer getWaynePlayer() {
        if (player != null)
            return player.getWaynePlayer();
        return null;
    }

    @Override
    public boolean isStopped() {
        if (player == null)
            return false;
        return player.isStopped();
    }

    /**
     * Unbinds this wrapper from its inner player. removeAllListeners must run while player still
     * refers to the old player; after the swap the removals would hit the new wrapper and leave
     * the listeners registered on the old player.
     */
    public void detach() {
        logInfo("detach");
        removeAllListeners();
        // The null check covers a ListenerSet that hands back no set, in which case no callback
        // runs.
        Set<AttachCallback> detachCallbacks = this.detachCallbacks.getListeners();
        if (detachCallbacks != null) {
            for (AttachCallback detachCallback : detachCallbacks) {
                detachCallback.onDetach();
            }
        }

        /**
         * try to unBind
         */
        player = new WaynePlayerWrapper(null);
    }


    @Override
    public String toString() {
        // Example: with player id 12 this yields " [12] " followed by Object's class name and hash
        // code, the prefix logInfo puts on every message.
        return " [" + getPlayerId() + "] " + super.toString();
    }

    public KwaiMediaPlayerWrapper() {
        // looping default is read from config through a shared supplier
        Supplier loopingSupplier = PlayerConfig.loopingSupplier;
        // The memoized supplier is stored in PlayerConfig.loopingSupplier by the first
        // construction and reused by later wrappers; memoizeWithExpiration caches the value for 10
        // seconds, so wrappers built within that window share one config read.
        if (loopingSupplier == null) {
            loopingSupplier = PlayerConfig.loopingSupplier =
                    Suppliers.memoizeWithExpiration(LoopingConfigSupplier.INSTANCE, 10L, TimeUnit.SECONDS);
        }
        // The raw Supplier result is cast to Boolean and unboxed, so it must be a non-null Boolean
        // or construction throws.
        looping = (Boolean) loopingSupplier.get();

        speed = 1.0f;
        kwaivppFilters = "";
        lastState = -1;
        hardwareDecodeEnabled = false;

        // logger is final and assigned only here, so each wrapper owns its own
        // PlayerLoggerWrapper.
        logger = new app.player.log.PlayerLoggerWrapper();
    }


    /**
     * Unregisters from the current inner player every listener the wrapper recorded, but leaves
     * the wrapper's own sets intact, so the listeners stay recorded after the call.
     */
    public final void removeAllListeners() {
        // With the flag on, a repeat detach returns here once the player is an empty
        // WaynePlayerWrapper with no Wayne player, which is what detach installs. On this path
        // logger.delegate is left untouched and nothing is removed.
        if (FeatureFlags.enableDetachRepeatIntercept()
                && player.getWaynePlayer() == null
                && player instanceof WaynePlayerWrapper) {
            return;
        }
        // The delegate is logged before it is cleared, so the log shows which one was unlinked.
        PlayerLogger.getInstance().info("PlayerLoggerWrapper", "detach logger " + logger.delegate);
        logger.delegate = null;
        // Each loop iterates a CopyOnWriteArraySet snapshot, so listeners added or removed
        // concurrently do not throw ConcurrentModificationException, though one added mid-loop may
        // be missed.
        for (IMediaPlayer.OnPreparedListener onPreparedListener : preparedListeners) {
            player.removeOnPreparedListener(onPreparedListener);
        }
        for (IMediaPlayer.OnCompletionListener onCompletionListener : completionListeners) {
            player.removeOnCompletionListener(onCompletionListener);
        }
        for (IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener : bufferingUpdateListeners) {
            player.removeOnBufferingUpdateListener(onBufferingUpdateListener);
        }
        for (IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener : seekCompleteListeners) {
            player.removeOnSeekCompleteListener(onSeekCompleteListener);
        }
        for (IMediaPlayer.OnErrorListener onErrorListener : errorListeners) {
            player.removeOnErrorListener(onErrorListener);
        }
        for (IMediaPlayer.OnInfoListener onInfoListener : infoListeners) {
            player.removeOnInfoListener(onInfoListener);
        }
        for (IMediaPlayer.OnDecodeFirstFrameListener onDecodeFirstFrameListener : decodeFirstFrameListeners) {
            player.removeOnDecodeFirstFrameListener(onDecodeFirstFrameListener);
        }
        for (IMediaPlayer.OnFftDataCaptureListener onFftDataCaptureListener : fftDataCaptureListeners) {
            player.removeOnFftDataCaptureListener(onFftDataCaptureListener);
        }
        for (IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener : videoSizeChangedListeners) {
            player.removeOnVideoSizeChangedListener(onVideoSizeChangedListener);
        }

        for (IntCallback playerListener : playerListeners) {
            player.removeIntCallback(playerListener);
        }

        for (QualityCallback mediaListener : mediaListeners) {
            player.removePlayerStateListener(mediaListener);
        }

        // A lazily created set that is still null means nothing of that kind was ever added, so
        // there is nothing to remove.
        if (attachListeners != null) {
            for (KwaiPlayer.SimpleCallback attachDetachListener : attachListeners) {
                player.removeCompletionCallback(attachDetachListener);
            }
        }
        if (dataListeners != null) {
            for (SurfaceCallback infoListener : dataListeners) {
                player.removeInfoListener(infoListener);
            }
        }
        // The holder goes as one object; its individual callbacks are neither removed nor cleared.
        player.removeAwesomeCallBack(awesomeCallbacks);
        if (eventListeners != null) {
            for (SizeCallback eventListener : eventListeners) {
                player.removePlayerEventListener(eventListener);
            }
        }

        // Only the four forwarders are removed here; the start, pause, progress and loading
        // ListenerSets keep all their entries.
        player.removeOnPlayerLoadingChangedListener(loadingListener);
        player.removeOnProgressChangeListener(progressChangeListener);
        player.removeOnStartListener(startListener);
        player.removeOnPauseListener(pauseListener);
    }


    /**
     * Creates the set on first use, records the listener, then registers it on the current inner
     * player.
     */
    @Override
    public void addInfoListener(@NonNull SurfaceCallback listener) {
        if (dataListeners == null) {
            dataListeners = new CopyOnWriteArraySet<>();
        }
        dataListeners.add(listener);
        player.addInfoListener(listener);
    }

    @Override
    public synchronized <T> T getExtra(@NonNull String key) {
        if (extras != null) {
            return (T) extras.get(key);
        } else {
            return null;
        }
    }

    @Override
    public void removeInfoListener(@NonNull SurfaceCallback listener) {
        // Removal reaches the inner player even if the set was never created.
        if (dataListeners != null) {
            dataListeners.remove(listener);
        }
        player.removeInfoListener(listener);
    }

    @Override
    public void addAwesomeCallBack(@NonNull AwesomeCacheCallback awesomeCacheCallback) {
        // Only the holder's collection changes; the inner player is not called.
        awesomeCallbacks.callbacks.add(awesomeCacheCallback);
    }

    @Override
    public void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        // Recorded first, then registered. Re-adding a listener already in the set leaves the set
        // unchanged but still calls the inner player's add again.
        bufferingUpdateListeners.add(listener);
        player.addOnBufferingUpdateListener(listener);
    }

    @Override
    public void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListeners.add(listener);
        player.addOnCompletionListener(listener);
    }

    @Override
    public void addOnDecodeFirstFrameListener(IMediaPlayer.OnDecodeFirstFrameListener listener) {
        decodeFirstFrameListeners.add(listener);
        player.addOnDecodeFirstFrameListener(listener);
    }

    @Override
    public void addOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListeners.add(listener);
        player.addOnErrorListener(listener);
    }

    @Override
    public void addOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener) {
        fftDataCaptureListeners.add(listener);
        player.addOnFftDataCaptureListener(listener);
    }

    @Override
    public void addOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListeners.add(listener);
        player.addOnInfoListener(listener);
    }

    @Override
    public void addOnPauseListener(OnPauseListener onPauseListener) {
        // Kept only in pauseListeners, unlike the IMediaPlayer listener methods; the inner player
        // is not called.
        pauseListeners.addListener(onPauseListener);
    }

    @Override
    public void addOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListeners.add(listener);
        player.addOnPreparedListener(listener);
    }

    @Override
    public void addOnProgressChangeListener(OnProgressChangeListener progressChangeListener) {
        progressChangeListeners.addListener(progressChangeListener);
    }

    @Override
    public void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListeners.add(listener);
        player.addOnSeekCompleteListener(listener);
    }

    @Override
    public void addOnStartListener(OnStartListener listener) {
        startListeners.addListener(listener);
    }

    @Override
    public void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        videoSizeChangedListeners.add(listener);
        player.addOnVideoSizeChangedListener(listener);
    }

    @Override
    public void addOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener loadingChangedListener) {
        loadingChangedListeners.addListener(loadingChangedListener);
    }

    @Override
    public void removePlayerEventListener(@NonNull SizeCallback listener) {
        if (eventListeners != null) {
            eventListeners.remove(listener);
        }
        player.removePlayerEventListener(listener);
    }

    @Override
    public void enableMediacodecDummy(boolean enable) {
        mediacodecDummy = enable;
        // Cached in mediacodecDummy as well as forwarded.
        player.enableMediacodecDummy(enable);
    }

    @Override
    public void addCompletionCallback(KwaiPlayer.SimpleCallback doffDetachListener) {
        // Same lazy creation as the info listeners; the set is null until the first completion
        // callback arrives.
        if (attachListeners == null) {
            attachListeners = new CopyOnWriteArraySet<>();
        }
        attachListeners.add(doffDetachListener);
        player.addCompletionCallback(doffDetachListener);
    }

    @Override
    public void removeCompletionCallback(KwaiPlayer.SimpleCallback doffDetachListener) {
        if (attachListeners != null) {
            attachListeners.remove(doffDetachListener);
        }
        player.removeCompletionCallback(doffDetachListener);
    }

    @Override
    public void removeOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener loadingChangedListener) {
        loadingChangedListeners.removeListener(loadingChangedListener);
    }

    @Override
    public void addPlayerEventListener(@NonNull SizeCallback listener) {
        if (eventListeners == null) {
            eventListeners = new CopyOnWriteArraySet<>();
        }
        eventListeners.add(listener);
        player.addPlayerEventListener(listener);
    }

    @Override
    public void setCacheSize(int size) {
        // Forwarded only; the cache size is not recorded in the wrapper.
        player.setCacheSize(size);
    }

    @Override
    public void addPlayerStateListener(@NonNull QualityCallback mediaListener) {
        mediaListeners.add(mediaListener);
        player.addPlayerStateListener(mediaListener);
    }

    @Override
    public void removeIntCallback(IntCallback playerListener) {
        playerListeners.remove(playerListener);
        player.removeIntCallback(playerListener);
    }

    @Override
    public void setPlayerCallback(@NonNull BrisaNorCallback callback) {
        // Always throws UnsupportedOperationException; no callback is stored.
        throw new UnsupportedOperationException("this is for internal use only");
    }

    @Override
    public void releaseAsync(ReleaseCallback callback) {
        throw new UnsupportedOperationException("KwaiMediaPlayerWrapper, release is not implemented");
    }

    @Override
    public void removeAwesomeCallBack(@NonNull AwesomeCacheCallback awesomeCacheCallback) {
        awesomeCallbacks.callbacks.remove(awesomeCacheCallback);
    }

    @Override
    public synchronized <T> T removeExtra(@NonNull String key) {
        if (extras != null) {
            // Returns the removed value, or null when key is absent or the map was never created.
            return (T) extras.remove(key);
        } else {
            return null;
        }
    }

    @Override
    public void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        bufferingUpdateListeners.remove(listener);
        player.removeOnBufferingUpdateListener(listener);
    }

    @Override
    public void removeOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListeners.remove(listener);
        player.removeOnCompletionListener(listener);
    }

    @Override
    public void removeOnDecodeFirstFrameListener(IMediaPlayer.OnDecodeFirstFrameListener listener) {
        decodeFirstFrameListeners.remove(listener);
        player.removeOnDecodeFirstFrameListener(listener);
    }

    @Override
    public void removeOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListeners.remove(listener);
        player.removeOnErrorListener(listener);
    }

    @Override
    public void removeOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener) {
        fftDataCaptureListeners.remove(listener);
        player.removeOnFftDataCaptureListener(listener);
    }

    @Override
    public void removeOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListeners.remove(listener);
        player.removeOnInfoListener(listener);
    }

    @Override
    public void removeOnPauseListener(OnPauseListener onPauseListener) {
        pauseListeners.removeListener(onPauseListener);
    }

    @Override
    public void removeOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListeners.remove(listener);
        player.removeOnPreparedListener(listener);
    }

    @Override
    public void removeOnProgressChangeListener(OnProgressChangeListener progressChangeListener) {
        progressChangeListeners.removeListener(progressChangeListener);
    }

    @Override
    public void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListeners.remove(listener);
        player.removeOnSeekCompleteListener(listener);
    }

    @Override
    public void removeOnStartListener(OnStartListener listener) {
        startListeners.removeListener(listener);
    }

    @Override
    public void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        videoSizeChangedListeners.remove(listener);
        player.removeOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setMuted(boolean mute) {
        // The flag is cached in muted, whereas setPlayerMute only forwards and leaves muted
        // unchanged.
        muted = mute;
        player.setMuted(mute);
    }

    @Override
    public void seekTo(long time) throws IllegalStateException {
        player.seekTo(time);
    }


    @Override
    public void setConnectGlobalPlayer(long player) {
        // The long parameter shadows the player field, so the inner player is reached as
        // this.player.
        if( this.player != null) this.player.setConnectGlobalPlayer(player);
    }


    @Override
    public boolean setDataSource(String dataSource) {
        // Data sources are forwarded only and not cached; the boolean result is the inner
        // player's.
        return player.setDataSource(dataSource);
    }

    @Override
    public void setLooping(boolean isLooping) {
        looping = isLooping;
        player.setLooping(isLooping);
    }

    @Override
    public void setPlayerMute(boolean isMute) {
        if (player != null) {
            player.setPlayerMute(isMute);
        }
    }



    @Override
    public void setScreenOnWhilePlaying(boolean screenOnWhilePlaying) {
        this.screenOnWhilePlaying = screenOnWhilePlaying;
        player.setScreenOnWhilePlaying(screenOnWhilePlaying);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        player.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        // Both surface setters record into surfaceBinder before applying, so the binder holds the
        // last target chosen.
        surfaceBinder.useSurface = true;
        surfaceBinder.surface = surface;
        surfaceBinder.applyTo(player);
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        surfaceBinder.useSurface = false;
        surfaceBinder.surfaceTexture = surfaceTexture;
        surfaceBinder.applyTo(player);
    }


    @Override
    public void addIntCallback(IntCallback playerListener) {
        // playerListeners exists from construction, so unlike the lazy sets no null check is
        // needed.
        playerListeners.add(playerListener);
        player.addIntCallback(playerListener);
    }

    @Override
    public void removePlayerStateListener(@NonNull QualityCallback listener) {
        mediaListeners.remove(listener);
        player.removePlayerStateListener(listener);
    }

    @Override
    public boolean setDataSource(String dataSource, java.util.Map<String, String> headers) {
        return player.setDataSource(dataSource, headers);
    }

    @Override
    public void setKwaivppFilters(int feature, String filterString) {
        // Only filterString is cached; feature is passed through and not kept.
        kwaivppFilters = filterString;
        player.setKwaivppFilters(feature, filterString);
    }

    @Override
    public void setVolume(float left, float right) {
        // Both channels are cached before forwarding; the defaults of 1.0 stand until the first
        // call.
        volumeLeft = left;
        volumeRight = right;
        player.setVolume(left, right);
    }

    public final void logInfo(String info) {
        // The message is this wrapper's toString, then the inner player's toString when player is
        // non-null, then info; detach thus logs the " [id] " prefix, the inner player text and
        // "detach".
        PlayerLogger.getInstance().info("KwaiMediaPlayerWrapper", this + " " + (player == null ? "" : player + " ") + info);
    }

    @Override
    public synchronized <T> T putExtra(@NonNull String key, @NonNull Object extra) {
        // Creates the ConcurrentHashMap on first put; that map rejects null keys and values.
        // Returns the value previously stored under key, or null if there was none.
        if (extras == null) {
            extras = new ConcurrentHashMap<>();
        }
        return (T)extras.put(key, extra);
    }
}
