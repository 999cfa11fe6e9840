/*
 * Drives an editing timeline: a strip of video thumbnails sits under an audio clip that can be
 * slid, trimmed with two handrails and pinch-zoomed. Times and pixels convert by ratios to the
 * video duration, using the strip's laid-out width in timeToX or baseTrackWidth times zoomFactor
 * in timeToScaledX. When audio arrives, syncWithAudioResourceData awaits its length, sizes the
 * wave and calls updatePlayhead. That method resets the handrails, places the clip and lets
 * pushAudioTrack cache the trimmed range in editParam and dispatch it. Reads that need measured
 * sizes are posted to a view so they run later.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component

import android.view.ViewGroup
import android.view.ViewOutlineProvider
import app.valmedex.audio.ShortSoundPlayer
import app.zenrevel.binding.*
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.util.VideoFrameUtils
import app.exception.AppContext
import util.HapticUtil
import app.edit.state.FaceData2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import observable.ObservableValue
import app.player5.VideoPlayer
import app.insets.ScaleDetector
import app.insets.SwipeHelper
import app.insets.ImageViewUtilsKt
import app.valmedex.component.BaseViewModel
import app.bramevio.clipOutlineHorizontal
import app.bramevio.setLeftMargin
import app.bramevio.setRightMargin
import app.bramevio.setWidth
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.view.ValmeDexAutoScaleProgressTextView

class ValmeDexZenreVelAudioTrackComponent(viewModel: AudioTrackModel) : ValmeDexUiComponent<FenmeRexModel>(viewModel) {
    val grandContainer: ConstraintLayout by lazy(AudioTrackGrandContainer(this))
    val videoContainer: RelativeLayout by lazy(VideoContainer(this))
    val progressText: ValmeDexAutoScaleProgressTextView by lazy(ProgressIndicatorSupplier(this))
    val spriteContainer: LinearLayout by lazy(SpriteContainer(this))
    val perfectDubContainer: RelativeLayout by lazy(PerfectDubContainer(this))
    val perfectDubText: TextView by lazy(PerfectDubText(this))
    val dubTrackContainer: LinearLayout by lazy(DubTrackContainer(this))
    val playedMask: View by lazy(PlayedMask(this))
    val playedMaskEnd: View by lazy(PlayedMaskEnd(this))
    val chosenRect: View by lazy(ChosenRect(this))
    val dubInfoLayout: RelativeLayout by lazy(DubInfoLayout(this))
    val dubAvatarView: KwaiImageView by lazy(DubAvatarView(this))
    val dubIdentityText: TextView by lazy(DubIdentityText(this))
    val audioWaveContainer: RelativeLayout by lazy(AudioWaveContainer(this))
    val audioWaveImage: ImageView by lazy(AudioWaveImage(this))
    val audioWaveHolder: RelativeLayout by lazy(AudioWaveHolder(this))
    val handrailLeftImage: ImageView by lazy(HandrailLeftImage(this))
    val handrailRightImage: ImageView by lazy(HandrailRightImage(this))
    val handrailTopLine: View by lazy(HandrailTopLine(this))
    val handrailBottomLine: View by lazy(HandrailBottomLine(this))
    val addDubButton: LinearLayout by lazy(AddDubButtonProvider(this))
    val avatarView: KwaiImageView by lazy(AvatarViewProvider(this))
    val speakerView: ImageView by lazy(SpeakerViewProvider(this))
    val originalAuditionView: TextView by lazy(OriginalAuditionViewProvider(this))
    val originalAuditionContainer: RelativeLayout by lazy(OriginalAuditionContainerProvider(this))
    /**
     * Pixel inset between a handrail's margin and the kept audio edge; leftTimeMs adds it back, so
     * a left margin of -dimenPx maps to 0 ms.
     */
    val dimenPx: Int by lazy(DimenProvider.INSTANCE)

    var loaded = false
    var pending = false
    /**
     * Disposed before each new frame request so that frames from an earlier load stop arriving in
     * the freshly rebuilt strip.
     */
    var thumbnailDisposable: Disposable? = null
    /**
     * Multiplies baseTrackWidth in timeToScaledX; onScale keeps it between 0.5 and 2.
     */
    var zoomFactor = 1.0f
    // Kept by the strip's touch handler: a finger is down, and a pinch is under way.
    @JvmField var isTouching = false
    @JvmField var isScaling = false
    /**
     * Unzoomed track width, which timeToScaledX and onScale multiply by zoomFactor.
     */
    var baseTrackWidth = 0

    val scaleListener: ScaleDetector.ScaleListener = object: ScaleDetector.ScaleListener {
        override fun onScaleBegin(detector: ScaleDetector): Boolean = true

        override fun onScale(detector: ScaleDetector): Boolean {
            // Each step multiplies the running factor. For example, a factor of 1.8 and a step of
            // 1.2 give 2.16, which the check below rejects, so the zoom stays at 1.8.
            val newFactor = zoomFactor * detector.scaleFactor
            // Zoom stays between 0.5x and 2x
            if (newFactor < 0.5f || newFactor > 2.0f) return true
            zoomFactor = newFactor
            setTrackWidth((baseTrackWidth * newFactor).toInt())
            // The wave container is resized with the same scaled mapping, so audio and video keep
            // one time scale while zooming.
            val containerWidth = timeToScaledX(audioModel.audioDurationMs).toInt()
            audioWaveContainer.setWidth(containerWidth)
            // With a cached edit, the clip offset and both handrail margins are recomputed from
            // its times, so the trim survives the zoom.
            val param = editParam
            if (param != null) {
                dubInfoLayout.translationX = timeToScaledX(param.startTimeInVideo - param.start).toFloat()
                val leftMargin = timeToScaledX(param.start).toInt() - dimenPx
                handrailLeftImage.setLeftMargin(leftMargin)
                val rightMargin = timeToScaledX(audioModel.audioDurationMs - param.end).toInt() - dimenPx
                handrailRightImage.setRightMargin(rightMargin)
                alignHandrails()
            }
            // Posted rather than called, so bindSegment reads the strip width after the new size
            // has been applied.
            spriteContainer.post(ScaleUpdateRunnable(this@ValmeDexZenreVelAudioTrackComponent))
            return true
        }

        override fun onScaleEnd(detector: ScaleDetector) {
            // Frames are fetched only once the gesture ends, for the final strip width, not on
            // every step.
            loadThumbnails()
        }
    }
    val audioTrackSelection: ScaleDetector by lazy(PreviewDialogProvider(this))
    /**
     * The last range sent by pushAudioTrack; it is null while no audio resource is set.
     */
    var editParam: ZenreVelAudioEditParam? = null
    override fun setupViews() {

    }

    override fun onBindModel(viewModel: FenmeRexModel) {
        bindViewActions()
        setupObservers()
        setupPlayerCallbacks()
    }

    override fun getLayoutRes(): Int = R.layout.component_lip_sync_audio_track

    fun refreshLayout() {
        bindSegment()
        updatePlayhead()
    }

    fun currentStartTime(): Long = audioModel.segment.value?.startTime ?: 0

    fun currentEndTime(): Long = audioModel.segment.value?.endTime ?: 0

    // Maps a time on the video timeline to a position on the thumbnail strip
    fun timeToX(timeMs: Long): Int {
        // For example, a 1000 px strip and a 10000 ms video put 2500 ms at x = 250.
        val ratio = timeMs.toFloat() / audioModel.videoDurationMs
        return (spriteContainer.width * ratio).toInt()
    }

    /**
     * Uses the computed width rather than the laid-out one, so it gives the new scale during a
     * pinch before layout catches up.
     */
    fun timeToScaledX(timeMs: Long): Int {
        val ratio = timeMs.toFloat() / audioModel.videoDurationMs
        return ((baseTrackWidth * zoomFactor) * ratio).toInt()
    }

    fun setTrackWidth(width: Int) {
        videoContainer.setWidth(width)
        // The outer container is wider than the video part by a dimension resource plus dimenPx.
        grandContainer.setWidth(width + AppContext.getDimensionPixelSize(2131165905) + dimenPx)
    }

    /**
     * Converts the left handrail's margin to audio time. Passing a margin lets drag code test a
     * position before applying it. For example, margin 190, dimenPx 10, an 800 px wave and 4000 ms
     * of audio give 200 / 800 * 4000 = 1000 ms.
     */
    fun leftTimeMs(leftMargin: Int? = null): Long {
        val margin = leftMargin
            ?: (handrailLeftImage.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
            ?: 0
        return ((margin + dimenPx).toFloat() / audioWaveContainer.width * audioModel.audioDurationMs).toLong()
    }

    /**
     * Video time where the kept audio starts: the clip's translation as a fraction of the strip,
     * scaled to the video duration, plus the trimmed-off head from leftTimeMs.
     */
    fun trimmedTimeMs(translationX: Float? = null, leftMargin: Int? = null): Long {
        val offset = translationX ?: dubInfoLayout.translationX
        return (offset / spriteContainer.measuredWidth * audioModel.videoDurationMs).toLong() + leftTimeMs(leftMargin)
    }

    /**
     * Counts the right margin plus the handrail's width as the trimmed-off tail, converts that to
     * audio time and subtracts it from the audio duration.
     */
    fun rightTimeMs(rightMargin: Int? = null): Long {
        val margin = rightMargin
            ?: (handrailRightImage.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
            ?: 0
        val offset = (margin + handrailRightImage.width).toFloat()
        val trimmed = (offset / audioWaveContainer.width * audioModel.audioDurationMs).toLong()
        return audioModel.audioDurationMs - trimmed
    }

    /**
     * Keeps the container's translation between minus the strip width and 0, then seeks to the
     * matching video time. For example, -250 px on a 1000 px strip of an 8000 ms video seeks to
     * 2000 ms.
     */
    fun scrollTrack(autoPlay: Boolean) {
        val newX = grandContainer.translationX
        val minX = -spriteContainer.measuredWidth.toFloat()
        val clampedX = when {
            newX > 0f -> 0f
            newX < minX -> minX
            else -> newX
        }
        grandContainer.translationX = clampedX
        val positionMs = audioModel.videoDurationMs * abs(clampedX / spriteContainer.measuredWidth)
        audioModel.dispatchIntent(ZenreVelAction.SeekToPositionAction(positionMs.toLong(), autoPlay))
    }

    /**
     * Posted so the margins and wave width are read after layout. The holder is clipped between
     * the inner edges of both handrails, so only the kept audio shows.
     */
    fun alignHandrails() {
        audioWaveContainer.post(object: Runnable {
            override fun run() {
                val leftMargin = (handrailLeftImage.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                val rightMargin = (handrailRightImage.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                audioWaveHolder.clipOutlineHorizontal(leftMargin + dimenPx, audioWaveContainer.width - rightMargin - dimenPx)
            }
        })
    }

    /**
     * Runs in a posted block because it needs the strip's measured size; with no player source
     * path, or a blank one, nothing is loaded.
     */
    fun loadThumbnails() {
        grandContainer.post(object: Runnable {
            override fun run() {
                val path = audioModel.videoPlayer?.sourcePath ?: return
                if (path.isBlank()) return
                // One frame per square tile. A 700 x 70 strip of a 10000 ms video gives 10 tiles,
                // a 1000 ms interval and 11 timestamps, from 0 to 10000000 in microseconds.
                val frameCount = spriteContainer.measuredWidth / spriteContainer.measuredHeight
                val interval = audioModel.videoDurationMs / frameCount
                val timeUsList = mutableListOf<Long>()
                for (i in 0..frameCount) {
                    timeUsList.add(i * interval * 1000)
                }
                val counter = Ref.IntRef()
                thumbnailDisposable?.dispose()
                thumbnailDisposable = addDisposable(
                    VideoFrameUtils.extractFrames(path, timeUsList)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ThumbnailConsumer(counter, this@ValmeDexZenreVelAudioTrackComponent, frameCount))
                )
            }
        })
    }

    private fun bindViewActions() {
        addDubButton.setOnClickListener(AddVoiceoverClickListener(this))
        spriteContainer.setOnTouchListener(VideoTouchListener(this))
        SwipeHelper.bindSwipeListener(
            grandContainer,
            PinchTouchHandler(this),
            ProgressChangeHandler(this),
            null
        )
        SwipeHelper.bindSwipeListener(
            handrailLeftImage,
            VideoTouchHandler(this),
            FloatToTrueFunction.INSTANCE,
            LeftDragHandler(this)
        )
        SwipeHelper.bindSwipeListener(
            handrailRightImage,
            AudioTouchHandler(this),
            FloatToTrueFunction.INSTANCE,
            RightDragHandler(this)
        )
        SwipeHelper.bindSwipeListener(
            dubInfoLayout,
            TouchActionHandler(this),
            DragBoundsChecker(this),
            null
        )
    }

    private fun setupObservers() {
        observe(audioModel.audioResource, TrackStateObserver(this))
        observe(audioModel.segment, UpdateObserver(this))
        observe(audioModel.audioTrackVisible, PlaybackStateObserver(this))
        audioModel.onInAction(this, ZenreVelAction::class.java,
            AudioTrackSelectionHandler(this)
        )
        observe(audioModel.audioTrackId, AudioTrackVisibilityObserver(this))
    }

    private fun setupPlayerCallbacks() {
        audioModel.videoPlayer?.addListener(PlaybackProgressListener(this))
    }

    /**
     * Returns when no segment is set. Otherwise it shades the strip before the segment's start and
     * after its end, and shows the segment's face and index. It also seeks to the segment start
     * without autoplay and moves the add button and label to the start edge.
     */
    fun bindSegment() {
        val segment = audioModel.segment.value ?: return
        val leftOffset = timeToX(segment.startTime)
        // Clamped at 0 below for the case where the segment ends past the video duration.
        val rightOffset = timeToX((audioModel.videoDurationMs - segment.endTime))

        playedMask.setWidth(leftOffset)
        playedMaskEnd.setWidth(if (rightOffset <= 0) 0 else rightOffset)
        ImageViewUtilsKt.loadImageSized(dubAvatarView, segment.faceImage, 0, 0)
        ImageViewUtilsKt.loadImageSized(avatarView, segment.faceImage, 0, 0)
        dubIdentityText.setText("${AppContext.getString2(R.string.aimc_change_person)} ${segment.index}")
        audioModel.dispatchIntent(ZenreVelAction.SeekToPositionAction(segment.startTime, false))
        addDubButton.setLeftMargin(leftOffset)
        perfectDubText.setLeftMargin(leftOffset + AppContext.dpToPx(4.0f))
    }

    /**
     * Each argument, when given, replaces the current view value, so a drag can be checked before
     * it is applied. Every rejection calls showLimitToast.
     */
    fun checkTrimAllowed(leftMargin: Int? = null, rightMargin: Int? = null, translationX: Float? = null): Boolean {
        val leftMs = leftTimeMs(leftMargin)
        val startMs = trimmedTimeMs(translationX, leftMargin)
        val rightMs = rightTimeMs(rightMargin)
        val duration = rightMs - leftMs
        // The kept audio must be longer than 2 s. For example, left 1000 ms and right 2500 ms give
        // 1500 ms and fail.
        if (duration <= 2000L) {
            showLimitToast()
            return false
        }
        // The clip must also end more than 2 s after the segment's start.
        if (duration + startMs - currentStartTime() <= 2000L) {
            showLimitToast()
            return false
        }
        // It must also begin more than 2 s before the segment's end.
        if (currentEndTime() - startMs <= 2000L) {
            showLimitToast()
            return false
        }
        // Finally, the clip must start at or after 0 and end within the video.
        if (startMs >= 0L && startMs + rightMs - leftMs <= audioModel.videoDurationMs) {
            return true
        }
        showLimitToast()
        return false
    }

    /**
     * Only vibrates, for 20 ms, and only while an activity is attached.
     */
    fun showLimitToast() {
        activity?.let { HapticUtil.vibrate(it, 20L) }
    }

    /**
     * Posted so the strip width used by timeToX is measured. Handrails are reset to margin
     * -dimenPx first. The clip is then placed at the segment start when the audio is shorter than
     * the segment, or at 0 otherwise, and the resulting range is pushed.
     */
    fun updatePlayhead() {
        dubInfoLayout.post(object: Runnable {
            override fun run() {
                setupHandrailClipping()
                if (audioModel.audioDurationMs < currentEndTime() - currentStartTime()) {
                    dubInfoLayout.translationX = timeToX(currentStartTime()).toFloat()
                } else {
                    dubInfoLayout.translationX = 0f
                    if (audioModel.audioDurationMs - currentStartTime() < 2) {
                        dubInfoLayout.translationX = timeToX(currentStartTime() + 2 - audioModel.audioDurationMs).toFloat()
                    }
                }
                pushAudioTrack()
            }
        })
    }

    fun setupHandrailClipping() {
        audioWaveHolder.outlineProvider = ViewOutlineProvider.BACKGROUND
        handrailLeftImage.setLeftMargin(-dimenPx)
        handrailRightImage.setRightMargin(-dimenPx)
    }

    /**
     * Without an audio URL nothing is sent, and editParam keeps its old value. Otherwise the range
     * read from the current views is both cached and dispatched to the model.
     */
    fun pushAudioTrack() {
        val path = audioModel.audioResource.value?.audioUrl ?: return
        val leftMs = leftTimeMs()
        val startMs = trimmedTimeMs()
        val rightMs = rightTimeMs()
        editParam = ZenreVelAudioEditParam(startMs, leftMs, rightMs)
        audioModel.dispatchIntent(ZenreVelAction.UpdateAudioTrackOutAction(path, leftMs, rightMs, startMs))
    }

    /**
     * Suspends while the audio length is awaited. A null resource restores the empty state: the
     * add button is shown, the clip is hidden, the dub track is opaque, the edit is cleared and
     * the handrails are reset.
     */
    suspend fun syncWithAudioResourceData(audioResource: ZenreVelAudioResource?) {
        if (audioResource == null) {
            addDubButton.setVisibility(View.VISIBLE)
            dubInfoLayout.setVisibility(View.GONE)
            dubTrackContainer.setAlpha(1.0f)
            editParam = null
            setupHandrailClipping()
            return
        }
        addDubButton.setVisibility(View.GONE)
        dubInfoLayout.setVisibility(View.VISIBLE)
        dubTrackContainer.setAlpha(0.0f)
        // An unknown duration becomes 0, which makes the wave zero wide.
        audioModel.audioDurationMs = ShortSoundPlayer.INSTANCE.awaitDuration(audioResource.audioUrl) ?: 0L
        // Sized with timeToX so the wave shares the video strip's time scale.
        val width = timeToX(audioModel.audioDurationMs)
        audioWaveContainer.setWidth(width)
        updatePlayhead()
    }

    /**
     * The constructor only accepts AudioTrackModel, so this cast holds.
     */
    private val audioModel: AudioTrackModel get() = viewModel as AudioTrackModel

    /**
     * Holds the state this component reads and writes: the player, both durations, and observable
     * values for the segment, audio resource, track id and visibility.
     */
    class AudioTrackModel: BaseViewModel() {
        var videoPlayer: VideoPlayer? = null
        var videoDurationMs: Long = 0L
        var audioDurationMs: Long = 0L
        var editParam: ZenreVelAudioEditParam? = null
        val segment = ObservableValue<FaceData2?>(null)
        val audioResource = ObservableValue<ZenreVelAudioResource?>(null)
        val audioTrackId = ObservableValue(AudioTrackId.AUDIO)
        val audioTrackVisible = ObservableValue(false)

        /**
         * Registers ZenreVelAction, the intent type that this component dispatches and listens
         * for.
         */
        init {
            registerIntentType(ZenreVelAction::class.java)
        }
    }

}
