/*
 * Implements KwaiPlayer on top of one IWaynePlayer built from WayneBuildData in the constructor.
 * Nearly every method is a one-line pass-through, so behaviour and state live in the wrapped
 * player. The exceptions are releaseAsync, which attaches a QoS reporter before releasing, and
 * setCacheEnabled, which maps the flag to a cache mode. getVodStatJson queries the last video PTS
 * first, and setAudioStreamType forwards nothing. KwaiPlayer's set-style listener methods map onto
 * Wayne's add-style registration.
 */
package app.player4;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.kwai.kds.player.KwaiPlayer;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.kwai.video.wayne.player.main.PlayerState;
import com.kwai.video.wayne.player.main.WaynePlayerFactory;

import app.player.listener.QosReporter;
import app.release.ReleaseCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 适配类 WaynePlayer 的接口【IWaynePlayer】到业务的原有代码接口【KwaiPlayer】
 */
public final class WaynePlayerAdapter implements KwaiPlayer {
    /**
     * The wrapped player, assigned once in the constructor and never replaced; all delegation goes
     * through it.
     */
    public final IWaynePlayer player;

    @Override
    public void releaseAsync(@NotNull ReleaseCallback listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // The QosReporter wrapping the listener is added before releaseAsync is called, so it is
        // registered when the release begins.
        this.player.addDataReporter(new QosReporter(listener));
        this.player.releaseAsync();
    }

    @Override
    public void setAwesomeCacheCallback(@NotNull AwesomeCacheCallback awesomeCacheCallback) {
        Intrinsics.checkParameterIsNotNull(awesomeCacheCallback, "awesomeCacheCallback");
        // Forwarded to addAwesomeCallBack; CdnStatCallback in this package is one such subclass
        // that can be passed here.
        this.player.addAwesomeCallBack(awesomeCacheCallback);
    }

    @Override
    public int getVideoAlphaType() {
        return this.player.getVideoAlphaType();
    }

    @Override
    public long getKernelPlayedDuration() {
        return this.player.getKernalPlayedDuration();
    }

    @Override
    @Nullable
    public PlayerState getState() {
        return this.player.getState();
    }

    @Override
    @Nullable
    public String getVodStatJson() {
        // The last video PTS is read first, and its value is discarded before the stat JSON is
        // fetched.
        this.player.getLastVideoPts();
        return this.player.getVodStatJson();
    }

    @Override
    public void setCacheEnabled(boolean enabled) {
        // true selects cache mode 0 on the player's aspect cache, and false selects mode 4.
        if (enabled) {
            this.player.getAspectAwesomeCache().setCacheMode(0);
        } else {
            this.player.getAspectAwesomeCache().setCacheMode(4);
        }
    }

    public WaynePlayerAdapter(@NotNull WayneBuildData buildData) {
        Intrinsics.checkParameterIsNotNull(buildData, "buildData");
        // The player is created here, once per adapter. checkExpressionValueIsNotNull throws if
        // the factory returns null, so player is never null afterward.
        IWaynePlayer createdPlayer = WaynePlayerFactory.createPlayer(buildData);
        Intrinsics.checkExpressionValueIsNotNull(createdPlayer, "WaynePlayerFactory.createPlayer(buildData)");
        this.player = createdPlayer;
    }

    @Override
    public void addOnProgressChangeListener(@Nullable OnProgressChangeListener listener) {
        // The listener is passed through as given, null included.
        this.player.addOnProgressChangeListener(listener);
    }

    @Override
    public void removeOnProgressChangeListener(@Nullable OnProgressChangeListener listener) {
        this.player.removeOnProgressChangeListener(listener);
    }

    /**
     * The stream type is not forwarded, so this call leaves the wrapped player unchanged.
     */
    @Override
    public void setAudioStreamType(int streamType) {

    }

    @Override
    public void setLooping(boolean looping) {
        this.player.setLooping(looping);
    }

    @Override
    public void removeOnBufferingUpdateListener(@Nullable IMediaPlayer.OnBufferingUpdateListener listener) {
        // Each remove method mirrors a set method below and unregisters the same listener from the
        // Wayne player.
        this.player.removeOnBufferingUpdateListener(listener);
    }

    @Override
    public void removeOnCompletionListener(@Nullable IMediaPlayer.OnCompletionListener listener) {
        this.player.removeOnCompletionListener(listener);
    }

    @Override
    public void removeOnErrorListener(@Nullable IMediaPlayer.OnErrorListener listener) {
        this.player.removeOnErrorListener(listener);
    }

    @Override
    public void removeOnInfoListener(@Nullable IMediaPlayer.OnInfoListener listener) {
        this.player.removeOnInfoListener(listener);
    }

    @Override
    public void removeOnPreparedListener(@Nullable IMediaPlayer.OnPreparedListener listener) {
        this.player.removeOnPreparedListener(listener);
    }

    @Override
    public void removeOnSeekCompleteListener(@Nullable IMediaPlayer.OnSeekCompleteListener listener) {
        this.player.removeOnSeekCompleteListener(listener);
    }

    @Override
    public void removeOnVideoSizeChangedListener(@Nullable IMediaPlayer.OnVideoSizeChangedListener listener) {
        this.player.removeOnVideoSizeChangedListener(listener);
    }

    @Override
    public long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public int getVideoHeight() {
        return this.player.getVideoHeight();
    }

    @Override
    public int getVideoSarDen() {
        // Sample aspect ratio denominator and, below, numerator, as the Wayne player reports them.
        return this.player.getVideoSarDen();
    }

    @Override
    public int getVideoSarNum() {
        return this.player.getVideoSarNum();
    }

    @Override
    public int getVideoWidth() {
        return this.player.getVideoWidth();
    }

    @Override
    public void pause() {
        this.player.pause();
    }

    @Override
    public void prepareAsync() {
        this.player.prepareAsync();
    }

    @Override
    public void seekTo(long msec) {
        // The millisecond value goes straight to the Wayne player with no clamping.
        this.player.seekTo(msec);
    }

    @Override
    public void setDisplay(@Nullable SurfaceHolder sh) {
        this.player.setDisplay(sh);
    }

    @Override
    public void setOnBufferingUpdateListener(@Nullable IMediaPlayer.OnBufferingUpdateListener listener) {
        // Set-style listener registration calls Wayne's add method; removal uses the matching
        // remove method above.
        this.player.addOnBufferingUpdateListener(listener);
    }

    @Override
    public void setOnCompletionListener(@Nullable IMediaPlayer.OnCompletionListener listener) {
        this.player.addOnCompletionListener(listener);
    }

    @Override
    public void setOnErrorListener(@Nullable IMediaPlayer.OnErrorListener listener) {
        this.player.addOnErrorListener(listener);
    }

    @Override
    public void setOnInfoListener(@Nullable IMediaPlayer.OnInfoListener listener) {
        this.player.addOnInfoListener(listener);
    }

    @Override
    public void setOnPreparedListener(@Nullable IMediaPlayer.OnPreparedListener listener) {
        this.player.addOnPreparedListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(@Nullable IMediaPlayer.OnSeekCompleteListener listener) {
        this.player.addOnSeekCompleteListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(@Nullable IMediaPlayer.OnVideoSizeChangedListener listener) {
        this.player.addOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setPlayerMute(boolean value) {
        this.player.setPlayerMute(value);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean previous) {
        this.player.setScreenOnWhilePlaying(previous);
    }

    @Override
    public void setSurface(@Nullable Surface surface) {
        // The Surface, SurfaceHolder and SurfaceTexture setters each pass their target through
        // unchanged, null included.
        this.player.setSurface(surface);
    }

    @Override
    public void setSurfaceTexture(@Nullable SurfaceTexture surfaceTexture) {
        this.player.setSurfaceTexture(surfaceTexture);
    }

    @Override
    public void setVideoScalingMode(int videoScalingMode) {
        this.player.setVideoScalingMode(videoScalingMode);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Left and right volumes pass through unchanged; setPlayerMute above is a separate switch.
        this.player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        this.player.start();
    }

    @Override
    public void stepFrame() {
        // Delegates single-frame stepping to the Wayne player.
        this.player.stepFrame();
    }

}
