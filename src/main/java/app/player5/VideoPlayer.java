/*
 * Drives a main ExoPlayer, whose video size rescales a TextureView, and a second ExoPlayer that
 * plays during a window of the main timeline. initialize builds both players and must come before
 * setSource, which prepares the main player. play, pause, seekTo and the main player's callbacks
 * all lead to notifyProgress. notifyProgress passes position and duration to every registered
 * PlayerListener, then calls syncSecondaryPlayer, which starts, seeks or holds the second player
 * from the main position. While playing, a Runnable on the main-thread Handler repeats this every
 * progressIntervalMs, sharing the seeking flag and the playbackState string with the other paths.
 */
package app.player5;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import androidx.core.content.FileProvider;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import app.context.AppContextHolder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.VideoSize;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.datasource.DataSource;

/**
 * Every method first consults PatchProxy and skips its own body when the call is reported handled;
 * getters instead return the proxy's value whenever it is not PatchProxyResult.class.
 */
public final class VideoPlayer {
    /**
     * Defaults are empty, so an implementer overrides only what it needs; each call goes to the
     * listeners in the order they were added.
     */
    public interface PlayerListener {
        default void onVideoAvailable(boolean available) {}
        default void onPlayingChanged(boolean playing) {}
        default void onProgress(long currentMs, long totalMs) {}
    }

    /**
     * Main player, built once by initialize; each public method checks it for null before using
     * it.
     */
    @Nullable
    public ExoPlayer player;
    /**
     * Last non-null path given to setSource, recorded even when that file did not exist.
     */
    @Nullable
    public String sourcePath;
    /**
     * View rescaled when the video size changes; release sets it to null, and nothing is scaled
     * while it is null.
     */
    @Nullable
    public TextureView textureView;
    /**
     * Assigned in initialize only in the same step that builds the main player.
     */
    public DataSource.Factory dataSourceFactory;
    /**
     * Most recent progressive source built by setSource.
     */
    public MediaSource mediaSource;
    /**
     * Set by seekTo and cleared when the main player reports ready. While it is set, ticks skip
     * their report, syncSecondaryPlayer does nothing, and a non-forced seekTo only reports its
     * target.
     */
    public boolean seeking;
    /**
     * Built in initialize with its own EndedStateListener; togglePlayPause and syncSecondaryPlayer
     * drive it.
     */
    @Nullable
    public ExoPlayer secondaryPlayer;
    // Position of the main player at which the secondary player starts
    public long secondaryStartMs;
    /**
     * While this is null, togglePlayPause and syncSecondaryPlayer leave the second player alone.
     */
    @Nullable
    public MediaItem secondaryMediaItem;
    /**
     * Length of the main-timeline window, starting at secondaryStartMs, during which the second
     * player may run.
     */
    public long secondaryDurationMs;
    public boolean secondaryEnabled;
    public float volume;
    @NotNull
    public Handler handler;
    /**
     * Delay between ticks; 30 ms gives about 33 progress reports per second.
     */
    public long progressIntervalMs;
    /**
     * Duplicates are allowed and each entry is called once per event. Because callbacks iterate
     * this ArrayList, adding a listener from inside a callback throws
     * ConcurrentModificationException.
     */
    @NotNull
    public ArrayList<PlayerListener> listeners;
    @NotNull
    public Runnable progressRunnable;
    // State of the secondary player: "idle", "playing", "pause" or "ended"
    @NotNull
    public String playbackState;

    /**
     * Sets defaults only; no player exists until initialize runs.
     */
    public VideoPlayer() {
        if (PatchProxy.applyVoid(this, VideoPlayer.class, "1")) {
            return;
        }
        this.volume = 0.5f;
        // Bound to the main looper, so ticks and the listener calls they make run on the main
        // thread whichever thread calls play.
        this.handler = new Handler(Looper.getMainLooper());
        this.progressIntervalMs = 30L;
        this.listeners = new ArrayList<>();
        // Each run reads position and duration and reports them unless a seek is pending. It then
        // posts itself again, so it repeats until stopProgressUpdates removes it.
        this.progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                VideoPlayer videoPlayer = VideoPlayer.this;
                Player player = videoPlayer.player;
                long currentPosition = player.getCurrentPosition();
                VideoPlayer videoPlayer2 = VideoPlayer.this;
                Player player2 = videoPlayer2.player;
                long duration = player2.getDuration();
                VideoPlayer videoPlayer3 = VideoPlayer.this;
                if (!videoPlayer3.seeking) {
                    videoPlayer3.notifyProgress(currentPosition, duration);
                }
                VideoPlayer videoPlayer4 = VideoPlayer.this;
                videoPlayer4.handler.postDelayed(this, videoPlayer4.progressIntervalMs);
            }
        };
        // Only togglePlayPause, syncSecondaryPlayer and EndedStateListener change this value
        // afterwards.
        this.playbackState = "idle";
    }

    /**
     * Removes every pending post of the tick, which ends its self-reposting loop; it has no effect
     * when none is pending.
     */
    public final void stopProgressUpdates() {
        if (PatchProxy.applyVoid(this, VideoPlayer.class, "24")) {
            return;
        }
        this.handler.removeCallbacks(this.progressRunnable);
    }

    /**
     * Tests the open interval (secondaryStartMs, secondaryStartMs + secondaryDurationMs). With
     * start 5000 and duration 3000, positions 5001 to 7999 give true, while 5000 and 8000 give
     * false. A null main player also gives false.
     */
    public final boolean isInSecondaryRange() {
        Object apply = PatchProxy.apply(this, VideoPlayer.class, "31");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Player player = this.player;
        if (player == null) {
            return false;
        }
        long currentPosition = player.getCurrentPosition();
        long start = this.secondaryStartMs;
        return currentPosition > start && currentPosition < start + this.secondaryDurationMs;
    }

    public final float getSecondaryVolume() {
        Object apply = PatchProxy.apply(this, VideoPlayer.class, "34");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).floatValue();
        }
        Player secondary = this.secondaryPlayer;
        // 0.5 matches the volume initialize sets when it builds the second player.
        return secondary != null ? secondary.getVolume() : 0.5f;
    }

    public final float getVolume() {
        Object apply = PatchProxy.apply(this, VideoPlayer.class, "13");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).floatValue();
        }
        Player player = this.player;
        // 0.5 is returned while no main player exists; it is also the volume setSource applies to
        // local-file sources.
        return player != null ? player.getVolume() : 0.5f;
    }

    /**
     * Pauses the main player and stops the ticks; the second player is not touched here.
     */
    public final void pause() {
        if (PatchProxy.applyVoid(this, VideoPlayer.class, "9")) {
            return;
        }
        Player player = this.player;
        if (player != null) {
            player.pause();
        }
        stopProgressUpdates();
    }

    /**
     * Starts the main player and restarts the ticks.
     */
    public final void play() {
        if (PatchProxy.applyVoid(this, VideoPlayer.class, "8")) {
            return;
        }
        Player player = this.player;
        if (player != null) {
            player.play();
        }
        // Restart the periodic progress updates
        if (!PatchProxy.applyVoid(this, VideoPlayer.class, "23")) {
            // Removing before posting keeps a single tick loop, so calling play twice does not
            // double the report rate. Nothing is posted without a main player.
            this.handler.removeCallbacks(this.progressRunnable);
            if (player != null) {
                this.handler.post(this.progressRunnable);
            }
        }
    }

    /**
     * The main player is toggled only in state 3 and left unchanged in any other state. The second
     * player is toggled separately, based on its own playing flag rather than on the main player's
     * new state.
     */
    public final void togglePlayPause() {
        if (PatchProxy.applyVoid(this, VideoPlayer.class, "16")) {
            return;
        }
        Player player = this.player;
        // 3: the player is ready
        if (player != null && player.getPlaybackState() == 3) {
            Player player2 = this.player;
            if (player2 != null && player2.isPlaying()) {
                pause();
            } else {
                play();
            }
        }
        // Toggle the secondary player as well
        if (!PatchProxy.applyVoid(this, VideoPlayer.class, "32") && this.secondaryMediaItem != null) {
            // A playing second player is paused. A stopped one starts only while the main position
            // is inside the window. playbackState follows each change, and syncSecondaryPlayer
            // skips its restart only when it reads "playing".
            Player secondary = this.secondaryPlayer;
            if (secondary != null && secondary.isPlaying()) {
                Player secondary2 = this.secondaryPlayer;
                if (secondary2 != null) {
                    secondary2.pause();
                }
                this.playbackState = "pause";
            } else if (isInSecondaryRange()) {
                Player secondary2 = this.secondaryPlayer;
                if (secondary2 != null) {
                    secondary2.play();
                }
                this.playbackState = "playing";
            }
        }
    }

    /**
     * Releases both players, drops the view reference and stops the ticks.
     */
    public final void release() {
        if (PatchProxy.applyVoid(this, VideoPlayer.class, "18")) {
            return;
        }
        ExoPlayer player = this.player;
        if (player != null) {
            player.release();
        }
        ExoPlayer secondary = this.secondaryPlayer;
        if (secondary != null) {
            secondary.release();
        }
        this.textureView = null;
        stopProgressUpdates();
    }

    /**
     * Runs after every progress report. It does nothing without a second media item, without a
     * main player, during a seek, or outside the window. Inside the window, a playing main player
     * starts the second one at offset current - secondaryStartMs, and a paused main player holds
     * it at that offset. Example: start 5000, main playing at 6200, state "pause": the second
     * player seeks to 1200, plays, and the state becomes "playing".
     */
    public final void syncSecondaryPlayer() {
        if (PatchProxy.applyVoid(this, VideoPlayer.class, "30")) {
            return;
        }
        if (this.secondaryMediaItem == null) {
            return;
        }
        Player player = this.player;
        if (player == null) {
            return;
        }
        if (this.seeking) {
            return;
        }
        long currentPosition = player.getCurrentPosition();
        if (isInSecondaryRange()) {
            if (player.isPlaying()) {
                // This check prevents a re-seek on every 30 ms tick once the second player runs;
                // after that start, this method does not re-align the two players.
                if (Intrinsics.areEqual(this.playbackState, "playing")) {
                    return;
                }
                Player secondary = this.secondaryPlayer;
                if (secondary != null) {
                    secondary.seekTo(currentPosition - this.secondaryStartMs);
                }
                Player secondary2 = this.secondaryPlayer;
                if (secondary2 != null) {
                    secondary2.play();
                }
                this.playbackState = "playing";
            } else {
                // Each report while the main player is paused moves the second player to the
                // matching offset without starting it; playbackState is left as it was.
                Player secondary = this.secondaryPlayer;
                if (secondary != null) {
                    secondary.setPlayWhenReady(false);
                }
                Player secondary2 = this.secondaryPlayer;
                if (secondary2 != null) {
                    secondary2.seekTo(currentPosition - this.secondaryStartMs);
                }
            }
        }
    }

    public final void addListener(@NotNull PlayerListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, VideoPlayer.class, "25")) {
            return;
        }
        this.listeners.add(listener);
    }

    /**
     * Does nothing before initialize builds the second player, and the value is not stored.
     */
    public final void setSecondaryVolume(float volume) {
        if (PatchProxy.applyVoidFloat(VideoPlayer.class, "33", this, volume)) {
            return;
        }
        Player secondary = this.secondaryPlayer;
        if (secondary != null) {
            secondary.setVolume(volume);
        }
    }

    /**
     * Only turns looping on; false leaves the repeat mode as it was. Each loop back to the start
     * arrives as a position discontinuity and is reported through notifyProgress.
     */
    public final void setLooping(boolean looping) {
        if (PatchProxy.applyVoidBoolean(VideoPlayer.class, "17", this, looping)) {
            return;
        }
        if (looping) {
            Player player = this.player;
            if (player != null) {
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
            }
        }
    }

    /**
     * Affects the main player only and does nothing before initialize.
     */
    public final void setVolume(float volume) {
        if (PatchProxy.applyVoidFloat(VideoPlayer.class, "12", this, volume)) {
            return;
        }
        Player player = this.player;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * A null sourcePath streams videoUrl through dataSourceFactory, so initialize must run first.
     * A non-null path is recorded even when the file is missing; then no new source is set, but
     * prepare() is still called.
     */
    public final void setSource(@NotNull String videoUrl, @Nullable String sourcePath) {
        if (PatchProxy.applyVoidTwoRefs(videoUrl, sourcePath, this, VideoPlayer.class, "3")) {
            return;
        }
        // Streaming branch: the URL goes directly into a progressive source, replacing any earlier
        // one.
        if (sourcePath == null) {
            DataSource.Factory factory = this.dataSourceFactory;
            ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(videoUrl));
            this.mediaSource = source;
            ExoPlayer player = this.player;
            if (player != null) {
                player.setMediaSource(source);
            }
        } else {
            this.sourcePath = sourcePath;
            File file = new File(sourcePath);
            // Local-file branch. The file is exposed through a FileProvider whose authority is the
            // package name plus ".fileprovider", so that provider must be declared for the app.
            // getUriForFile throws IllegalArgumentException for a file outside its configured
            // paths.
            if (file.exists()) {
                Uri uri = FileProvider.getUriForFile(AppContextHolder.getContext(), AppContextHolder.appContext.getPackageName() + ".fileprovider", file);
                DataSource.Factory factory = this.dataSourceFactory;
                ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
                this.mediaSource = source;
                ExoPlayer player = this.player;
                if (player != null) {
                    player.setMediaSource(source);
                }
                Player player2 = this.player;
                if (player2 != null) {
                    // Only local-file sources reset the main volume to 0.5; streamed sources keep
                    // the current volume.
                    player2.setVolume(0.5f);
                }
            }
        }
        Player player = this.player;
        if (player != null) {
            player.prepare();
        }
    }

    /**
     * Players are built only when their field is null, so repeated calls reuse them. However, each
     * call passes a new listener to addListener on both players, and events are then handled once per call.
     */
    public final void initialize(@NotNull Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, VideoPlayer.class, "2")) {
            return;
        }
        // Both players share these attributes.
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        attributesBuilder.setUsage(1);
        attributesBuilder.setContentType(3);
        AudioAttributes audioAttributes = attributesBuilder.build();
        if (!PatchProxy.applyVoidTwoRefs(context, audioAttributes, this, VideoPlayer.class, "28")) {
            if (this.secondaryPlayer == null) {
                ExoPlayer.Builder secondaryBuilder = new ExoPlayer.Builder(context);
                // false means this player neither requests nor reacts to audio focus on its own.
                secondaryBuilder.setAudioAttributes(audioAttributes, false);
                this.secondaryPlayer = secondaryBuilder.build();
                this.secondaryPlayer.setVolume(0.5f);
            }
            Player secondary = this.secondaryPlayer;
            if (secondary != null) {
                secondary.addListener(new EndedStateListener(this));
            }
        }
        if (this.player == null) {
            DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
            // Minimum and maximum buffer at Integer.MAX_VALUE keep the main player loading as far
            // ahead as it can. The two zero thresholds let playback start or resume as soon as any
            // data is buffered.
            loadControlBuilder.setBufferDurationsMs(Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0);
            DefaultLoadControl loadControl = loadControlBuilder.build();
            // Created only alongside the main player, so later setSource calls use the context
            // from the call that built it.
            this.dataSourceFactory = new androidx.media3.datasource.DefaultDataSource.Factory(context);
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
            playerBuilder.setLoadControl(loadControl);
            playerBuilder.setAudioAttributes(audioAttributes, false);
            this.player = playerBuilder.build();
        }
        Player player = this.player;
        if (player != null) {
            // Turns main-player events into PlayerListener calls and progress reports.
            player.addListener(new Player.Listener() {
                @Override
                public void onTracksChanged(@NotNull Tracks tracks) {
                    if (PatchProxy.applyVoidOneRefs(tracks, this, getClass(), "3")) {
                        return;
                    }
                    Player.Listener.super.onTracksChanged(tracks);
                    // Becomes true as soon as one track group has type 1 and stays false when
                    // there are no groups. Every listener receives the value on each track change.
                    boolean available = false;
                    Iterator it = tracks.getGroups().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (((Tracks.Group) it.next()).getType() == 1) {
                            available = true;
                            break;
                        }
                    }
                    Iterator<PlayerListener> it2 = VideoPlayer.this.listeners.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        ((PlayerListener) next).onVideoAvailable(available);
                    }
                }

                @Override
                public void onIsPlayingChanged(final boolean isPlaying) {
                    if (PatchProxy.applyVoidBoolean(getClass(), "2", this, isPlaying)) {
                        return;
                    }
                    Player.Listener.super.onIsPlayingChanged(isPlaying);
                    final VideoPlayer videoPlayer = VideoPlayer.this;
                    if (!PatchProxy.applyVoidBoolean(VideoPlayer.class, "27", videoPlayer, isPlaying)) {
                        // Forwarded unchanged; these changes neither start nor stop the ticks,
                        // which only play and pause do.
                        Iterator<PlayerListener> it = videoPlayer.listeners.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            ((PlayerListener) next).onPlayingChanged(isPlaying);
                        }
                    }
                }

                @Override
                public void onPlaybackStateChanged(final int state) {
                    if (PatchProxy.applyVoidInt(getClass(), "4", this, state)) {
                        return;
                    }
                    Player.Listener.super.onPlaybackStateChanged(state);
                    // 4: playback ended
                    if (state == 4) {
                        // At the end, the duration is reported as both position and total, for
                        // example 60000 of 60000. With no main player, both values are 0.
                        VideoPlayer videoPlayer = VideoPlayer.this;
                        Player player = videoPlayer.player;
                        long duration = player != null ? player.getDuration() : 0L;
                        Player player2 = VideoPlayer.this.player;
                        videoPlayer.notifyProgress(duration, player2 != null ? player2.getDuration() : 0L);
                    }
                    // 3: ready, a pending seek has completed
                    if (state == 3) {
                        // A ready state that ends a seek is not reported, since seekTo already
                        // reported the target. The flag is cleared either way, which ends the seek
                        // and lets ticks report again.
                        VideoPlayer videoPlayer2 = VideoPlayer.this;
                        if (!videoPlayer2.seeking) {
                            Player player3 = videoPlayer2.player;
                            long currentPosition = player3 != null ? player3.getCurrentPosition() : 0L;
                            Player player4 = VideoPlayer.this.player;
                            videoPlayer2.notifyProgress(currentPosition, player4 != null ? player4.getDuration() : 0L);
                        }
                        VideoPlayer.this.seeking = false;
                    }
                }

                @Override
                public void onVideoSizeChanged(@NotNull VideoSize videoSize) {
                    if (PatchProxy.applyVoidOneRefs(videoSize, this, getClass(), "5")) {
                        return;
                    }
                    Player.Listener.super.onVideoSizeChanged(videoSize);
                    final int width = videoSize.width;
                    final int height = videoSize.height;
                    final VideoPlayer videoPlayer = VideoPlayer.this;
                    final TextureView textureView = videoPlayer.textureView;
                    if (textureView != null) {
                        // Scale the view so the video keeps its aspect ratio
                        if (!PatchProxy.applyVoidObjectIntInt(VideoPlayer.class, "19", videoPlayer, textureView, width, height) && width != 0 && height != 0) {
                            // The video's aspect ratio is compared with the view's measured ratio,
                            // and one axis is shrunk so the picture fits without stretching. A
                            // 1920x1080 video in a 1080x1080 view gives 1.78 > 1, so scaleY = 1080
                            // / 1.78 / 1080 ≈ 0.5625, about 608 px tall. A 1080x1920 video gives
                            // scaleX = 0.5625 * 1080 / 1080 = 0.5625. Zero video sizes are skipped
                            // to avoid division by zero.
                            int measuredWidth = textureView.getMeasuredWidth();
                            int measuredHeight = textureView.getMeasuredHeight();
                            float f = width;
                            float f2 = height;
                            float f3 = f / f2;
                            float f4 = measuredWidth;
                            float f5 = measuredHeight;
                            if (f3 > f4 / f5) {
                                textureView.setScaleY(f4 / f3 / f5);
                            } else {
                                textureView.setScaleX((f3 * f5) / f4);
                            }
                            textureView.invalidate();
                        }
                    }
                }

                @Override
                public void onPositionDiscontinuity(@NotNull final Player.PositionInfo oldPosition, @NotNull final Player.PositionInfo newPosition, final int reason) {
                    if (PatchProxy.applyVoidObjectObjectInt(getClass(), "1", this, oldPosition, newPosition, reason)) {
                        return;
                    }
                    Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                    VideoPlayer videoPlayer = VideoPlayer.this;
                    // Seeks, loops and other jumps report the new position at once, without
                    // waiting for the next tick.
                    long position = newPosition.positionMs;
                    Player player = videoPlayer.player;
                    videoPlayer.notifyProgress(position, player != null ? player.getDuration() : 0L);
                }
            });
        }
    }

    /**
     * Reports to each listener in order, then lets syncSecondaryPlayer react. The second player is
     * therefore checked on every tick, seek, end, ready state and discontinuity.
     */
    public final void notifyProgress(long currentMs, long totalMs) {
        if (PatchProxy.applyVoidLongLong(VideoPlayer.class, "26", this, currentMs, totalMs)) {
            return;
        }
        Iterator<PlayerListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ((PlayerListener) next).onProgress(currentMs, totalMs);
        }
        syncSecondaryPlayer();
    }

    /**
     * Reports the target at once, so listeners move before the seek finishes. Nothing is reported
     * or sought while the main player is in state 1.
     */
    public final void seekTo(long positionMs, boolean force) {
        if (PatchProxy.isSupport(VideoPlayer.class) && PatchProxy.applyVoidTwoRefs(positionMs, force, this, VideoPlayer.class, "14")) {
            return;
        }
        Player player = this.player;
        // 1: the player is idle
        if (player != null && player.getPlaybackState() == 1) {
            return;
        }
        Player player2 = this.player;
        notifyProgress(positionMs, player2 != null ? player2.getDuration() : 0L);
        // During a pending seek, a non-forced call only reports. Example: seekTo(5000, false)
        // seeks; seekTo(6000, false) before the ready state only reports 6000; seekTo(7000, true)
        // seeks to 7000.
        if (this.seeking && !force) {
            return;
        }
        // Set before the seek so the ready callback skips its report and syncSecondaryPlayer
        // waits.
        this.seeking = true;
        Player player3 = this.player;
        if (player3 != null) {
            player3.seekTo(positionMs);
        }
    }

    public static void seekTo$default(VideoPlayer videoPlayer, long positionMs, boolean force, int mask, Object marker) {
        if (PatchProxy.isSupport(VideoPlayer.class) && PatchProxy.applyVoid(new Object[]{videoPlayer, Long.valueOf(positionMs),
                Boolean.valueOf(force), Integer.valueOf(mask), null}, null, VideoPlayer.class, "15")) {
            return;
        }
        // Bit value 2 in mask means force was not given, so false is used: mask 2 gives seekTo(p,
        // false), while mask 0 keeps the passed force.
        videoPlayer.seekTo(positionMs, (mask & 2) != 0 ? false : force);
    }

    public static void setSource$default(VideoPlayer videoPlayer, String videoUrl, String sourcePath, int mask, Object marker) {
        if (PatchProxy.isSupport(VideoPlayer.class)
                && PatchProxy.applyVoid(new Object[]{videoPlayer, videoUrl, null, Integer.valueOf(mask), null}, null, VideoPlayer.class, "4")) {
            return;
        }
        // sourcePath is always passed as null here, so this streams videoUrl through
        // dataSourceFactory.
        videoPlayer.setSource(videoUrl, null);
    }
}
