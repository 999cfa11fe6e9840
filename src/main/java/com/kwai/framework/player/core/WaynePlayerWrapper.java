/*
 * Adapts an IWaynePlayer to the KwaiPlayer interface. When a player is present, most calls are
 * forwarded to it; when there is none, they return neutral defaults such as 0, an empty string,
 * false or null. Error, state, quality, seek and speed listeners are kept in copy-on-write sets
 * owned by this wrapper. The constructor registers four inner adapters on the player, three of
 * which fan events out to those sets. The cached state field, seeded at construction, answers
 * isPaused, isPreparing and isPrepared, and StateNotifyTask rechecks it before a deferred
 * notification. releaseInternal detaches the adapters and nulls the player, after which the
 * null-guarded methods do nothing.
 */
package com.kwai.framework.player.core;

import util.MainThreadRunner;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.player.mid.manifest.RepInterface;
import com.kwai.video.wayne.player.listeners.OnPauseListener;
import com.kwai.video.wayne.player.listeners.OnPlayerLoadingChangedListener;
import com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.listeners.OnQualityChangeListener;
import com.kwai.video.wayne.player.listeners.OnStartListener;
import com.kwai.video.wayne.player.listeners.OnSurfaceChangedListener;
import com.kwai.video.wayne.player.listeners.OnWayneErrorListener;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.kwai.video.wayne.player.main.PlayerState;
import com.kwai.video.wayne.player.main.RetryInfo;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import androidx.annotation.NonNull;
import app.release.ReleaseCallback;
import app.player2.PlayerEnv;
import config.FeatureFlags;
import app.player.listener.BrisaNorCallback;
import app.player.listener.PlayerStateListener;
import app.player.listener.QosReporter;
import app.player.listener.QualityCallback;
import app.player.listener.SizeCallback;
import app.player.listener.SurfaceCallback;
import app.player.listener.SurfaceListener;
import app.player.log.PlayerQosLogger;
import app.player.log.QosEventSetter;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class WaynePlayerWrapper implements KwaiPlayer {
   /**
    * Receives two kinds of error: player errors relayed by errorListener, and the fixed what 1,
    * extra 0 error sent by notifyErrorListeners. Being copy-on-write, listeners may be added or
    * removed while a dispatch loop is iterating.
    */
   public final Set < IMediaPlayer.OnErrorListener > errorListeners = new CopyOnWriteArraySet();
   /**
    * Every listener here is called by notifyStateChanged with the int state value.
    */
   public final Set < KwaiPlayer.IntCallback > stateListeners = new CopyOnWriteArraySet();
   /**
    * Fed by three of qualityListener's callbacks; onRepresentationListReady is not passed on.
    */
   public final Set < QualityCallback > qualityListeners = new CopyOnWriteArraySet();
   @Deprecated
   public final PlayerQosLogger qosReport = new PlayerQosLogger();
   public final OnPlayerStateChangedListener stateChangedListener;
   public final OnSurfaceChangedListener surfaceListener;
   /**
    * Cached int state; volatile so that StateNotifyTask.run reads the latest write even on another
    * thread. From the readers below: 1 means preparing, 4 paused, 2 through 6 prepared, and 0 when
    * the player gave no state.
    */
   public volatile int state = 0;
   /**
    * Passed to MainThreadRunner.removeCallbacks during release as this instance's token.
    */
   public final Object instanceId;
   /**
    * Last known playback speed, 1.0 until read from the player; setSpeed passes it to speed
    * listeners as the old value.
    */
   public float speed;
   /**
    * Created lazily by putExtra. Every read and write happens under this wrapper's monitor, and
    * release sets it to null, which drops all extras.
    */
   public Map<String, Object> extras;
   /**
    * When true, setSurface and setSurfaceTexture log and return without touching the player.
    */
   public boolean usingPlayerKit;
   /**
    * Null if the wrapper was built with null, and again after releaseInternal; nearly every method
    * checks it before use.
    */
   public IWaynePlayer player;
   /**
    * Last surface handed to the player or fetched from it; cleared on release so getSurface asks
    * the player again.
    */
   public Surface surface;
   /**
    * Run at the start of each seekTo; managed through addCompletionCallback and
    * removeCompletionCallback.
    */
   public Set < KwaiPlayer.SimpleCallback > seekListeners;
   /**
    * Added by addInfoListener and removed by removeInfoListener.
    */
   public Set < SurfaceCallback > interceptors;
   /**
    * Notified from setSpeed; managed by addPlayerEventListener and removePlayerEventListener.
    */
   public Set < SizeCallback > speedListeners;
   /**
    * Registered on the player in the constructor and removed again in releaseInternal.
    */
   public OnWayneErrorListener errorListener;
   /**
    * Registered with the player like errorListener and detached on release.
    */
   public final OnQualityChangeListener qualityListener;

   /**
    * The listener sets and the inner adapters are built first, so they exist even when the early
    * return is taken. With a non-null player, the constructor copies speed and state from it,
    * attaches a KpQosDataReporter, detects player-kit use and registers the four adapters. With a
    * null player and the flag off, it still dispatches the creation event, passing a null kernel
    * player.
    */
   public WaynePlayerWrapper(IWaynePlayer wrapper) {
      this.seekListeners = new CopyOnWriteArraySet<>();
      this.interceptors = new CopyOnWriteArraySet<>();
      this.speedListeners = new CopyOnWriteArraySet<>();
      this.speed = 1.0F;
      this.usingPlayerKit = false;
      this.stateChangedListener = new PlayerStateListener(this);
      this.errorListener = new OnWayneErrorListener() {
         @Override
         public void onWayneError(RetryInfo retryInfo) {
            WaynePlayerWrapper.this.log("onWayneError");
            // The kernel player is read at each error rather than cached, and is null if the
            // wrapper holds no player.
            IKwaiMediaPlayer kernelPlayer = WaynePlayerWrapper.this.player == null ? null : WaynePlayerWrapper.this.player.getKernelPlayer();
            int what = retryInfo.getWhat();
            int ext = retryInfo.getExtra();
            // Each error listener receives the retry info's what and extra codes unchanged.
            for(IMediaPlayer.OnErrorListener errorListener : WaynePlayerWrapper.this.errorListeners) {
               errorListener.onError(kernelPlayer, what, ext);
            }
         }
      };
      // Bridges player quality events to qualityListeners, passing the ids through unchanged.
      this.qualityListener = new OnQualityChangeListener() {
         @Override
         public void onRepresentationListReady(List<RepInterface> list) {
         }

         @Override
         public void onUserSwitchQualityStart(int newUserSelectedQualityId, int realQualityId) {
            for(QualityCallback listener : WaynePlayerWrapper.this.qualityListeners) {
               listener.onUserSwitchQualityStart(newUserSelectedQualityId, realQualityId);
            }
         }

         @Override
         public void onRealQualityIdSelect(int newRealQualityId, boolean isUserSwitch) {
            for(QualityCallback listener : WaynePlayerWrapper.this.qualityListeners) {
               listener.onRealQualityIdSelect(newRealQualityId, isUserSwitch);
            }
         }

         @Override
         public void onUserSwitchEnd(int newUserSelectedQualityId) {
            for(QualityCallback listener : WaynePlayerWrapper.this.qualityListeners) {
               listener.onUserSwitchEnd(newUserSelectedQualityId);
            }
         }
      };
      this.surfaceListener = new SurfaceListener(this);
      // hashCode is boxed into the Object token before the player is assigned.
      this.instanceId = this.hashCode();
      this.player = wrapper;
      IKwaiMediaPlayer player = null;
      // Only a non-null wrapper yields a kernel player; otherwise player stays null for the
      // dispatch below.
      if(wrapper != null) {
         player = wrapper.getKernelPlayer();
      } else if(FeatureFlags.enableDetachRepeatIntercept()) {
         // No player to wrap: skip the rest of the setup
         return;
      }

      // Runs for a non-null player, and also for a null one when the flag is off; in that second
      // case the argument is null.
      PlayerListeners.dispatchPlayerCreated(player);
      if(this.player != null) {
         // Seeds speed from the player, passing 1.0, the same value the field starts with.
         this.speed = this.player.getSpeed(1.0F);
         PlayerState playerState = this.player.getState();
         // A null PlayerState maps to 0, which none of the isPaused, isPreparing or isPrepared
         // checks accept.
         this.state = playerState != null ? PlayerStateConverter.convert(playerState) : 0;
         IWaynePlayer waynePlayer = this.player;
         KpQosDataReporter aKQosCallBack = new KpQosDataReporter();
         // The reporter is attached to the player and also stored as the extra
         // KEY_KP_QOS_REPORTER. getPlayerStatus looks it up by that same key, so the two strings
         // must stay in sync.
         waynePlayer.addDataReporter(aKQosCallBack);
         waynePlayer.putExtra("KEY_KP_QOS_REPORTER", aKQosCallBack);
         // Players driven by player kit carry this marker extra; surface changes are then refused
         this.usingPlayerKit = this.player.getExtra("PLAY_KPMID_EXTRA_USE_FOR_PLAYER_KIT_USE") == "PLAY_KPMID_EXTRA_USE_FOR_PLAYER_KIT_USE";
      }

      this.log("init player");
      if(this.player != null) {
         // Registered only after state and speed are seeded; releaseInternal removes these same
         // four instances.
         this.player.registerPlayerStateChangedListener(this.stateChangedListener);
         this.player.addOnSurfaceChangedListener(this.surfaceListener);
         this.player.addOnWayneErrorListener(this.errorListener);
         this.player.addOnQualityChangedListener(this.qualityListener);
      }

   }

   @Override
   public void addAwesomeCallBack(@NonNull AwesomeCacheCallback awesomeCacheCallback) {
      if(this.player != null) {
         this.player.addAwesomeCallBack(awesomeCacheCallback);
      }

   }

   /**
    * Like the other add and remove forwarders, this is silently ignored when there is no player,
    * so a listener added after release is never registered.
    */
   @Override
   public void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
      if(this.player != null) {
         this.player.addOnBufferingUpdateListener(onBufferingUpdateListener);
      }

   }

   @Override
   public void addOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener) {
      if(this.player != null) {
         this.player.addOnCompletionListener(onCompletionListener);
      }

   }

   @Override
   public void addOnDecodeFirstFrameListener(IMediaPlayer.OnDecodeFirstFrameListener onDecodeFirstFrameListener) {
      if(this.player != null) {
         this.player.addOnDecodeFirstFrameListener(onDecodeFirstFrameListener);
      }

   }

   @Override
   public void addOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener) {
      // Kept here rather than on the player, so it can be added without a player; errors reach it
      // through errorListener or notifyErrorListeners.
      this.errorListeners.add(onErrorListener);
   }

   @Override
   public void addOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener onFftDataCaptureListener) {
      if(this.player != null) {
         this.player.addOnFftDataCaptureListener(onFftDataCaptureListener);
      }

   }

   @Override
   public void addOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
      if(this.player != null) {
         this.player.addOnInfoListener(onInfoListener);
      }

   }

   @Override
   public void enableMediacodecDummy(boolean b) {
      if(this.player != null) {
         // Forwards the flag to the player's setMediacodecDummyEnable.
         this.player.setMediacodecDummyEnable(b);
      }

   }

   @Override
   public void addOnPauseListener(OnPauseListener onPauseListener) {
      if(this.player != null) {
         this.player.addOnPauseListener(onPauseListener);
      }

   }

   @Override
   public void addOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener) {
      if(this.player != null) {
         this.player.addOnPreparedListener(onPreparedListener);
      }

   }

   @Override
   public void addOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener) {
      if(this.player != null) {
         this.player.addOnProgressChangeListener(onProgressChangeListener);
      }

   }

   @Override
   public void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
      if(this.player != null) {
         this.player.addOnSeekCompleteListener(onSeekCompleteListener);
      }

   }

   @Override
   public void addOnStartListener(OnStartListener onStartListener) {
      if(this.player != null) {
         this.player.addOnStartListener(onStartListener);
      }

   }

   @Override
   public void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener) {
      if(this.player != null) {
         this.player.addOnVideoSizeChangedListener(onVideoSizeChangedListener);
      }

   }

   @Override
   public void addOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener onPlayerLoadingChangedListener) {
      if(this.player != null) {
         this.player.addOnPlayerLoadingChangedListener(onPlayerLoadingChangedListener);
      }

   }

   @Override
   public int getVideoWidth() {
      // Returns 0 with no player; the other numeric getters below follow the same rule with 0L.
      return this.player != null ? this.player.getVideoWidth() : 0;
   }

   @Override
   public IWaynePlayer getWaynePlayer() {
      return this.player;
   }

   @Override
   public boolean isPaused() {
      // Reads the cached state instead of asking the player.
      return this.state == 4;
   }

   @Override
   public boolean isPreparing() {
      return this.state == 1;
   }

   @Override
   public void pause() throws IllegalStateException {
      if(this.player != null) {
         this.player.pause();
      }

   }

   @Override
   public void prepareAsync() throws IllegalStateException {
      // Logs before the null check, so the call leaves a trace even with no player.
      this.log("prepareAsync");
      if(this.player != null) {
         this.player.prepareAsync();
      }

   }

   @Override
   public void removePlayerEventListener(@NonNull SizeCallback listener) {
      // Removes from speedListeners, the same set that addPlayerEventListener fills.
      this.speedListeners.remove(listener);
   }

   @Override
   public void start() throws IllegalStateException {
      if(this.player != null) {
         this.player.start();
      }

   }

   @Override
   public void stop() throws IllegalStateException {
      if(this.player != null) {
         this.player.stop();
      }

   }

   /**
    * Forwards select to the player's setRepresentation; with no player it only logs.
    */
   @Override
   public void setCacheSize(int select) {
      if(this.player == null) {
         this.log("setRepresentationAtRuntime no player, abort");
      } else {
         this.player.setRepresentation(select);
      }

   }

   @Override
   public int getPlayerState() {
      // Returns the player's user representation id, or -1 when there is no player.
      return this.player == null ? -1 : this.player.getUserRepresentationId();
   }

   @Override
   public String getBriefVodStatJson() {
      return this.player != null ? this.player.getBriefVodStatJson() : "";
   }

   @Override
   public long getCurrentPosition() {
      return this.player != null ? this.player.getCurrentPosition() : 0L;
   }

   @Override
   public String getCurrentTranscodeType() {
      return this.player != null ? this.player.getCurrentTranscodeType() : "";
   }

   @Override
   public long getDuration() {
      return this.player != null ? this.player.getDuration() : 0L;
   }

   @Override
   public IKwaiMediaPlayer getIKwaiMediaPlayer() {
      // Null both before a player exists and after release.
      return this.player == null ? null : this.player.getKernelPlayer();
   }

   @Override
   public String getVodStatJson() {
      return this.player != null ? this.player.getVodStatJson() : "";
   }

   @Override
   public boolean isAudioRenderingStart() {
      return this.player != null && this.player.isAudioRenderingStart();
   }

   @Override
   public boolean isVideoRenderingStart() {
      return this.player != null && this.player.isVideoRenderingStart();
   }

   /**
    * Sends every error listener what 1 and extra 0, together with the current kernel player, which
    * is null if there is none; both setDataSource overloads call this.
    */
   public final void notifyErrorListeners() {
      IKwaiMediaPlayer kernelPlayer = this.player != null?this.player.getKernelPlayer():null;

      for(IMediaPlayer.OnErrorListener errorListener : this.errorListeners) {
         errorListener.onError(kernelPlayer, 1, 0);
      }

   }

   @Override
   public String getPlayerId() {
      // The string "-1" when there is no player; toString, and through it log, embed this id.
      return this.player != null?this.player.getOuterLogTag():"-1";
   }

   @Override
   public boolean isBuffering() {
      return this.player != null && this.player.isBuffering();
   }

   @Override
   public boolean isPlaying() {
      return this.player != null && this.player.isPlaying();
   }

   @Override
   public boolean isPrepared() {
      // Any state from 2 through 6 counts as prepared. For example, 4, which isPaused also
      // reports, is prepared, while 0 and 1 are not.
      return this.state == 2 || this.state == 3 || this.state == 4 || this.state == 5 || this.state == 6;
   }

   @Override
   public String toString() {
      // Wraps the player id in brackets and appends Object's toString, for example " [-1] "
      // followed by the class name and hash once released.
      return " [" + this.getPlayerId() + "] " + super.toString();
   }

   @Override
   public boolean isReleased() {
      return false;
   }

   @Override
   public boolean isStopped() {
      return true;
   }

   public void log(String message) {
      // Tags every line "KwaiMediaPlayerImplV3". The text has this wrapper's toString, then the
      // player's own toString when a player exists, then the message.
      PlayerEnv.getLogger().log("KwaiMediaPlayerImplV3", this + " " + (this.player == null ? "" : this.player.toString() + " ") + message);
   }

   @Override
   public void seekTo(long msec) throws IllegalStateException {
      // Seek callbacks run only when a player exists, and before the seek is issued.
      if(this.player != null) {
         for(KwaiPlayer.SimpleCallback cb : this.seekListeners) {
            cb.call();
         }

         this.player.seekTo(msec);
      }

   }

   @Override
   public void setConnectGlobalPlayer(long aMediaPlayer) {
      if(this.player != null) {
         this.player.setConnectGlobalPlayer(aMediaPlayer);
      }

   }

   @Override
   public boolean setDataSource(String path) {
      // Does not pass the path to the player; it reports the what 1 error through
      // notifyErrorListeners and returns false. The two-argument overload does the same.
      this.notifyErrorListeners();
      return false;
   }

   @Override
   public boolean setDataSource(String path, Map<String, String> headers) {
      this.notifyErrorListeners();
      return false;
   }

   @Override
   public void setKwaivppFilters(int filterType, String filterValue) {
      if(this.player != null) {
         this.player.setKwaivppFilters(filterType, filterValue);
      }

   }

   @Override
   public void setLooping(boolean looping) {
      if(this.player != null) {
         this.player.setLooping(looping);
      }

   }

   @Override
   public void setPlayerMute(boolean isMute) {
      if(this.player != null) {
         this.player.setPlayerMute(isMute);
      }

   }

   @Override
   public void setScreenOnWhilePlaying(boolean screenOn) {
      if(this.player != null) {
         this.player.setScreenOnWhilePlaying(screenOn);
      }

   }

   @Override
   public void setSpeed(float speed) {
      if(this.player != null) {
         // Forwarded first, so the getSpeed read below can see the new value.
         this.player.setSpeed(speed);

         // Listeners get the previous cached speed and the requested one. For example, starting at
         // 1.0, setSpeed(2.0) calls onSizeChanged(1.0, 2.0), then stores whatever getSpeed(1.0)
         // returns.
         for(SizeCallback listener : this.speedListeners) {
            listener.onSizeChanged(this.speed, speed);
         }

         this.speed = this.player.getSpeed(this.speed);
      }

   }

   @Override
   public void setSurface(Surface surface) {
      if(this.player != null) {
         if(surface != null) {
            // Logged before the player-kit check, so refused calls still leave a trace of the
            // surface and its validity.
            this.log("set surface " + surface + " is valid  " + surface.isValid());
         }

         if(this.usingPlayerKit) {
            this.log("surface set is not allow for playerkit use, abort");
            return;
         }

         this.player.setSurface(surface);
         // Cached only after the player was given it, so a refused player-kit call leaves the old
         // cached surface in place.
         this.surface = surface;
      } else {
         this.log("setSurface failed " + surface);
      }

   }

   @Override
   public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
      if(this.player != null) {
         this.log("set surfaceTexture" + surfaceTexture);
         if(this.usingPlayerKit) {
            this.log("surface set is not allow for playerkit use, abort");
            return;
         }

         this.player.setSurfaceTexture(surfaceTexture);
         // The texture itself is not kept; the Surface the player exposes afterwards is cached
         // instead.
         this.surface = this.player.getSurface();
      } else {
         this.log("setSurfaceTexture failed " + surfaceTexture);
      }

   }

   @Override
   public void setVolume(float leftVolume, float rightVolume) {
      if(this.player != null) {
         this.player.setVolume(leftVolume, rightVolume);
      }

   }

   @Override
   public Surface getSurface() {
      // Fetched from the player only while nothing is cached; once cached, the player is not asked
      // again until release clears the field.
      if(this.surface == null && this.player != null) {
         this.surface = this.player.getSurface();
         this.log("get surface from sdk " + this.surface);
      }

      return this.surface;
   }

   @Override
   public void release() {
      this.log("release");
      // The null callback flows into a QosReporter in releaseInternal.
      this.releaseInternal((ReleaseCallback)null);
   }

   @Override
   public void releaseAsync(ReleaseCallback cb) {
      this.log("release async");
      // Same path as release, with cb handed to the QosReporter that releaseInternal attaches.
      this.releaseInternal(cb);
   }

   /**
    * The steps run in order: attach the QosReporter and request async release, cancel main-thread
    * work tagged with instanceId, detach the four adapters, drop extras under the monitor, mute,
    * and finally null the player. Calling it twice is harmless, because the player-dependent steps
    * are skipped once player is null.
    */
   public final void releaseInternal(ReleaseCallback cb) {
      if(this.player != null) {
         // Attached before releaseAsync so the reporter is in place for the data the release
         // produces; cb may be null when called from release().
         this.player.addDataReporter(new QosReporter(cb));
         this.player.releaseAsync();
      }

      // Runs even without a player, so callbacks tagged with this instance's token are removed in
      // every case.
      MainThreadRunner.removeCallbacks(this.instanceId);
      if(this.player != null) {
         this.surface = null;
         this.player.unregisterPlayerStateChangedListener(this.stateChangedListener);
         this.player.removeOnSurfaceChangedListener(this.surfaceListener);
         this.player.removeOnQualityChangedListener(this.qualityListener);
         this.player.removeOnWayneErrorListener(this.errorListener);
      }

      // Taken under the same monitor as getExtra, removeExtra and putExtra, so none of them sees a
      // half-cleared map.
      synchronized(this) {
         this.extras = null;
      }

      if(this.player != null) {
         // Volume is zeroed after releaseAsync was requested, on the player reference still held
         // here.
         this.player.setVolume(0.0F, 0.0F);
      }

      this.player = null;
   }

   /**
    * Finds the reporter under the key the constructor stored it with and returns its eventSetter.
    * A missing reporter is logged and passed to ExceptionHandler as a PlayerException, and then
    * qosReport is returned. An object of another type stored under that key makes the cast throw
    * ClassCastException.
    */
   @Override
   public QosEventSetter getPlayerStatus() {
      if(this.player != null) {
         KpQosDataReporter logger = (KpQosDataReporter)this.player.getExtra("KEY_KP_QOS_REPORTER");
         if(logger == null) {
            String msg = "qos report is null";
            this.log(msg);
            ExceptionHandler.handleCaughtException(new PlayerException(msg));
            return this.qosReport;
         } else {
            return logger.eventSetter;
         }
      } else {
         return this.qosReport;
      }
   }

   @Override
   public void addInfoListener(@NonNull SurfaceCallback listener) {
      this.interceptors.add(listener);
   }

   @Override
   public synchronized <T> T getExtra(@NonNull String key) {
      // Unchecked cast, so a caller expecting the wrong type fails at its own assignment rather
      // than here. Returns null before the first putExtra and after release.
      return (T)(this.extras != null?this.extras.get(key):null);
   }

   @Override
   public void removeInfoListener(@NonNull SurfaceCallback listener) {
      this.interceptors.remove(listener);
   }

   /**
    * Delivers on the calling thread; StateNotifyTask calls it only after confirming that the state
    * still matches.
    */
   public void notifyStateChanged(int curState) {
      for(KwaiPlayer.IntCallback listener : this.stateListeners) {
         listener.onValue(curState);
      }

   }

   @Override
   public void addCompletionCallback(KwaiPlayer.SimpleCallback cb) {
      // Adds to seekListeners, which seekTo runs before each seek.
      this.seekListeners.add(cb);
   }

   @Override
   public void removeCompletionCallback(KwaiPlayer.SimpleCallback cb) {
      this.seekListeners.remove(cb);
   }

   @Override
   public void removeOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener onPlayerLoadingChangedListener) {
      if(this.player != null) {
         this.player.removeOnPlayerLoadingChangedListener(onPlayerLoadingChangedListener);
      }

   }

   @Override
   public void addPlayerEventListener(@NonNull SizeCallback listener) {
      this.speedListeners.add(listener);
   }

   @Override
   public void addPlayerStateListener(@NonNull QualityCallback listener) {
      this.qualityListeners.add(listener);
   }

   @Override
   public void removePlayerStateListener(@NonNull QualityCallback listener) {
      this.qualityListeners.remove(listener);
   }

   @Override
   public void setPlayerCallback(@NonNull BrisaNorCallback callback) {
      if(this.player != null) {
         // Forwards the callback to the player's setCdnEventLogCallBack.
         this.player.setCdnEventLogCallBack(callback);
      }

   }

   @Override
   public void removeAwesomeCallBack(@NonNull AwesomeCacheCallback awesomeCacheCallback) {
      if(this.player != null) {
         this.player.removeAwesomeCallBack(awesomeCacheCallback);
      }

   }

   @Override
   public synchronized <T> T removeExtra(@NonNull String key) {
      // Returns the removed value, or null when the key is absent or extras were never created or
      // were already cleared.
      return (T)(this.extras != null?this.extras.remove(key):null);
   }

   @Override
   public void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
      if(this.player != null) {
         this.player.removeOnBufferingUpdateListener(onBufferingUpdateListener);
      }

   }

   @Override
   public void removeOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener) {
      if(this.player != null) {
         this.player.removeOnCompletionListener(onCompletionListener);
      }

   }

   @Override
   public void removeOnDecodeFirstFrameListener(IMediaPlayer.OnDecodeFirstFrameListener onDecodeFirstFrameListener) {
      if(this.player != null) {
         this.player.removeOnDecodeFirstFrameListener(onDecodeFirstFrameListener);
      }

   }

   @Override
   public void removeOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener) {
      // Only affects the local set, so it works with or without a player.
      this.errorListeners.remove(onErrorListener);
   }

   @Override
   public void removeOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener onFftDataCaptureListener) {
      if(this.player != null) {
         this.player.removeOnFftDataCaptureListener(onFftDataCaptureListener);
      }

   }

   @Override
   public void removeOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
      if(this.player != null) {
         this.player.removeOnInfoListener(onInfoListener);
      }

   }

   @Override
   public void removeOnPauseListener(OnPauseListener onPauseListener) {
      if(this.player != null) {
         this.player.removeOnPauseListener(onPauseListener);
      }

   }

   @Override
   public void removeOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener) {
      if(this.player != null) {
         this.player.removeOnPreparedListener(onPreparedListener);
      }

   }

   @Override
   public void removeOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener) {
      if(this.player != null) {
         this.player.removeOnProgressChangeListener(onProgressChangeListener);
      }

   }

   @Override
   public void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
      if(this.player != null) {
         this.player.removeOnSeekCompleteListener(onSeekCompleteListener);
      }

   }

   @Override
   public void removeOnStartListener(OnStartListener onStartListener) {
      if(this.player != null) {
         this.player.removeOnStartListener(onStartListener);
      }

   }

   @Override
   public void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener) {
      if(this.player != null) {
         this.player.removeOnVideoSizeChangedListener(onVideoSizeChangedListener);
      }

   }

   @Override
   public void removeIntCallback(KwaiPlayer.IntCallback aListener) {
      this.stateListeners.remove(aListener);
   }

   @Override
   public void addIntCallback(KwaiPlayer.IntCallback aListener) {
      this.stateListeners.add(aListener);
   }

   @Override
   public <T> T putExtra(@NonNull String key, @NonNull Object value) {
      // The map is created inside the lock, so concurrent first puts share one map. A put after
      // release creates a fresh one. The call returns the previous value for key or null, and
      // ConcurrentHashMap throws NullPointerException for a null key or value.
      synchronized(this) {
         if(this.extras == null) {
            this.extras = new ConcurrentHashMap();
         }

         return (T)this.extras.put(key, value);
      }
   }

   @Override
   public void setMuted(boolean mute) {
      if(this.player != null) {
         // Mute goes to the player's setAPJoySoundSwitchStatus, not to the volume.
         this.player.setAPJoySoundSwitchStatus(mute);
      }

   }

   /**
    * Forwards onRelease only when a callback was given, so it can be built with null.
    */
   public static class ReleaseCallbackDelegate implements ReleaseCallback {
      public final ReleaseCallback releaseCallback;

      public ReleaseCallbackDelegate(ReleaseCallback cb) {
         this.releaseCallback = cb;
      }

      @Override
      public void onRelease(KwaiPlayerResultQos result) {
         if(this.releaseCallback != null) {
            this.releaseCallback.onRelease(result);
         }

      }
   }

   // Delivers a state change later, only if the player is still in that state
   public static class StateNotifyTask implements Runnable {
      public int stateValue;
      /**
       * Soft, so a queued task does not keep the wrapper strongly reachable; if the wrapper has
       * been collected, run does nothing.
       */
      public SoftReference<WaynePlayerWrapper> playerRef;

      public StateNotifyTask(int state, WaynePlayerWrapper wrapper) {
         this.stateValue = state;
         this.playerRef = new SoftReference(wrapper);
      }

      @Override
      public void run() {
         WaynePlayerWrapper wrapper = (WaynePlayerWrapper)this.playerRef.get();
         if(wrapper != null) {
            int currentState = wrapper.state;
            // A mismatch means the state changed after the task was built. For example, a task
            // built for 3 that runs while state is 4 only logs and notifies nobody.
            if(currentState != this.stateValue) {
               wrapper.log("notify state not equal abort notify, current: " + currentState + ",notify: " + this.stateValue);
            } else {
               wrapper.notifyStateChanged(this.stateValue);
               wrapper.log("do notify finish from other thread : " + this.stateValue);
            }

         }
      }
   }
}
