/*
 * Wraps a video player hosted by a PlayerKitView: it turns a caller's source into a MediaSource,
 * loads it into the view, and then takes the player instance that the view's PlayerModule exposes.
 * setDataSource is the entry point that both loads and attaches. Once a player is attached, the
 * controller registers itself for prepared, start and size events, plus any caller listeners it
 * has stored. Layout and video-size callbacks feed updateVideoScale, which resizes the render view
 * for the chosen ScaleType. stop and reset clear the cached MediaSource and build callback, so the
 * next setDataSource builds them again; release also drops every listener and the source.
 */
package com.kwai.kcmp.component.kwui.android.component.player

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import com.kwai.video.player.IMediaPlayer
import com.kwai.video.wayne.player.builder.WayneBuildData
import com.kwai.video.wayne.player.listeners.OnPauseListener
import com.kwai.video.wayne.player.listeners.OnPlayerLoadingChangedListener
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener
import com.kwai.video.wayne.player.listeners.OnStartListener
import com.kwai.video.wayne.player.listeners.OnWayneErrorListener
import com.kwai.video.wayne.player.main.IWaynePlayer
import com.kwai.video.wayne.player.main.PlayerState
import kitevent.KitEventDispatcher
import kitlistener.CompletionListener
import kitlistener.ErrorListener
import kitlistener.InfoListener
import kitlistener.LoadingListener
import kitlistener.PauseListener
import kitlistener.PlayerListeners
import kitlistener.PreparedListener
import kitlistener.ProgressListener
import kitlistener.StartListener
import kitlistener.VideoSizeListener
import kitmodule.PlayerModule
import kitrender.KitRenderController
import kitrender.KitRenderView
import kitstat.StatisticsLogger
import kitview.PlayerKitView
import mediasource.MediaSource
import org.json.JSONObject
import sourcefactory.FilePathSourceFactory
import sourcefactory.UrlSourceFactory

/**
 * Listens on the player itself to run deferred starts (onPrepared), clear the deferred-start flag
 * (onStart) and track video dimensions (onVideoSizeChanged).
 */
class PlayerController(
    @JvmField val mPlayerKitView: PlayerKitView,
) : IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, OnStartListener {
    /**
     * Only FILE_PATH gets its own factory in setDataSource; every other value falls back to the
     * URL factory.
     */
    enum class PlayerDataType {
        Q_PHOTO,
        URL,
        FILE_PATH,
        ASSET,
        MANIFEST,
        M3U8_MASTER,
    }

    /**
     * Chooses how updateVideoScale sizes the render view from the video and view dimensions;
     * FIX_XY is the default.
     */
    enum class ScaleType {
        FIX_XY,
        CENTER_INSIDE,
        CENTER_CROP,
    }

    /**
     * Builds the MediaSource for one kind of source; setDataSource keeps one factory per
     * PlayerDataType and casts it to accept Any.
     */
    interface DataSourceFactory<Source> {
        fun create(source: Source): MediaSource
    }

    // -100 means no state has been set
    @JvmField
    var sourceState = -100

    /**
     * The player last taken from PlayerModule in setDataSource; stop and release set it to null,
     * so most calls do nothing until the next setDataSource.
     */
    private var player: IWaynePlayer? = null
    private var kitListener: KitEventDispatcher.Listener? = null

    /**
     * The caller listeners below are stored even while no player exists, so setDataSource can add
     * them to each new player and detachPlayer can remove them.
     */
    private var videoSizeListener: IMediaPlayer.OnVideoSizeChangedListener? = null
    private var progressListener: OnProgressChangeListener? = null
    private var infoListener: IMediaPlayer.OnInfoListener? = null
    private var loadingListener: OnPlayerLoadingChangedListener? = null
    private var preparedListener: IMediaPlayer.OnPreparedListener? = null
    private var pauseListener: OnPauseListener? = null
    private var startListener: OnStartListener? = null
    private var completionListener: IMediaPlayer.OnCompletionListener? = null
    private var errorListener: OnWayneErrorListener? = null

    @JvmField
    var muted = false
    /**
     * Written into the build extras as "bundle_id", with "unknown" used when empty; no shown code
     * assigns it.
     */
    private var bundleId: String? = null

    @JvmField
    var statisticsLogger: StatisticsLogger? = null

    private var dataType: PlayerDataType? = null
    private var dataSourceFactory: DataSourceFactory<*>? = null
    /**
     * Compared with the next source by equals, so passing an equal source reuses the cached
     * mediaSource instead of building a new one.
     */
    private var dataSource: Any? = null

    @JvmField
    var sourceId = 0

    @JvmField
    var sourceOffset = 0L
    /**
     * Passed to mPlayerKitView.load so it can set the JSON extras on the WayneBuildData; it is
     * reused only while needsReload is true.
     */
    private var buildCallback: ((WayneBuildData) -> Unit)? = null
    private var mediaSource: MediaSource? = null

    // true while buildCallback may be reused for the next load
    private var needsReload = false

    /**
     * Set when resume asks to play before the player is prepared; onPrepared then starts playback,
     * and onStart, pause, stop or reset clear it.
     */
    private var pendingStart = false
    /**
     * resume does nothing while this is true, which holds from construction and after stop or
     * reset until setDataSource loads a source.
     */
    private var stopped = true
    /**
     * Once set by release it stays true, and onPrepared ignores every later callback.
     */
    private var released = false

    private var scaleType: ScaleType = ScaleType.FIX_XY
    /**
     * Video and view sizes begin at 0, and updateVideoScale does nothing until all four are
     * non-zero.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Registered only while the view is attached to a window (see attachListener), so layout
     * passes report size changes without the listener outliving the window.
     */
    @JvmField
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutChanged() }
    private val attachListener =
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                mPlayerKitView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                mPlayerKitView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        }

    init {
        // Registers the attach listener at construction; if the view is already attached at this
        // point, the layout listener is not added until it attaches again.
        mPlayerKitView.configure(null, null)
        mPlayerKitView.addOnAttachStateChangeListener(attachListener)
    }

    /**
     * Rescales only when the view's measured size differs from the last one seen, so repeated
     * layout passes with the same size cost nothing.
     */
    private fun onLayoutChanged() {
        val viewWidth = mPlayerKitView.width
        val viewHeight = mPlayerKitView.height
        if (this.viewWidth != viewWidth || this.viewHeight != viewHeight) {
            this.viewWidth = viewWidth
            this.viewHeight = viewHeight
            updateVideoScale()
        }
    }

    /**
     * Goes straight to the current player and does not touch the muted field; with no player the
     * call is dropped.
     */
    fun setMuted(mute: Boolean) {
        player?.setPlayerMute(mute)
    }

    fun setScaleType(scaleType: ScaleType) {
        val changed = this.scaleType != scaleType
        this.scaleType = scaleType
        if (changed) {
            updateVideoScale()
        }
    }

    /**
     * Swaps the listener on the view's event dispatcher: the old one is removed before the new one
     * is added. An equal listener is a no-op, and if the dispatcher is null only the field
     * changes.
     */
    fun setKitListener(newListener: PlayerListeners.KitEventListener?) {
        val oldListener = kitListener
        if (oldListener == newListener) {
            return
        }
        val kitContext = mPlayerKitView.playerKitContext
        val kitManager = kitContext.eventDispatcher()
        oldListener?.let { kitListener ->
            kitManager?.removeListener(kitListener)
        }
        this.kitListener = newListener
        kitManager?.addListener(newListener)
    }

    fun setSpeed(speed: Float) {
        player?.setSpeed(speed)
    }

    /**
     * Negative volumes are ignored; valid ones are applied equally to the left and right channels.
     */
    fun setVolume(volume: Float) {
        if (volume < 0) {
            return
        }
        player?.setVolume(volume, volume)
    }

    /**
     * Does nothing with no player, or while stopped (before any load, or after stop/reset).
     * Otherwise it records a deferred start if the player is not already playing.
     */
    fun resume() {
        val player = player
        if (player == null) {
            pendingStart = false
            return
        }
        if (stopped) {
            pendingStart = false
            return
        }
        // If the player is not yet prepared, this flag stays set and onPrepared starts playback
        // later. If it is prepared, onStart clears the flag once playback begins.
        pendingStart = !player.isPlaying
        try {
            if (player.isPrepared) {
                stopped = false
                player.start()
            } else if (getPlayerState() == PlayerState.Error) {
                // A player in the Error state is asked to retry rather than start; exceptions from
                // the player are swallowed so resume never throws.
                player.retryPlayback("Error")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the render view's display size. FIX_XY fills the view. CENTER_INSIDE fits the whole
     * video inside it. CENTER_CROP fills it and lets the longer side overflow.
     */
    fun updateVideoScale() {
        if (
            videoWidth == 0 ||
            videoHeight == 0 ||
            viewWidth == 0 ||
            viewHeight == 0
        ) {
            return
        }
        // Without a render controller there is nothing to resize, so the call returns quietly.
        val playerKit = mPlayerKitView.playerKitContext.renderController() as KitRenderController?
            ?: return
        val targetWidth: Int
        val targetHeight: Int
        when (scaleType) {
            ScaleType.FIX_XY -> {
                targetWidth = viewWidth
                targetHeight = viewHeight
            }
            ScaleType.CENTER_INSIDE -> {
                // Compares how much each axis must shrink. For a 1920x1080 video in a 1080x1920
                // view, 1920/1080≈1.78 beats 1080/1920≈0.56, so the width is pinned: 1080 wide and
                // 1080/1920*1080=607 tall.
                if (
                    videoWidth.toFloat() / viewWidth.toFloat() >
                    videoHeight.toFloat() / viewHeight.toFloat()
                ) {
                    targetWidth = viewWidth
                    targetHeight =
                        (videoHeight.toFloat() / videoWidth.toFloat() * viewWidth.toFloat()).toInt()
                } else {
                    targetHeight = viewHeight
                    targetWidth =
                        (videoWidth.toFloat() / videoHeight.toFloat() * viewHeight.toFloat()).toInt()
                }
            }
            ScaleType.CENTER_CROP -> {
                // Uses the opposite comparison to CENTER_INSIDE. With the same 1920x1080 video in
                // a 1080x1920 view, 1.78 < 0.56 is false, so the height is pinned at 1920 and the
                // width becomes 1920/1080*1920=3413.
                if (
                    videoWidth.toFloat() / viewWidth.toFloat() <
                    videoHeight.toFloat() / viewHeight.toFloat()
                ) {
                    targetWidth = viewWidth
                    targetHeight =
                        (videoHeight.toFloat() / videoWidth.toFloat() * viewWidth.toFloat()).toInt()
                } else {
                    targetHeight = viewHeight
                    targetWidth =
                        (videoWidth.toFloat() / videoHeight.toFloat() * viewHeight.toFloat()).toInt()
                }
            }
        }
        // The toInt truncation can reach 0 for extreme aspect ratios; such sizes are skipped
        // instead of being applied.
        if (targetWidth <= 0 || targetHeight <= 0) {
            return
        }
        val videoScale = playerKit.renderView()
        (videoScale as? KitRenderView)?.setDisplaySize(
            targetWidth,
            targetHeight,
        )
    }

    /**
     * Loads the source into the view on every call, then attaches to whichever player PlayerModule
     * now holds. The factory, the MediaSource and the build callback are each rebuilt only when
     * their inputs change.
     */
    fun setDataSource(
        source: Any,
        playerDataType: PlayerDataType,
        sourceId: Int,
        offset: Long,
    ) {
        if (this.dataType != playerDataType) {
            this.dataType = playerDataType
            dataSourceFactory = when (playerDataType) {
                PlayerDataType.FILE_PATH -> FilePathSourceFactory()
                else -> UrlSourceFactory()
            }
        }

        // Changes to the offset, the statistics logger or the source id each clear needsReload,
        // which forces a fresh build callback further down.
        if (sourceOffset != offset) {
            needsReload = false
            sourceOffset = offset
        }

        // A non-null logger is always dropped here, so any logger set before this call forces a
        // fresh callback once and is then discarded.
        if (statisticsLogger != null) {
            needsReload = false
            statisticsLogger = null
        }

        if (this.sourceId != sourceId) {
            needsReload = false
            this.sourceId = sourceId
        }

        dataSourceFactory?.let { factory ->
            if (mediaSource == null || dataSource != source) {
                dataSource = source
                @Suppress("UNCHECKED_CAST")
                mediaSource = (factory as DataSourceFactory<Any>).create(source)
            }
            // Reuses buildCallback only when needsReload is still true. Otherwise it creates a
            // callback that writes the sub_solution and bundle_id JSON into the build extras, then
            // stores it and sets needsReload so the next call can reuse it.
            mediaSource?.let { builtDataSource ->
                val buildData =
                    buildCallback?.takeIf { needsReload }
                        ?: run {
                            val bundle = JSONObject()
                            try {
                                bundle.put("sub_solution", "KCMP")
                                bundle.put(
                                    "bundle_id",
                                    if (TextUtils.isEmpty(bundleId)) "unknown" else bundleId,
                                )
                            } catch (e: Exception) {
                            }
                            val callback: (WayneBuildData) -> Unit = { wayneBuildData ->
                                wayneBuildData.setExtra(bundle.toString())
                            }
                            callback
                        }.also {
                            buildCallback = it
                            needsReload = true
                        }
                // Loading marks the controller as not stopped, so a later resume can start
                // playback; any earlier deferred start is dropped.
                mPlayerKitView.load(builtDataSource, buildData)
                stopped = false
                pendingStart = false
            }
        }

        // Without a PlayerModule, or if the same player instance is still in place, the listeners
        // already attached stay as they are.
        val playerModule =
            mPlayerKitView.playerKitContext.findModule(PlayerModule::class.java) ?: return
        val newPlayer = playerModule.player
        val oldPlayer = player
        if (oldPlayer == newPlayer) {
            return
        }
        if (oldPlayer != null) {
            detachPlayer()
        }
        player = newPlayer
        if (newPlayer == null) {
            return
        }
        // The controller's own callbacks go on first, then every stored caller listener, so a
        // player swapped in after the setters ran still gets them. The kit listener is added back
        // to the dispatcher because detachPlayer removed it.
        newPlayer.addOnVideoSizeChangedListener(this)
        newPlayer.addOnPreparedListener(this)
        newPlayer.addOnStartListener(this)
        videoSizeListener?.let(newPlayer::addOnVideoSizeChangedListener)
        progressListener?.let(newPlayer::addOnProgressChangeListener)
        infoListener?.let(newPlayer::addOnInfoListener)
        loadingListener?.let(newPlayer::addOnPlayerLoadingChangedListener)
        preparedListener?.let(newPlayer::addOnPreparedListener)
        pauseListener?.let(newPlayer::addOnPauseListener)
        startListener?.let(newPlayer::addOnStartListener)
        completionListener?.let(newPlayer::addOnCompletionListener)
        errorListener?.let(newPlayer::addOnWayneErrorListener)
        kitListener?.let {
            mPlayerKitView.playerKitContext.eventDispatcher()?.addListener(it)
        }
    }

    /**
     * Sets released before stop so that an onPrepared arriving during or after teardown does
     * nothing. It then unhooks the view listeners and drops every stored listener and source.
     */
    fun release() {
        released = true
        stop()
        mPlayerKitView.removeOnAttachStateChangeListener(attachListener)
        mPlayerKitView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        videoSizeListener = null
        progressListener = null
        infoListener = null
        loadingListener = null
        preparedListener = null
        pauseListener = null
        startListener = null
        completionListener = null
        errorListener = null
        kitListener = null
        dataSource = null
        dataSourceFactory = null
        dataType = null
        player = null
    }

    /**
     * These getters return 0, or null for the state, when no player is attached.
     */
    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0L
    }

    fun getDuration(): Long {
        return player?.duration ?: 0L
    }

    fun getPlayerState(): PlayerState? {
        return player?.state
    }

    fun getVideoHeight(): Int {
        return player?.videoHeight ?: 0
    }

    fun getVideoWidth(): Int {
        return player?.videoWidth ?: 0
    }

    /**
     * Clears any deferred start even with no player, so a later prepare will not start playback by
     * itself.
     */
    fun pause() {
        pendingStart = false
        val player = player
            ?: return
        try {
            player.pause()
        } catch (e: Exception) {
        }
    }

    /**
     * Stops the view's playback, removes every listener from the player, and forgets it. It also
     * clears the source-state sentinel, the cached MediaSource and the callback, so the next
     * setDataSource rebuilds everything.
     */
    fun stop() {
        pendingStart = false
        stopped = true
        try {
            mPlayerKitView.stopPlayback(false)
        } catch (e: Exception) {
        }
        // Must run before player is set to null, since detachPlayer only removes listeners from
        // the player it can still reach.
        detachPlayer()
        player = null
        if (sourceState != -100) {
            sourceState = -100
            needsReload = false
        }
        mediaSource = null
        buildCallback = null
    }

    /**
     * Removes the controller, the stored caller listeners and the kit listener, but keeps the
     * player reference and the stored listeners so they can be added to a new player.
     */
    fun detachPlayer() {
        player?.let { player ->
            player.removeOnStartListener(this)
            player.removeOnPreparedListener(this)
            player.removeOnVideoSizeChangedListener(this)
            videoSizeListener?.let(player::removeOnVideoSizeChangedListener)
            progressListener?.let(player::removeOnProgressChangeListener)
            infoListener?.let(player::removeOnInfoListener)
            loadingListener?.let(player::removeOnPlayerLoadingChangedListener)
            preparedListener?.let(player::removeOnPreparedListener)
            pauseListener?.let(player::removeOnPauseListener)
            startListener?.let(player::removeOnStartListener)
            completionListener?.let(player::removeOnCompletionListener)
            errorListener?.let(player::removeOnWayneErrorListener)
        }
        kitListener?.let {
            mPlayerKitView.playerKitContext.eventDispatcher()?.removeListener(it)
        }
    }

    /**
     * Works like stop but calls resetPlayback and keeps the current player and its listeners
     * attached; only the loading state is cleared.
     */
    fun reset() {
        pendingStart = false
        stopped = true
        try {
            mPlayerKitView.resetPlayback(false)
        } catch (e: Exception) {
        }
        if (sourceState != -100) {
            sourceState = -100
            needsReload = false
        }
        mediaSource = null
        buildCallback = null
    }

    fun seekTo(position: Long) {
        val player = player
            ?: return
        try {
            player.seekTo(position)
        } catch (e: Exception) {
        }
    }

    /**
     * Only records the mute flag and forces a fresh build callback on the next load; the live
     * player's mute is changed through setMuted.
     */
    fun setMuteState(mute: Boolean) {
        if (muted == mute) {
            return
        }
        needsReload = false
        muted = mute
    }

    /**
     * Starts playback when resume was called before preparation finished; this is skipped after
     * release or when no player is attached.
     */
    override fun onPrepared(mp: IMediaPlayer) {
        if (released) {
            return
        }
        val player = player
            ?: return
        try {
            if (pendingStart) {
                player.start()
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        pendingStart = false
    }

    /**
     * Stores the new size and rescales only when the dimensions actually change; a zero dimension
     * makes updateVideoScale return early.
     */
    override fun onVideoSizeChanged(
        mp: IMediaPlayer,
        width: Int,
        height: Int,
        sarNum: Int,
        sarDen: Int,
    ) {
        if (videoWidth == width && videoHeight == height) {
            return
        }
        videoWidth = width
        videoHeight = height
        updateVideoScale()
    }

    fun setLooping(loop: Boolean) {
        player?.setLooping(loop)
    }

    /**
     * A new value clears needsReload; stop and reset put the field back to the -100 sentinel.
     */
    fun setSourceState(sourceState: Int) {
        if (this.sourceState == sourceState) {
            return
        }
        needsReload = false
        this.sourceState = sourceState
    }

    /**
     * The listener setters below all follow one pattern. An equal listener is a no-op. With a
     * player attached, the old listener is removed and the new one added. The field is stored
     * either way, so setDataSource can attach it to later players.
     */
    fun setCompletionListener(listener: CompletionListener?) {
        if (completionListener == listener) {
            return
        }
        player?.let { player ->
            completionListener?.let(player::removeOnCompletionListener)
            player.addOnCompletionListener(listener)
        }
        completionListener = listener
    }

    fun setErrorListener(listener: ErrorListener?) {
        if (errorListener == listener) {
            return
        }
        player?.let { player ->
            errorListener?.let(player::removeOnWayneErrorListener)
            player.addOnWayneErrorListener(listener)
        }
        errorListener = listener
    }

    fun setInfoListener(listener: InfoListener?) {
        if (infoListener == listener) {
            return
        }
        player?.let { player ->
            infoListener?.let(player::removeOnInfoListener)
            player.addOnInfoListener(listener)
        }
        infoListener = listener
    }

    fun setLoadingListener(listener: LoadingListener?) {
        if (loadingListener == listener) {
            return
        }
        player?.let { player ->
            loadingListener?.let(player::removeOnPlayerLoadingChangedListener)
            player.addOnPlayerLoadingChangedListener(listener)
        }
        loadingListener = listener
    }

    fun setPauseListener(listener: PauseListener?) {
        if (pauseListener == listener) {
            return
        }
        player?.let { player ->
            pauseListener?.let(player::removeOnPauseListener)
            player.addOnPauseListener(listener)
        }
        pauseListener = listener
    }

    fun setPreparedListener(listener: PreparedListener?) {
        if (preparedListener == listener) {
            return
        }
        player?.let { player ->
            preparedListener?.let(player::removeOnPreparedListener)
            player.addOnPreparedListener(listener)
        }
        preparedListener = listener
    }

    fun setProgressListener(listener: ProgressListener?) {
        if (progressListener == listener) {
            return
        }
        player?.let { player ->
            progressListener?.let(player::removeOnProgressChangeListener)
            player.addOnProgressChangeListener(listener)
        }
        progressListener = listener
    }

    fun setStartListener(listener: StartListener?) {
        if (startListener == listener) {
            return
        }
        player?.let { player ->
            startListener?.let(player::removeOnStartListener)
            player.addOnStartListener(listener)
        }
        startListener = listener
    }

    /**
     * The caller's size listener runs alongside the controller's own onVideoSizeChanged, which
     * always stays registered on an attached player.
     */
    fun setVideoSizeChangedListener(listener: VideoSizeListener?) {
        if (videoSizeListener == listener) {
            return
        }
        player?.let { player ->
            videoSizeListener?.let(player::removeOnVideoSizeChangedListener)
            player.addOnVideoSizeChangedListener(listener)
        }
        videoSizeListener = listener
    }
}
