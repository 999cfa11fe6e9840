/*
 * Wraps the editing SDK's preview player behind the album's VideoPlayerController. It forwards
 * play, pause, seek and loop calls to the player, and relays the player's callbacks to the
 * registered PlayerEventListeners. createView must run first, because initialize and release both
 * use the texture view it makes. initialize builds a session and player, binds the player to that
 * view, pushes any cached project into it and starts perf and QoS reporting. release reverses
 * those steps after reporting stats. While a player exists the project lives on it, and otherwise
 * in mCachedProject. Media loading runs on a blocking IO scheduler and delivers its result on the
 * main scheduler.
 */
package com.velbeno.gifshow.album.widget.preview;

import util.ArrayUtils;
import util.MainThreadRunner;
import util.StringUtils2;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.video.norsatra2.NorsaTra2InternalErrorException;
import com.kwai.video.editorsdk2.NorsaTra2Utils;
import com.kwai.video.editorsdk2.PreviewEventListenerV2;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.PreviewPlayerDetailedStats;
import com.kwai.video.editorsdk2.PreviewPlayerInitParamsBuilder;
import com.kwai.video.norsatra2.PreviewTextureView;
import com.kwai.video.norsatra2.RenderPosDetail;
import com.kwai.video.norsatra2.ThumbnailGenerator;
import com.kwai.video.editorsdk2.ThumbnailStatsInfo;
import com.kwai.video.norsatra2.VideoEditorSession;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.minecraft.model.EditorSdk2UtilsV2;
import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;

import albumsdk.AlbumEventTracker;
import app.util3.AppEnv;
import checks.Checks;
import app.startup2.LogOptFlag;
import app.media.MediaItem;
import app.livephoto.preview.LivePhotoLoader;
import app.livephoto.preview.SdkVideoLoader;
import app.livephoto.preview.VideoReadyCallback;
import app.livephoto.preview.VideoReadyConsumer;
import previewsize.PreviewSizeUtils;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class SdkVideoPlayerController extends VideoPlayerController {

    /**
     * Passed as the final argument when getThumbnailGenerator creates the thumbnail generator.
     */
    private static final int MAX_INTERNAL_TRACKS = 10000000;
    /**
     * Applied through setAVSync only inside initialize, so changing it afterwards does not affect
     * a player that already exists.
     */
    public boolean avSyncEnabled = true;


    public static final String TAG = "KsAlbumVideoSDKPlayerController";
   
    /**
     * The pending flag makes only the first onSlideShowReady count the latch down. The latch
     * starts at 1, so anything waiting on it is released by that first ready event.
     */
    public boolean slideShowPending = true;
    public CountDownLatch slideShowLatch = new CountDownLatch(1);
    /**
     * Copied into every stat package this class builds, and emptyIfNull turns a null value into an
     * empty id.
     */
    public String statsSessionId = "";


    /**
     * Returns the cached display duration when it is positive. Otherwise it computes the duration
     * from the current project on each call without storing it; only the player callbacks store
     * it.
     */
    public double getDisplayDuration() {
        if (mDisplayDuration > 0) {
            return mDisplayDuration;
        }
        return getProject() != null ? EditorSdk2UtilsV2.getDisplayDuration(getProject()) : 0;
    }

    /**
     * Resolves the project in this order: the player's project, then mCachedProject, then a new
     * empty project that becomes the cached one. So before initialize, the first call creates an
     * empty project, and later calls return that same instance.
     */
    public EditorSdk2V2.VideoEditorProject getProject() {
        EditorSdk2V2.VideoEditorProject proj;
        return (mPreviewPlayer != null && (proj = mPreviewPlayer.mProject) != null) ? proj : mCachedProject == null ? (mCachedProject = new EditorSdk2V2.VideoEditorProject()) : mCachedProject;
    }

    /**
     * A value of -1, or any value not above zero, means unknown. sendChangeToPlayer and
     * setProjectAndUpdate(update=true) reset it to -1. onLoadedData and
     * onTimeUpdateWithRenderPosDetail fill it in from the player's project.
     */
    public double mDisplayDuration = -1;

    /**
     * Decides whether release frees the player or only detaches the listener and stops QoS on it;
     * initialize sets it back to true.
     */
    public boolean ownsPlayer = true;

    /**
     * Chooses the 1080p limitation only when the tracker's maximum video height is exactly 1080;
     * any other value, such as 2160 or 720, gives 720p. Here the field is only printed in the
     * onLoadedData log.
     */
    public SdkVideoPlayerController(KsAlbumVideoPlayerView view) {
        super(view);
        sizeLimitation = AlbumEventTracker.INSTANCE.getVideoPlayer().getMaxVideoHeight() == 1080
                ? NorsaTra2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_1080P
                : NorsaTra2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P;
    }

    /**
     * Starts with a fresh session and no shared player; it throws if the SDK fails to create the
     * player, and it needs createView to have run.
     */
    @Override
    public void prepare() throws Exception {
        initialize(null, null);
    }

    public int getPage() {
        return page;
    }

    /**
     * Calls the player only when it is not already playing, so repeated calls do not reach the
     * player again; it does nothing before initialize or after release.
     */
    @Override
    public void play() {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug(TAG, "call play() " + this);
        }
        if (mPreviewPlayer != null && (!mPreviewPlayer.isPlaying())) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug(TAG, "player play " + mPreviewPlayer);
            }
            mPreviewPlayer.play();
        }
    }

    /**
     * Collects at most two stat maps into a list stored under "preview_stats" and writes it to
     * editorMeta as Gson JSON. Player stats come first, tagged with the board platform. Thumbnail
     * stats follow, and the generator is preferred over the custom provider. With no player and no
     * thumbnail source, editorMeta is {"preview_stats":[]}.
     */
    public final ClientStat.NorsaTraPreviewPlayerStats buildPlayerStats() {
        ClientStat.NorsaTraPreviewPlayerStats playerStats = new ClientStat.NorsaTraPreviewPlayerStats();
        Map<String, Object> map = new HashMap<>();
        List<Object> previewStatsMaps = new ArrayList<>();
        if (mPreviewPlayer != null) {
            PreviewPlayerDetailedStats stats = mPreviewPlayer.consumeDetailedStats();
            if (stats != null) {
                Map<String, Object> statsAsMap = stats.serializeToMap();
                NorsaTra2Utils.insertBoardPlatformIntoPreviewStatsMap(statsAsMap, SystemUtil.getBoardPlatform());
                previewStatsMaps.add(statsAsMap);
            }
        }

        ThumbnailStatsInfo thumbStatsInfo;
        if (mThumbnailGenerator != null) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug(TAG, "buildThumbnailStatsInfo: using mThumbnailGenerator");
            }
            thumbStatsInfo = mThumbnailGenerator.getThumbnailDetailedStats();
        } else if (mThumbnailStatsProvider != null) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug(TAG, "buildThumbnailStatsInfo: using mCustomThumbnailStatsProvider");
            }
            thumbStatsInfo = mThumbnailStatsProvider.getThumbnailStats();
        } else {
            thumbStatsInfo = null;
        }
        if (thumbStatsInfo != null) {
            previewStatsMaps.add(thumbStatsInfo.serializeToMap());
        }
        map.put("preview_stats", previewStatsMaps);
        playerStats.editorMeta = AppEnv.getGson().toJson(map);
        return playerStats;
    }

    /**
     * Lazily creates the generator while holding this object's lock, so concurrent callers share
     * one instance. It returns null while no player exists. The per-frame duration is 1/fps, so 30
     * fps gives about 0.0333 s. A zero fps is reported to the crash handler and replaced by 24,
     * giving about 0.0417 s instead of an infinite value. The new generator receives the project
     * right away, with AE effects ignored.
     */
    public ThumbnailGenerator getThumbnailGenerator() {
        synchronized (this) {
            if (mThumbnailGenerator == null) {
                if (mPreviewPlayer != null) {
                    double fps = EditorSdk2UtilsV2.getComputedFps(getProject());
                    if (fps == 0) {
                        KLogger.error(TAG, "project wrong= project fps : 0 " + getProject());
                        AlbumEventTracker.INSTANCE.getCrashHandler().onException(new ProjectException("project wrong= project fps : 0"));
                        fps = 24;
                    }
                    double fixedDuration = 1.0 / fps;
                    Checks.checkNotNull(mVideoEditorSession, "initialize() should be called first");
                    mThumbnailGenerator = mVideoEditorSession.createThumbnailGenerator(AlbumEventTracker.INSTANCE.getContext(), fixedDuration, getThumbnailWidth(),
                            getThumbnailHeight(), MAX_INTERNAL_TRACKS);
                    setThumbnailProject(true);
                }
            }
        }
        return mThumbnailGenerator;
    }

    /**
     * Only passed to the crash handler as a report; it is never thrown in this class.
     */
    public static class ProjectException extends Throwable{
        public ProjectException(String message) {
            super(message);
        }
    }

    /**
     * The preview width of the current project; the fallback of 1 applies only if getProject
     * yields null.
     */
    public int getThumbnailWidth() {
        return getProject() != null ? PreviewSizeUtils.getPreviewWidth(getProject()) : 1;
    }

    public int getThumbnailHeight() {
        return getProject() != null ? PreviewSizeUtils.getPreviewHeight(getProject()) : 1;
    }

    /**
     * Same package shape as the one onError reports, but without errorStats; release uses it when
     * the player has render and decoder stats.
     */
    public final ClientStat.StatPackage buildStatPackage() {
        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        statPackage.norsaTraStatEvent = new ClientStat.NorsaTraStatEvent();
        statPackage.norsaTraStatEvent.previewPlayerStats = buildPlayerStats();
        statPackage.norsaTraStatEvent.urlPackage = new ClientEvent.UrlPackage();
        statPackage.norsaTraStatEvent.urlPackage.page = getPage();
        statPackage.norsaTraStatEvent.statsSessionId = StringUtils2.emptyIfNull(statsSessionId);
        return statPackage;
    }

    /**
     * Falls back to 1e-05 rather than zero when no project is available.
     */
    @Override
    public double getDuration() {
        return getProject() != null ? EditorSdk2UtilsV2.getComputedDuration(getProject()) : 1e-05;
    }

    @Override
    public boolean isPlaying() {
        return mPreviewPlayer != null && mPreviewPlayer.isPlaying();
    }


    /**
     * Also true before initialize, since the player field is only set there.
     */
    @Override
    public boolean isReleased() {
        return mPreviewPlayer == null;
    }

    /**
     * Order matters here. The shared player is swapped back first, and then, under the lock, stats
     * are read and reported while the player is still alive. The view is paused and unbound, the
     * project is saved into mCachedProject, and the player is released or detached. The thumbnail
     * generator and the session are released last, outside the lock, whether or not a player was
     * present.
     */
    @Override
    public void release() {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug(TAG, "call release() " + this);
        }
        long startTime = System.currentTimeMillis();

        // Take the shared player back before releasing
        if(ownsPlayer && sharedPlayer != null){
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug(TAG, "restore sharing player before release " + sharedPlayer);
            }
            // From here on, the rest of release acts on the shared player in place of the current
            // mPreviewPlayer reference.
            mPreviewPlayer = sharedPlayer;
            sharedPlayer = null;
        }

        synchronized (this) {
            KLogger.info(TAG, "call stop() " + this);
            if (mPreviewPlayer != null) {
                KLogger.info(TAG, "do stop() " + this);
                long stopPlayerStartTime = System.currentTimeMillis();

                // Report stats only when the player has render and decoder stats
                if (mPreviewPlayer != null) {
                    PreviewPlayerDetailedStats stats = mPreviewPlayer.getDetailedStats();
                    // Reports only when stats exist and both the render and the decoder lists are
                    // non-empty; otherwise nothing is sent.
                    boolean isStopped = (stats == null || stats.getRenderStats().isEmpty() || stats.getDecoderStats().isEmpty());

                    if (!isStopped) {
                        ClientStat.StatPackage statPackage = buildStatPackage();
                        AlbumEventTracker.INSTANCE.getLogger().reportStatPackage(statPackage);
                    }
                }

                pauseView();
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug(TAG, "stop() until onPause cost=" + MainThreadRunner.elapsedSince(stopPlayerStartTime));
                }
                textureView.setPreviewPlayer(null);

                // Keeping the project lets getProject still return it after release, and lets a
                // later initialize push it into a new player.
                mCachedProject = mPreviewPlayer.mProject;
                if (ownsPlayer) {
                    KLogger.info(TAG, "stop(), release own player " + mPreviewPlayer);
                    mPreviewPlayer.setPreviewEventListener(null);
                    if (LogOptFlag.logOptFlag != 0) {
                        KLogger.debug(TAG, "stop() until setPreviewEventListener cost=" + MainThreadRunner.elapsedSince(stopPlayerStartTime));
                    }
                    // Must run before mPreviewPlayer.release() and before the field is nulled,
                    // because stopPlayerQos dereferences the player.
                    stopPlayerQos();
                    mPreviewPlayer.release();
                    if (LogOptFlag.logOptFlag != 0) {
                        KLogger.debug(TAG, "stop() until release cost=" + MainThreadRunner.elapsedSince(stopPlayerStartTime));
                    }
                } else {
                    KLogger.info(TAG, "stop(), pause shared player " + mPreviewPlayer);
                    mPreviewPlayer.setPreviewEventListener(null);
                    if (LogOptFlag.logOptFlag != 0) {
                        KLogger.debug(TAG, "stop() until setPreviewEventListener cost=" + MainThreadRunner.elapsedSince(stopPlayerStartTime));
                    }
                    stopPlayerQos();
                }
                // Once this is null, isReleased turns true and play, pause, seekTo and setLoop
                // stop reaching a player.
                mPreviewPlayer = null;
            }
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug(TAG, "release() until stop cost=" + MainThreadRunner.elapsedSince(startTime));
        }

        if (mThumbnailGenerator != null) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug(TAG, "call releaseThumbnailGenerator() " + this);
            }
            mThumbnailGenerator.release();
            mThumbnailGenerator = null;
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug(TAG, "release() until releaseThumbnailGenerator cost=" + MainThreadRunner.elapsedSince(startTime));
        }
        mThumbnailStatsProvider = null;
        // The field keeps the released session; a later prepare still works because it passes a
        // null session, so initialize builds a new one.
        if (mVideoEditorSession != null) {
            mVideoEditorSession.release();
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug(TAG, "release() cost=" + MainThreadRunner.elapsedSince(startTime));
        }
    }

    /**
     * Runs LivePhotoLoader on the blocking IO scheduler and delivers its result on the main
     * scheduler to VideoReadyCallback, which gets onUpdate. Errors go to onError. Disposing the
     * returned handle cancels the pipeline.
     */
    @Override
    public Disposable subscribePreload(MediaItem media, Runnable preInit, Runnable onUpdate, Consumer<? super Throwable> onError) {
        return Single.create(new LivePhotoLoader(this, preInit, media))
                .subscribeOn(AlbumEventTracker.INSTANCE.getSchedulers().getBlockingIoScheduler())
                .observeOn(AlbumEventTracker.INSTANCE.getSchedulers().getMainScheduler())
                .subscribe(new VideoReadyCallback(this, onUpdate), onError);
    }

    /**
     * Same pipeline as subscribePreload, but it uses SdkVideoLoader and hands the result to
     * VideoReadyConsumer.
     */
    @Override
    public Disposable subscribeLoad(MediaItem media, Runnable preInit, Runnable onUpdate, Consumer<? super Throwable> onError) {
        return Single.create(new SdkVideoLoader(this, preInit, media))
                .subscribeOn(AlbumEventTracker.INSTANCE.getSchedulers().getBlockingIoScheduler())
                .observeOn(AlbumEventTracker.INSTANCE.getSchedulers().getMainScheduler())
                .subscribe(new VideoReadyConsumer(this, onUpdate), onError);
    }

    /**
     * Returns null without a player. Otherwise it joins the player's debug text and the path of
     * the track asset at the current time with a newline, and uses an empty path when no asset
     * covers that time.
     */
    @Override
    public String getDebugInfo(){
        if(mPreviewPlayer == null){
            return null;
        }
        EditorSdk2V2.TrackAsset trackAsset = EditorSdk2UtilsV2.getCurrentTrackAsset(mPreviewPlayer.mProject, mPreviewPlayer.getCurrentTime());
        String uri = trackAsset != null ? trackAsset.assetPath() : "";
        return String.format(Locale.US, "%s\n%s", mPreviewPlayer.getDebugInfo(), uri);
    }

    /**
     * The base class is updated first; initialize reads the inherited loop field, so the flag also
     * reaches players created later.
     */
    @Override
    public void setLoop(boolean looping) {
        super.setLoop(looping);
        if (mPreviewPlayer != null) {
            mPreviewPlayer.setLoop(looping);
        }
    }

    /**
     * The time is in seconds and is passed straight to the player; the call is ignored when no
     * player exists.
     */
    @Override
    public void seekTo(double second) {
        if (mPreviewPlayer == null) return;
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug(TAG, "seekTo :" + second);
        }
        mPreviewPlayer.seek(second);
    }

    /**
     * Resumes the texture view first and then re-registers the event listener; without a player,
     * only the view resumes.
     */
    @Override
    public void resume() {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug(TAG, "onResume TextureView " + this);
        }
        textureView.onResume();
        if (mPreviewPlayer != null) {
            mPreviewPlayer.setPreviewEventListener(mPlayerEventListener);
        }
    }

    /**
     * Pauses only the texture view, not playback; release calls it before unbinding the player
     * from the view.
     */
    @Override
    public void pauseView() {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug(TAG, "onPause TextureView " + this);
        }
        textureView.onPause();
    }

    /**
     * Calls the player only while it is playing, so pausing an already paused or released
     * controller does nothing.
     */
    @Override
    public void pause() {
        if(mPreviewPlayer != null && mPreviewPlayer.isPlaying()){
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug(TAG, "player pause " + mPreviewPlayer);
            }
            mPreviewPlayer.pause();
        }
    }

    /**
     * Each call replaces textureView with a new view. initialize binds the player to whichever
     * view was created last.
     */
    @Override
    public View createView(ViewGroup parent) {
        this.textureView = new PreviewTextureView(parent.getContext());
        return textureView;
    }

    /**
     * Fans the SDK's player callbacks out to every registered listener. Along the way it fills
     * mDisplayDuration, releases the slide-show latch and reports errors; callbacks with empty
     * bodies are not forwarded.
     */
    public final PreviewEventListenerV2 mPlayerEventListener = new PreviewEventListenerV2() {
        @Override
        public void onLoadedData(PreviewPlayer previewPlayer) {
            // The logged export size uses the raw computed width for a single-image project, and
            // otherwise a width limited to 720p, whatever sizeLimitation holds. The height is
            // built the same way further down.
            String message = "player onLoadedData previewComputedWidth:" + PreviewSizeUtils.getPreviewWidth(getProject())
                    + ",previewComputedHeight:" + PreviewSizeUtils.getPreviewHeight(getProject())
                    + ",exportComputedWidth:";
            EditorSdk2V2.VideoEditorProject widthProject = getProject();
            message += (EditorSdk2UtilsV2.isSingleImageProject(widthProject)
                    ? EditorSdk2UtilsV2.getComputedWidth(widthProject)
                    : EditorSdk2UtilsV2.getLimitedWidth(EditorSdk2UtilsV2.getComputedWidth(widthProject),
                            EditorSdk2UtilsV2.getComputedHeight(widthProject),
                            NorsaTra2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P))
                    + ",exportComputedHeight:";
            EditorSdk2V2.VideoEditorProject heightProject = getProject();
            KLogger.info(TAG, message
                    + (EditorSdk2UtilsV2.isSingleImageProject(heightProject)
                    ? EditorSdk2UtilsV2.getComputedHeight(heightProject)
                    : EditorSdk2UtilsV2.getLimitedHeight(EditorSdk2UtilsV2.getComputedWidth(heightProject),
                            EditorSdk2UtilsV2.getComputedHeight(heightProject),
                            NorsaTra2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P))
                    + ",limitation:" + sizeLimitation);
            // Any exception while computing the duration goes to the crash handler and leaves the
            // previous value in place; listeners are notified either way.
            final EditorSdk2V2.VideoEditorProject playerProject = previewPlayer.mProject;
            if (playerProject != null) {
                try {
                    mDisplayDuration = EditorSdk2UtilsV2.getDisplayDuration(playerProject);
                } catch (Exception e) {
                    AlbumEventTracker.INSTANCE.getCrashHandler().onException(e);
                }
            }
            for (PlayerEventListener listener : listeners.values()) {
                listener.onLoadedData();
            }
        }

        @Override
        public void onPlaying(PreviewPlayer previewPlayer) {

        }

        @Override
        public void onPlay(PreviewPlayer previewPlayer) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug(TAG, "player onPlay " + SdkVideoPlayerController.this);
            }
            for (PlayerEventListener listener : listeners.values()) {
                listener.onPlay();
            }
        }

        @Override
        public void onPause(PreviewPlayer previewPlayer) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug(TAG, "player onPause " + SdkVideoPlayerController.this);
            }
            for (PlayerEventListener listener : listeners.values()) {
                listener.onPause();
            }
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double v) {
            for (PlayerEventListener listener : listeners.values()) {
                listener.onTimeUpdate(v);
            }
        }

        // Only fills the duration while it is still unknown, so once it is positive the per-update
        // cost is a single comparison. Only ArrayIndexOutOfBoundsException is caught here.
        @Override
        public void onTimeUpdateWithRenderPosDetail(PreviewPlayer player, RenderPosDetail detail) {
            EditorSdk2V2.VideoEditorProject playerProject = player.mProject;
            if (playerProject != null) {
                // Display duration is still unknown until the first update
                if (mDisplayDuration <= 0) {
                    try {
                        mDisplayDuration = EditorSdk2UtilsV2.getDisplayDuration(playerProject);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        AlbumEventTracker.INSTANCE.getCrashHandler().onException(e);
                    }
                }
            }
        }


        @Override
        public void onAnimatedSubAssetsRender(PreviewPlayer previewPlayer, double v, EditorSdk2.AnimatedSubAssetRenderData[] animatedSubAssetRenderData) {

        }

        // Forwards only the preview timestamp; the bound frame numbers are used just for the debug
        // log.
        @Override
        public void onFrameRender(PreviewPlayer player, double previewPts, long[] bindFrameNumbers) {
            for (PlayerEventListener listener : listeners.values()) {
                listener.onFrameRender(previewPts);
            }
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug(TAG, "onFrameRender() called with: previewPlayer = [" + player + "], v = [" + previewPts + "], longs = [" + Arrays.toString(bindFrameNumbers) + "]");
            }
        }

        @Override
        public void onSlideShowReady(PreviewPlayer previewPlayer) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug(TAG,"player onSlideShowReady " + SdkVideoPlayerController.this);
            }
            // Clearing the flag before the countdown means later ready events, for example after a
            // project update, do not touch the latch again.
            if(slideShowPending){
                slideShowPending = false;
                if (slideShowLatch != null
                        && slideShowLatch.getCount() > 0) {
                    slideShowLatch.countDown();
                }
            }
        }

        @Override
        public void onSeeking(PreviewPlayer previewPlayer) {

        }

        @Override
        public void onSeeked(PreviewPlayer previewPlayer) {

        }

        @Override
        public void onWaiting(PreviewPlayer previewPlayer) {

        }

        @Override
        public void onEnd(PreviewPlayer player) {
            for (PlayerEventListener listener : listeners.values()) {
                listener.onEnd();
            }
        }

        // Does nothing when the player reports no error object. Otherwise listeners get the
        // message, and a package with one error entry, the current player stats, the page and the
        // session id is reported.
        @Override
        public void onError(PreviewPlayer player) {
            final EditorSdk2.NorsaTraError error = player.getError();
            if (error == null) {
                return;
            }

            for (PlayerEventListener listener : listeners.values()) {
                listener.onError(error.message());
            }

            ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
            statPackage.norsaTraStatEvent = new ClientStat.NorsaTraStatEvent();
            statPackage.norsaTraStatEvent.errorStats =
                    new ClientStat.NorsaTraErrorStats[1];
            statPackage.norsaTraStatEvent.errorStats[0] =
                    new ClientStat.NorsaTraErrorStats();
            statPackage.norsaTraStatEvent.errorStats[0].errorCode =
                    error.code();
            statPackage.norsaTraStatEvent.errorStats[0].errorMessage =
                    error.message();
            statPackage.norsaTraStatEvent.previewPlayerStats = buildPlayerStats();
            statPackage.norsaTraStatEvent.urlPackage = new ClientEvent.UrlPackage();
            statPackage.norsaTraStatEvent.urlPackage.page = getPage();
            statPackage.norsaTraStatEvent.statsSessionId = StringUtils2.emptyIfNull(statsSessionId);
            AlbumEventTracker.INSTANCE.getLogger().reportStatPackage(statPackage);
        }
    };

    public PreviewTextureView textureView;

    /**
     * Holds the last project serialization seen by sendChangeToPlayer(true); in this class it is
     * written but never read.
     */
    public byte[] mLastProjectBytes;

    /**
     * sharedPlayer is only read in release, where it is moved back into mPreviewPlayer when this
     * controller owns its player.
     */
    public PreviewPlayer mPreviewPlayer, sharedPlayer;

    public ThumbnailGenerator mThumbnailGenerator;
    public EditorSdk2V2.VideoEditorProject mCachedProject;
    /**
     * Used by buildPlayerStats for thumbnail stats only when no thumbnail generator exists;
     * release clears it.
     */
    public ThumbnailStatsProvider mThumbnailStatsProvider;

    public VideoEditorSession mVideoEditorSession;

    public NorsaTra2Utils.PreviewSizeLimitation sizeLimitation;


    /**
     * Copied into urlPackage.page of every stat package built here.
     */
    public int page;

    /**
     * Undoes the perf consumer and the realtime QoS that initialize registers under the same
     * "preview" key. The caller must make sure mPreviewPlayer is not null.
     */
    public final void stopPlayerQos() {
        mPreviewPlayer.removePerfConsumer("preview");
        mPreviewPlayer.stopRealtimeQos();
    }


    /**
     * Lets code outside this class supply thumbnail stats when this class has no generator of its
     * own.
     */
    public interface ThumbnailStatsProvider {
        ThumbnailStatsInfo getThumbnailStats();
    }

    /**
     * Hands the generator the project at its preview size, then restores the output size. For
     * example, a project that outputs 1920x1080 gives the generator the preview width and height,
     * and afterwards it outputs 1920x1080 again. ignoreAE picks whether AE effects are skipped in
     * thumbnails.
     */
    public void setThumbnailProject(boolean ignoreAE) {
        if (mThumbnailGenerator != null) {
            EditorSdk2V2.VideoEditorProject project = getProject();
            if (mThumbnailGenerator == null || project == null) {
                PreviewSizeUtils.INSTANCE.reportException(new RuntimeException("setThumbnailProject videoEditorProject or thumbnailGenerator is null"));
                return;
            }
            // Thumbnails use the preview size; the output size is restored afterwards
            final int traget_width = project.projectOutputWidth();
            final int target_height = project.projectOutputHeight();
            project.setProjectOutputWidth(PreviewSizeUtils.getPreviewWidth(project));
            project.setProjectOutputHeight(PreviewSizeUtils.getPreviewHeight(project));
            mThumbnailGenerator.setProject(project, ThumbnailGenerator.newProjectThumbnailOptionsBuilder()
                    .setIgnoreAEEffects(ignoreAE)
                    .build());
            project.setProjectOutputWidth(traget_width);
            project.setProjectOutputHeight(target_height);
        }
    }

    /**
     * Does nothing when the project is null or no player exists; in that case the project is not
     * stored for a later initialize. With update set, the duration is reset and the project and
     * magic data are reloaded. Otherwise sendChangeToPlayer(true) also refreshes thumbnails. The
     * listed exceptions are only printed, so the project stays assigned even if the update fails.
     */
    public SdkVideoPlayerController setProjectAndUpdate(EditorSdk2V2.VideoEditorProject project, boolean update) {
        if (project != null) {

            if (mPreviewPlayer != null) {
                mPreviewPlayer.mProject = project;
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug(TAG, "set project in setVideoProject.");
                }
                mCachedProject = project;
                try {
                    if (update) {
                        mDisplayDuration = -1;
                        mPreviewPlayer.updateProjectAndMagicData();
                    } else {
                        sendChangeToPlayer(true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NorsaTra2InternalErrorException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }

    /**
     * Shorthand for setProjectAndUpdate without magic-data reload, so thumbnails are refreshed as
     * well.
     */
    public SdkVideoPlayerController setProject(EditorSdk2V2.VideoEditorProject project) {
        setProjectAndUpdate(project, false);
        return this;
    }

    /**
     * Reuses the given session or creates a new one, then builds the player and applies AV sync
     * and loop to it. The player is bound to the texture view before the cached project is pushed
     * into it. The last line replaces mCachedProject with an empty project, so from then on
     * getProject relies on the player's project.
     */
    public void initialize(VideoEditorSession session, PreviewPlayer sharedPlayer) throws NorsaTra2InternalErrorException {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug(TAG, "initialize " + this + ", sharedPlayer " + null);
        }

        if (session == null) {
            mVideoEditorSession = new VideoEditorSession();
        } else {
            mVideoEditorSession = session;
        }
        final PreviewPlayerInitParamsBuilder builder = new PreviewPlayerInitParamsBuilder();

        builder.setContext(playerView.getContext());
        mPreviewPlayer = mVideoEditorSession.createPreviewPlayer(builder.build());
        mPreviewPlayer.setAVSync(avSyncEnabled);
        mPreviewPlayer.setLoop(loop);
        ownsPlayer = true;
        textureView.setPreviewPlayer(mPreviewPlayer);
        EditorSdk2V2.VideoEditorProject project = mCachedProject;
        if (project != null) {
            mPreviewPlayer.mProject = project;
            // A project without track assets is still assigned to the player, but updateProject is
            // skipped for it.
            if (!ArrayUtils.isEmpty((EditorSdk2V2.TrackAsset[]) project.trackAssets().toNormalArray())) {
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug(TAG, "set project in initialize " + this);
                }
                sendChangeToPlayer(false);
            }
        }
        mPreviewPlayer.setPreviewEventListener(mPlayerEventListener);
        mPreviewPlayer.addPerfConsumer("preview", PerfEntryLogger.INSTANCE);
        mPreviewPlayer.startRealtimeQosWithListener(PreviewQosLogger.INSTANCE);
        mCachedProject = new EditorSdk2V2.VideoEditorProject();
    }

    /**
     * Does nothing without a player. The duration is reset before the update, so a failed update
     * also leaves it unknown until a callback recomputes it. With withThumbnail, an existing
     * generator is refreshed with AE effects kept, and the serialized project is recorded. Any
     * exception is printed and sent to the crash handler instead of propagating.
     */
    public void sendChangeToPlayer(boolean withThumbnail) {
        if (mPreviewPlayer != null) {
            KLogger.info(TAG, "sendChangeToPlayer() start " + this);
            long startTime = System.currentTimeMillis();
            try {
                // Reset so the display duration is computed again
                mDisplayDuration = -1;
                mPreviewPlayer.updateProject();
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug(TAG, "sendChangeToPlayer() until updateProject, cost=" + MainThreadRunner.elapsedSince(startTime));
                }
                if (withThumbnail) {
                    if (mThumbnailGenerator != null && getProject() != null) {
                        PreviewSizeUtils.updateThumbnailProject(mThumbnailGenerator, getProject(), Boolean.FALSE);
                    }
                    byte[] pj = getProject().toByteArray();
                    // On the first call mLastProjectBytes is null, so Arrays.equals returns false
                    // and the bytes are always stored.
                    if (!Arrays.equals(pj, mLastProjectBytes)) {
                        mLastProjectBytes = pj;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AlbumEventTracker.INSTANCE.getCrashHandler().logError(TAG, "advSdkV2Error", e);
            }
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug(TAG, "sendChangeToPlayer() cost=" + MainThreadRunner.elapsedSince(startTime));
            }
        }
    }


}
