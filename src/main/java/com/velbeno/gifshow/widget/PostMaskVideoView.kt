/*
 * Plays a muted, looping video over a cover image, with a loading animation, an error overlay, a
 * play button and a mask overlay that draws over the video texture. setVideoSource stores the
 * cover and video urls, loads the cover, and builds a player for the first video url whose address
 * is non-empty. play, start and pause then drive that player, while its prepared, info and error
 * callbacks update the view's flags and overlays. When the texture's surface is lost, the playback
 * position is kept, and it is sought again once the surface returns or the first frame renders.
 * seekTo(Long, Boolean) is a second seek path: while a seek is under way, it records only the
 * latest position.
 */
package com.velbeno.gifshow.widget

import android.content.Context
import android.graphics.Outline
import android.graphics.SurfaceTexture
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.kwai.kling.R
import com.kwai.library.widget.surface.SafeTextureView
import com.kwai.video.player.IMediaPlayer
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.model.CDNUrl
import com.facebook.drawee.drawable.ScalingUtils
import io.reactivex.functions.Consumer
import player.PlayerHolder
import player.SeekRunnable
import app.exception.PostApi
import app.exception.PostImageCache
import videoplayer.CoverVideoPlayer
import videoplayer.CoverVideoPlayerBuilder

open class PostMaskVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * When the first frame renders, the loading animation is hidden and any seek held back for the
     * surface runs, and the seek listener gets that position. Returning false leaves the event
     * unhandled for other handlers.
     */
    private val infoListener: (IMediaPlayer, Int, Int) -> Boolean = { _, what, _ ->
        when (what) {
            IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                hideLoading()
                if (pendingSeek && surfaceReady) {
                    seekTo(seekPosition)
                    seekListener?.onSeekFinished(seekPosition.toLong())
                }
            }
        }
        false
    }

    /**
     * Every player error shows the error overlay, and returning true marks the error as handled.
     */
    private val errorListener: (IMediaPlayer, Int, Int) -> Boolean = { _, what, _ ->
        showError()
        PostApi.getInstance().log("CoverVideoView", "onError: " + what)
        true
    }

    private val videoSizeListener: (IMediaPlayer, Int, Int, Int, Int) -> Unit = { _, width, height, sarNum, sarDen ->
        PostApi.getInstance()
            .log("CoverVideoView", "videoMeta $width $height $sarNum $sarDen $playing")
    }

    /**
     * Cover results from url loading arrive here. The cached-file path in updateCover does not
     * pass through this listener.
     */
    private val imageControllerListener = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            // onReadyCallback fires only for an image with a positive width and height. The
            // cover-load consumer still gets true for any non-null ImageInfo, even one with zero
            // size.
            if (imageInfo != null && imageInfo.width > 0 && imageInfo.height > 0) {
                onReadyCallback?.invoke()
            }
            notifyCoverLoaded(imageInfo != null)
        }

        // A failed cover load shows the error overlay, which hides the loading animation, and
        // reports false to the cover-load consumer.
        override fun onFailure(id: String?, throwable: Throwable?) {
            PostApi.getInstance().log("CoverVideoView", "onFailure: " + throwable)
            showError()

            notifyCoverLoaded(false)
        }
    }

    private var cornerRadius = 0f
    var defaultDrawable: Drawable? = null
    private var coverPlaceHolder: Drawable? = null
    var showPlayBtn = false

    var previewMode = false

    var loadListener: LoadListener? = null
    var seekListener: SeekFinishedListener? = null
    var onReadyCallback: (() -> Unit)? = null

    private var coverLoadConsumer: Consumer<Boolean>? = null
    /**
     * True while a seek to seekPosition is still owed. onSurfaceTextureDestroyed sets it, and
     * seekTo(Int) clears it once a player takes the seek.
     */
    private var pendingSeek = true
    /**
     * Cleared when the texture's surface is destroyed and set again when a surface becomes
     * available.
     */
    private var surfaceReady = true
    var seekPosition = 0
    /**
     * Set by preparedListener and reset by releasePlayer. start and previewPlay start the player
     * only once this is true.
     */
    private var prepared = false
    private var started = false // true 表示需要播放
    /**
     * Becomes true in play only if a player exists after previewPlay. pause and releasePlayer set
     * it back to false.
     */
    private var playing = false
    var autoReplay = false
    var videoUrls: List<CDNUrl>? = null
    var coverUrls: List<CDNUrl>? = null
    /**
     * The entry chosen by setVideoSource; initPlayer builds the player from its url.
     */
    var vaildUrl: CDNUrl? = null
    var progressListener: OnProgressChangeListener? = null
    var player: CoverVideoPlayer? = null

    /**
     * Marks the player prepared even when the view is detached, so a later start or previewPlay
     * can still start it. Only in previewMode does preparation itself start playback.
     */
    private val preparedListener = IMediaPlayer.OnPreparedListener { mp ->

        PostApi.getInstance().log("CoverVideoView", "onPrepared() called with: mp = 【$mp】")
        prepared = true
        if (!isAttachedToWindow) {
            return@OnPreparedListener
        }
        if (previewMode) {
            player?.start()
        }
    }

    private lateinit var textureView: SafeTextureView
    private lateinit var coverImage: KwaiImageView
    private lateinit var loadingView: LottieAnimationView

    private lateinit var mErrorView: View
    private lateinit var playBtn: View

    /**
     * Created on first use, which happens in init.
     */
    val mMaskView: PostMaskTextureView by lazy { PostMaskTextureView(context) }

    init {
        if (attrs != null) {
            // Styleable values are read by index: 0 corner radius, 1 default drawable, 2 cover
            // placeholder, 3 play-button flag.
            val typedArray = context.obtainStyledAttributes(attrs, com.velbeno.gifshow.widget.R.styleable.CoverVideoView)
            cornerRadius = typedArray.getDimension(0, 0f)
            showPlayBtn = typedArray.getBoolean(3, false)

            defaultDrawable = typedArray.getDrawable(1)

            coverPlaceHolder = typedArray.getDrawable(2)

            typedArray.recycle()
        }
        // Inflation has to come first, because the findViewById lookups below expect these views
        // in the inflated layout.
        LayoutInflater.from(context).inflate(getLayoutRes(), this)
        textureView = findViewById(R.id.record_guide_surface)
        coverImage = findViewById(R.id.record_guide_video_cover)
        loadingView = findViewById(R.id.record_guide_loading)
        mErrorView = findViewById(R.id.record_error_contanier)
        playBtn = findViewById(R.id.play_btn)

        // A placeholder given in XML replaces the cover's placeholder, scaled CENTER_INSIDE.
        coverPlaceHolder?.let {
            val holder = coverImage.hierarchy
            holder.setPlaceholderImage(it, ScalingUtils.ScaleType.CENTER_INSIDE)
        }

        initSurface()
        // The mask overlay lies over the video and follows the texture's transform.
        mMaskView.setVideoTexture(textureView)
        // Added after inflation, so it draws above every inflated child.
        addView(mMaskView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // 圆角：按轮廓裁剪
        if (cornerRadius > 0) {
            // The outline is computed from the view's current width and height each time it is
            // asked for, so the rounded clip follows resizes.
            setOutlineProvider(object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                }
            })
            setClipToOutline(true)
        }
    }

    /**
     * Besides hiding the overlay, this tells loadListener the load succeeded. play and the error
     * overlay's retry click both go through here.
     */
    fun hideErrorView() {
        mErrorView.visibility = View.GONE
        loadListener?.onSuccess()
    }

    private fun initSurface() {
        PostApi.getInstance().log("CoverVideoView", "initSurface: ")
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            // Passes the new surface to any existing player, runs a seek still owed, and reloads
            // the cover.
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                PostApi.getInstance().log("CoverVideoView", "onSurfaceTextureAvailable: ")
                surfaceReady = true
                this@PostMaskVideoView.surfaceTexture = surfaceTexture
                player?.setSurfaceTexture(surfaceTexture)
                if (pendingSeek) {
                    seekTo(seekPosition)
                }
                updateCover()
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

            // Records the player's current position, or 0 without a media player, so the next
            // available surface or rendered frame seeks back to it. Returning true lets the
            // TextureView release the SurfaceTexture.
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                surfaceReady = false
                player?.let {
                    val position = it.getMediaPlayer()?.currentPosition?.toInt() ?: 0
                    pendingSeek = true
                    seekPosition = position
                }
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
        }
    }

    /**
     * The checks run in order. An already created player is kept. With no video urls, the error
     * overlay is shown. An existing but uncreated player is created again instead of rebuilt. With
     * no usable url, the error overlay is shown. Only after these checks is a new looping, muted
     * player built.
     */
    fun initPlayer() {
        PostApi.getInstance().log("CoverVideoView", "initPlayer() called")
        player?.let {
            if (it.isCreated()) {
                PostApi.getInstance().log("CoverVideoView", "initPlayer: mediaPlayer is created")
                return
            }
        }
        if (videoUrls.isNullOrEmpty()) {
            PostApi.getInstance().log("CoverVideoView", "initPlayer: url is null")
            showError()
            return
        }
        if (player?.isCreated() == false) {
            player?.create()
            return
        }

        if (vaildUrl == null) {
            showError()
            return
        }

        val builder =
            CoverVideoPlayerBuilder(
                vaildUrl!!.url,
                context
            )

        builder.setLooping(true)
        builder.setMute(true)

        builder.setOnErrorListener(OnErrorListenerWrapper(errorListener))
        builder.setOnPreparedListener(preparedListener)
        builder.setOnInfoListener(OnInfoListenerWrapper(infoListener))
        builder.setOnVideoSizeChangedListener(OnVideoSizeChangedListenerWrapper(videoSizeListener))
        player = builder.build()
        // A progress listener registered before any player existed is attached here.
        progressListener?.let { getPlayerHolder()?.setOnProgressChangeListener(it) }

        // If the texture already has a surface, onSurfaceTextureAvailable will not run again, so
        // the surface is handed over here.
        textureView.surfaceTexture?.let {
            player?.setSurfaceTexture(it)
        }

        PostApi.getInstance().log("CoverVideoView", "initPlayer")
    }

    fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = cornerRadius
    }

    fun getLayoutRes(): Int = 2131558992

    fun getMaskView(): PostMaskTextureView = mMaskView

    private var playerHolder: PlayerHolder? = null

    /** Position (ms) of the last seek asked for through seekTo(Long, Boolean). */
    @JvmField
    var pendingSeekPosition = 0L

    /** False while a seek is on its way; a seek asked for meanwhile only updates pendingSeekPosition. */
    @JvmField
    var canSeek = true

    /** False from a seek that asked for verification until it has been repeated. */
    @JvmField
    var seekVerified = true

    /** The player of the current video, or null until one is built. */
    fun getPlayerHolder(): PlayerHolder? {
        val mediaPlayer = player?.getMediaPlayer() ?: return null
        if (playerHolder?.waynePlayer !== mediaPlayer) {
            playerHolder = PlayerHolder(mediaPlayer)
        }
        return playerHolder
    }

    fun isPlaying(): Boolean = playing

    /**
     * Sets the cover and the video to play, plays the first non-empty video url and shows the
     * cover. onReady runs once the cover has loaded.
     */
    @JvmOverloads
    fun setVideoSource(coverUrls: List<CDNUrl>?, videoUrls: List<CDNUrl>, autoPlay: Boolean = false, onReady: (() -> Unit)? = null) {
        if (player != null) {
            // releasePlayer also drops loadListener, so set it again after each call to this
            // method.
            releasePlayer()
        }
        this.coverUrls = coverUrls
        this.videoUrls = videoUrls
        // If the first entry's url is empty and the second's is not, the second is used. If none
        // has a url, this is null, and initPlayer shows the error overlay.
        this.vaildUrl = videoUrls.firstOrNull { !it.url.isNullOrEmpty() }
        this.onReadyCallback = onReady
        updateCover()
        initPlayer()
        if (autoPlay) {
            play()
        }
    }

    /** Adds a listener of play progress; it is also told the position when playback pauses. */
    fun addProgressChangeListener(listener: OnProgressChangeListener) {
        // Only one listener is kept; a new one replaces the old. It is also stored so that
        // initPlayer can attach it to a later player.
        progressListener = listener
        getPlayerHolder()?.setOnProgressChangeListener(listener)
    }

    /**
     * Seeks to position (ms). While an earlier seek is on its way only the position is recorded;
     * the pending seek then goes to the latest one. With needDoubleSeekVerification the seek is
     * repeated once before it counts as verified.
     */
    fun seekTo(position: Long, needDoubleSeekVerification: Boolean) {
        // The position is recorded even when no player exists yet or a seek is under way.
        pendingSeekPosition = position
        val holder = getPlayerHolder() ?: return
        if (!canSeek) {
            return
        }
        // canSeek stays false after this. The SeekRunnable posted below runs later on the view's
        // message queue with this view and position.
        canSeek = false
        seekVerified = !needDoubleSeekVerification
        holder.seekTo(position)
        post(SeekRunnable(this, position))
    }

    /** Draws the mask of the frame the player is showing. */
    fun refresh() {
        val mediaPlayer = getPlayerHolder()?.getMediaPlayer() ?: return
        // The frame index is position in milliseconds divided by 1000, times the probed fps,
        // rounded. For example, 1500 ms at 30 fps gives frame 45.
        mMaskView.showFrame(Math.round(mediaPlayer.currentPosition / 1000.0f * mediaPlayer.probeFps))
    }

    fun hideLoading() {
        loadingView.visibility = GONE
        loadingView.cancelAnimation()
    }

    fun hasVideoUrls(): Boolean {
        return !videoUrls.isNullOrEmpty()
    }

    fun isPlayerReady(): Boolean {
        return player?.isReady() == true
    }

    fun notifyCoverLoaded(ok: Boolean) {
        coverLoadConsumer?.accept(ok)
    }

    fun play() {
        // Does nothing without video urls or while already playing.
        if (!hasVideoUrls()) return
        if (playing) return
        playBtn.visibility = View.INVISIBLE
        hideErrorView()
        started = true
        previewPlay()
        if (player != null) {
            this.playing = true
        }
    }

    /** play() for a view outside preview mode (the audio page's): a prepared player starts now. */
    fun start() {
        play()
        // previewPlay starts a prepared player only in previewMode; this line covers the other
        // case.
        if (prepared && !previewMode) {
            player?.start()
        }
    }

    /**
     * 释放预览播放器
     */
    fun releasePlayer() {
        PostApi.getInstance().log("CoverVideoView", "releasePlayer() called")
        player?.release()
        player = null
        prepared = false
        playing = false
        started = false
        // The load listener is dropped with the player, so callers must register it again.
        loadListener = null
    }

    fun setOnCoverLoadListener(consumer: Consumer<Boolean>) {
        this.coverLoadConsumer = consumer
    }

    fun setOnLoadErrorListener(listener: LoadListener) {
        this.loadListener = listener
    }

    fun setOnSeekFinishedListener(listener: SeekFinishedListener) {
        this.seekListener = listener
    }

    // 仅在有待处理的 seek 且 surface 可用时 seek 一次，始终记录位置
    fun seekTo(position: Int) {
        // If no player exists yet, pendingSeek stays true, so the seek is tried again later.
        if (pendingSeek && surfaceReady) {
            player?.let {
                pendingSeek = false
                it.seekTo(position)
            }
        }
        seekPosition = position
    }

    /**
     * 设置封面占位图
     */
    fun setCoverPlaceHolder(resId: Int) {
        // -1 leaves the current placeholder unchanged.
        if (resId != -1) {
            val hierarchy = coverImage.hierarchy
            hierarchy.setPlaceholderImage(resId, ScalingUtils.ScaleType.CENTER_INSIDE)
        }
    }

    fun previewPlay() {
        // initPlayer returns at once when the player is already created, so calling this
        // repeatedly does not rebuild it.
        initPlayer()
        PostApi.getInstance().log("CoverVideoView", "previewPlay() ")
        if (prepared && previewMode) {
            player?.start()
        }
        started = true
    }

    interface LoadListener {

        fun onError()

        fun onSuccess()
    }

    interface SeekFinishedListener {

        fun onSeekFinished(position: Long)
    }

    fun pause() {
        if (!hasVideoUrls()) {
            return
        }
        // Only acts while playing. The paused position and duration are reported to the progress
        // listener.
        if (playing) {
            started = false
            player?.pause()
            if (showPlayBtn) {
                playBtn.visibility = View.VISIBLE
            }
            this.playing = false

            player?.getMediaPlayer()?.let {
                progressListener?.onVideoProgressChanged(it.currentPosition, it.duration)
            }
        }
    }

    fun showError() {
        hideLoading()
        loadListener?.onError()
        mErrorView.visibility = VISIBLE
        // Each call installs a new retry click listener. The retry shows the cover and loading
        // animation again, reloads the cover, rebuilds the player and starts preview playback.
        mErrorView.setOnClickListener {
            coverImage.visibility = VISIBLE
            loadingView.visibility = VISIBLE
            hideErrorView()
            updateCover()
            if (player != null) {
                releasePlayer()
            }
            previewPlay()
        }
    }

    fun updateCover() {
        // With no cover urls, the image is cleared and the load counts as successful.
        if (coverUrls.isNullOrEmpty()) {
            coverImage.clearImage()
            notifyCoverLoaded(true)
            return
        }

        coverImage.visibility = VISIBLE

        // A cached file is bound directly, and success reflects whether that file exists. On this
        // path onReadyCallback is not invoked.
        if (PostImageCache.INSTANCE.hasCachedFile(coverUrls)) {
            var success = false
            PostImageCache.INSTANCE.getCacheFile(coverUrls)?.let {

                coverImage.bindFile(it, 0, 0, PostImageCache.buildCallerContext(PostImageCache.INSTANCE, null, 1, null))
                success = it.exists()

            }
            notifyCoverLoaded(success)
        } else {
            // Without a cached file the urls are loaded, and the result arrives through
            // imageControllerListener.
            coverImage.bindUrls(coverUrls!!.toTypedArray(), PostImageCache.buildCallerContext(PostImageCache.INSTANCE, null, 1, null), imageControllerListener)
        }
    }

    /**
     * These wrappers adapt the Kotlin function fields above to the player's listener interfaces.
     */
    class OnInfoListenerWrapper(private val f: (IMediaPlayer, Int, Int) -> Boolean) : IMediaPlayer.OnInfoListener {

        override fun onInfo(p0: IMediaPlayer, p1: Int, p2: Int): Boolean {
            return f(p0, p1, p2)
        }
    }

    class OnErrorListenerWrapper(private val f: (IMediaPlayer, Int, Int) -> Boolean) : IMediaPlayer.OnErrorListener {

        override fun onError(p0: IMediaPlayer, p1: Int, p2: Int): Boolean {
            return f(p0, p1, p2)
        }
    }

    class OnVideoSizeChangedListenerWrapper(private val f: (IMediaPlayer, Int, Int, Int, Int) -> Unit) :
        IMediaPlayer.OnVideoSizeChangedListener {

        override fun onVideoSizeChanged(p0: IMediaPlayer, p1: Int, p2: Int, p3: Int, p4: Int) {
            f(p0, p1, p2, p3, p4)
        }
    }

    private var surfaceTexture: SurfaceTexture? = null
}
