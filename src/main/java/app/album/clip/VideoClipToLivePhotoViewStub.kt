/*
 * Runs an editing screen that turns a video clip into a live photo. The screen has a scrolling
 * thumbnail timeline, a drag handler that marks the clip window, a cover seek bar that picks a
 * frame inside that window, and a preview player. Scrolling shifts the handler against the
 * content. calibrateClipRange converts the handler's pixel position into clipLeft and clipRight,
 * then writes the start and duration in milliseconds back to the media. Pixels and seconds convert
 * through timeToPixel and pixelToTime at the fixed timeScale. Player callbacks keep playback
 * inside the window by seeking back to the cover time and pausing. Debounced main-thread tasks
 * refresh the cover snapshot, restart playback and place the cover bubble. The confirm button runs
 * an Rx chain that exports the cover and the clip and saves the result.
 */
package app.album.clip

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.GestureDetector
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.bubble.BubbleStyle
import app.context.AppContextHolder
import app.debug.DebugConfig
import app.dialog.ProgressDialogHelper
import krn.display.DisplayHookHelper
import app.livephoto.CoverFrameExporter
import app.livephoto.ExportResultFilter
import app.livephoto.ExportStepConsumer
import app.livephoto.LivePhotoComposer
import app.livephoto.LivePhotoFiles
import app.livephoto.LivePhotoResultMapper
import app.livephoto.LivePhotoSaver
import app.livephoto.ResourceHelper
import schedulers.AppSchedulers
import util.MainThreadRunner
import app.util.EventLogger
import album.report.ScreenUtils
import app.video.clip.VideoClipViewStub2
import app.video.model.VideoClipViewModel
import app.video.thumbnail.ThumbnailGeneratorBuilder
import app.video.timeline.TimelineConfig
import app.video.timeline.TimelineConverter
import com.kwai.video.norsatra2.PreviewTextureView
import com.kwai.video.norsatra2.ThumbnailGenerator
import com.kwai.video.minecraft.model.EditorSdk2UtilsV2
import com.kwai.video_clip.ui.VideoClipFragment
import com.kwai.video_clip.viewbinder.AbsVideoClipFragmentViewBinder
import com.kwai.video_clip.widget.CustomHorizontalScroller
import com.velbeno.gifshow.album.widget.preview.PreviewPlayerHelper
import com.velbeno.gifshow.album.widget.preview.VideoPlayerController
import com.velbeno.gifshow.livephoto.AlbumVideoClipToLivePhotoViewBinder
import com.velbeno.gifshow.livephoto.AlbumVideoClipToLivePhotoViewModel
import com.velbeno.gifshow.util.VideoClipExporter
import com.velbeno.gifshow.widget.ClickableWidget
import com.velbeno.gifshow.widget.EditCoverSeekBar
import com.velbeno.utility.KLogger
import com.velbeno.utility.RomUtils
import io.reactivex.Observable
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * The constructor arguments go straight to the base stub. viewBinder, viewModel, fragment,
 * editorSession, previewController and timeLineGenerator are not declared in this class and are
 * reached through it.
 */
class VideoClipToLivePhotoViewStub(
  model: VideoClipViewModel?,
  clipFragment: VideoClipFragment?,
  binder: AbsVideoClipFragmentViewBinder?,
) : VideoClipViewStub2(model, clipFragment, binder) {

  /**
   * This must stay declared before timelineWidth. Kotlin runs property initializers in order, and
   * timelineWidth calls timeToPixel, which would read 0.0 here if this line came later.
   */
  val timeScale: Double = TimelineConfig.DEFAULT_SCALE
  /**
   * Passed together with timeScale to timelineView.bind in both onSelectChanged and startSession.
   */
  val durationScale: Double = 1.5

  /**
   * The scroll position that the handler's translation is measured from. It starts at the
   * timeline's initial scroll, and scrollDragHandlerToCenter shifts it by the same delta it
   * scrolls, so the next drag continues from the current translation instead of jumping.
   */
  var scrollOffsetX: Int = 0
  var pendingTime: Double = 0.toDouble()
  var scrollBaseX: Double = 0.toDouble()
  /**
   * Pixel x of the cover thumb on the timeline. seekToCover and resetCoverPosition keep it in step
   * with coverTime, which is in seconds.
   */
  var coverLeft: Double = 0.toDouble()
  var coverTime: Double = 0.toDouble()
  /**
   * Overwritten at the end of every updateCoverBitmapDelayed call, so a jump is measured from the
   * last scheduled snapshot.
   */
  var previousCoverTime: Double = 0.toDouble() // 前一次的coverTime

  /**
   * When true, onEnd and an out-of-range onProgress pause without first seeking back to the cover.
   */
  var coverSeekPending: Boolean = false
  /**
   * Set while code changes the scroll position. onScrolled then refreshes thumbnails but leaves
   * the handler alone. scrollDragHandlerToCenter leaves this set until the next onScrollStart.
   */
  var scrollSyncing: Boolean = false
  /**
   * Set by onScrollStop. Until the next onScrollStart or centering pass, onScrolled reverts any
   * scroll change that is not syncing, so motion after a stop cannot move the window.
   */
  var scrollStopped: Boolean = false
  var coverSeekListener: EditCoverSeekBar.OnCoverSeekBarChangeListener? = null
  /**
   * Stays null until startSession or onSelectChanged reads the project size. updateCoverBitmapTask
   * does nothing while either dimension is null.
   */
  var videoHeight: Int? = null
  var videoWidth: Int? = null
  /**
   * While this is true, onProgress ignores every update.
   */
  var released: Boolean = false
  var sizeReady: Boolean = false
  /**
   * Pixel bounds of the selected window on the timeline, recomputed from the handler by
   * calibrateClipRange. pixelToTime turns them into seconds.
   */
  var clipLeft: Double = 0.toDouble()
  var clipRight: Double = 0.toDouble()
  /**
   * Guards onScrolled while it resets scrollX to oldX, because that assignment raises onScrolled
   * again.
   */
  var scrollingProgrammatically: Boolean = false

  /**
   * Seeded in initViews with the clip duration in seconds and observed by ClipDurationObserver.
   */
  val coverTimeLiveData = MutableLiveData<Double>(0.0)

  val coverBubbleDrawable: Drawable? = ContextCompat.getDrawable(AppContextHolder.getContext(), 2131231724)
  /**
   * Converts 8 dp to pixels with the display metrics. Used for the bubble label and for measuring
   * textWidth.
   */
  val bubbleTextSize: Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    8f,
    DisplayHookHelper.getDisplayMetrics(AppContextHolder.appContext.resources)
  )
  /**
   * 14 dp in pixels, plus the dimension used for horizontalPadding added once for the top and once
   * for the bottom.
   */
  val bubbleHeight: Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    14f,
    DisplayHookHelper.getDisplayMetrics(AppContextHolder.appContext.resources)
  ) + ScreenUtils.getDimenPixelSize(2131165636) * 2
  val leftInset: Int = ScreenUtils.dpToPx(0f)
  val rightInset: Int = ScreenUtils.dpToPx(0f)
  /**
   * The label string passed here is the same one measured for textWidth below.
   */
  val bubbleStyle: BubbleStyle = BubbleStyle(
    coverBubbleDrawable,
    ScreenUtils.getStringById(2131826552),
    0.toFloat(),
    bubbleTextSize,
    -1
  )
  val textPadding: Int = ScreenUtils.getDimenPixelSize(2131165675)
  /**
   * Measures the label at the bubble text size with a throwaway Paint. bubbleTotalWidth adds
   * textPadding on each side, e.g. 60 px of text with 8 px padding gives 76 px.
   */
  val textWidth: Float = Paint().apply {
    textSize = bubbleTextSize
  }
    .measureText(ScreenUtils.getStringById(2131826552))
  val bubbleTotalWidth: Float = textWidth + (textPadding * 2)
  /**
   * Full media length in timeline pixels: duration in ms divided by 1000 gives seconds, which go
   * through timeToPixel. With no media or duration this is timeToPixel(0.0). resetCoverPosition
   * uses it as the cover track length.
   */
  var timelineWidth: Double = timeToPixel((model?.media?.duration?.toDouble() ?: 0.0) / 1000L)

  /**
   * Snapshots the current preview frame into the cover seek bar. It returns early when the player
   * view is not a PreviewTextureView, the seek bar is missing, or the video size is still unknown.
   */
  var updateCoverBitmapTask: Runnable = Runnable {
    val playerView = viewBinder.videoPlayerView?.playerView as? PreviewTextureView ?: return@Runnable
    val coverSeekBar = viewBinder.coverSeekBar as? EditCoverSeekBar ?: return@Runnable
    if (DebugConfig.logLevel != 0) {
      KLogger.debug("VideoClipToLivePhotoViewStub", "updateCoverBitmap")
    }
    val videoHeight = videoHeight ?: return@Runnable
    val videoWidth = videoWidth ?: return@Runnable
    val contentBitmapSize = coverSeekBar.coverContentBitmapSize
    var width = playerView.width
    var height = playerView.height
    // Scales the view size down to fit the seek bar's cover area while keeping the view's aspect
    // ratio, checking width first. Example: a 1080x1920 view with a 200x300 area gives 200x355,
    // since only the width branch runs.
    if (contentBitmapSize.width > 0 && contentBitmapSize.height > 0 && (width > contentBitmapSize.width || height > contentBitmapSize.height)) {
      if (width > contentBitmapSize.width) {
        height = ((height * contentBitmapSize.width).toFloat() / width).toInt()
        width = contentBitmapSize.width
      } else {
        width = ((width * contentBitmapSize.height).toFloat() / height).toInt()
        height = contentBitmapSize.height
      }
    }
    // getBitmap can return null, and then the seek bar keeps its current cover.
    val targetBitmap = playerView.getBitmap(width, height)
    if (targetBitmap != null) {
      // 封面截图，按视频宽高比居中裁剪
      var bitmapWidth: Int = targetBitmap.width
      var bitmapHeight: Int = targetBitmap.height
      var bitmapStartX = 0
      var bitmapStartY = 0
      // Worked example: a 200x355 snapshot of a 1920x1080 video gives a target ratio of 1.78
      // against a source of 0.56. So newHeight = 200/1.78 = 112 and startY = (355-112)/2 = 121.
      val targetRatio = videoWidth.toFloat() / videoHeight
      val sourceRatio = bitmapWidth.toFloat() / bitmapHeight
      if (sourceRatio > targetRatio) {
        //超宽，裁剪左右
        val newWidth = (bitmapHeight * targetRatio).toInt()
        bitmapStartX = (bitmapWidth - newWidth) / 2
        bitmapWidth = newWidth
      } else if (sourceRatio < targetRatio) {
        //超高， 裁剪上下
        val newHeight = (bitmapWidth / targetRatio).toInt()
        bitmapStartY = (bitmapHeight - newHeight) / 2
        bitmapHeight = newHeight
      }
      val coverContentBitmap = Bitmap.createBitmap(
        targetBitmap,
        bitmapStartX,
        bitmapStartY,
        bitmapWidth,
        bitmapHeight
      )
      if (coverContentBitmap != null) {
        coverSeekBar.coverBitmap = coverContentBitmap
        coverSeekBar.invalidate()
      }
      targetBitmap.recycle()
    }
  }

  /**
   * Restarts the preview from the clip start. It is posted through schedulePlay, so repeated
   * requests collapse into one run.
   */
  val playTask = Runnable {
    seekToFirstFrame()
    resumePlayback()
  }

  /**
   * Captured once at construction. getRootView returns this value even if the fragment's view
   * changes later.
   */
  @JvmField
  val rootView: View? = fragment.view

  /**
   * Places the cover bubble at the screen x of coverLeft. Posted by scheduleBubbleAdjust.
   */
  val adjustBubbleTask = Runnable {
    adjustCoverBubblePosition(getScrollViewXOnScreen(coverLeft.toFloat()))
  }

  override fun getRootView(): View? = rootView

  /**
   * Acts only when coverSeekBar is an EditCoverSeekBar. INVISIBLE keeps the layout space, so
   * nothing around it shifts.
   */
  fun hideCoverSeekBar() {
    (viewBinder.coverSeekBar as? EditCoverSeekBar?)?.let {
      it.visibility = View.INVISIBLE
    }
  }

  fun showCoverSeekBar() {
    (viewBinder.coverSeekBar as? EditCoverSeekBar?)?.let {
      it.visibility = View.VISIBLE
    }
  }

  /**
   * Hides the bubble only when the binder is the live-photo binder and the bubble is currently
   * visible.
   */
  fun hideCoverBubble() {
    (viewBinder as? AlbumVideoClipToLivePhotoViewBinder)?.run {
      if (coverBubbleView?.visibility == View.VISIBLE) {
        coverBubbleView?.visibility = View.INVISIBLE
      }
    }
  }

  /**
   * Pulls coverTime into the clip window when it lies more than 0.05 s outside, then seeks the
   * player to coverTime. Example: with a 2.0–5.0 s window, 6.0 becomes 5.0, while 5.03 is within
   * tolerance and stays.
   */
  fun seekToCover() {
    var tempCoverTime: Double = coverTime

    // 如果封面时间点在积木片段之外，则封面时间跟随
    if (isTimeOutOfClip(tempCoverTime)) {
      if (tempCoverTime > pixelToTime(clipRight) + 0.05) {
        tempCoverTime = pixelToTime(clipRight)
      } else if (tempCoverTime < pixelToTime(clipLeft) - 0.05) {
        tempCoverTime = pixelToTime(clipLeft)
      }
    }
    // 封面时间没有变化，不需要设置。
    if (!(abs(tempCoverTime - coverTime) < 0.001)) {
      coverTime = tempCoverTime
      coverLeft = timeToPixel(tempCoverTime)
      resetCoverPosition()
    }
    // The seek runs even when nothing changed, so the preview always shows the frame the seek bar
    // points at.
    viewBinder.videoPlayerView?.seekTo(coverTime)
    if (DebugConfig.logLevel != 0) {
      KLogger.debug("VideoClipToLivePhotoViewStub", "seekCoverFrame, left=$coverLeft, time=$coverTime")
    }
  }

  /**
   * Seeks to the time at clipLeft. playTask calls this before resuming playback.
   */
  fun seekToFirstFrame() {
    val seekedTime = pixelToTime(clipLeft)
    viewBinder.videoPlayerView?.seekTo(seekedTime)
    if (DebugConfig.logLevel != 0) {
      KLogger.debug("VideoClipToLivePhotoViewStub", "seekFirstFrame, left=$clipLeft, time=$seekedTime")
    }
  }

  /**
   * Each button is wired only when the binder provides it.
   */
  override fun bindClickListeners() {
    val cancelButton: ImageView? = viewBinder.backButton
    if (cancelButton != null) {
      // Back sets view-model state 2 and pops the activity's fragment back stack. With no
      // activity, nothing is popped.
      object : ClickableWidget() {
        override fun doClick(view: View) {
          KLogger.info("VideoClipToLivePhotoViewStub", "onClick: backButton")
          (viewModel as AlbumVideoClipToLivePhotoViewModel).state.value = 2
          fragment.activity?.supportFragmentManager?.popBackStack()
        }
      }.let { cancelButton.setOnClickListener(it) }
    }
    val confirmButton: ImageView? = viewBinder.okButton
    if (confirmButton != null) {
      // Confirm sets state 3, shows the loading UI, cancels any earlier export still running, then
      // builds the export chain.
      object : ClickableWidget() {
        override fun doClick(view: View) {
          KLogger.info("VideoClipToLivePhotoViewStub", "onClick: okButton")
          EventLogger.logEvent("PRODUCE_CONFIRM")
          val activity = fragment.activity
          val livePhotoViewModel = viewModel as AlbumVideoClipToLivePhotoViewModel
          // The cover time is read once here, so seek-bar moves after the tap do not change the
          // running export.
          val selectedCoverTime = coverTime
          livePhotoViewModel.state.value = 3
          KLogger.info(
            "AlbumVideoClipToLivePhotoViewModel",
            "onClipVideoClicked, media=" + livePhotoViewModel.selectedMedia
          )
          // Without a selected media, the handler stops after the state change and before any
          // loading UI appears.
          val media = livePhotoViewModel.selectedMedia ?: return
          livePhotoViewModel.loadingText = ResourceHelper.getString(2131839051)
          livePhotoViewModel.loadingVisible.value = true
          // The media stores milliseconds. Dividing by 1000L gives seconds as a Double, e.g. 2500
          // ms becomes 2.5.
          val clipStart = media.mClipStart.toDouble() / 1000L
          val clipDuration = media.clipDuration.toDouble() / 1000L
          KLogger.info(
            "AlbumVideoClipToLivePhotoViewModel",
            "onClipVideoClicked, clipStartDouble=" + clipStart + ", clipDurationDouble=" + clipDuration +
              ", coverTime=" + selectedCoverTime + ", coverTimeAfterClipDouble=" +
              (selectedCoverTime - clipStart).coerceAtLeast(0.0).coerceAtMost(clipDuration)
          )
          // 由结果和错误回调共同关闭的加载框
          val loadingDialog = Ref.ObjectRef<Any?>()
          // Without an activity no dialog is shown, and the Ref stays null for both consumers.
          if (activity != null) {
            loadingDialog.element = ProgressDialogHelper.instance.show(activity, "")
          }
          // Disposing the previous subscription keeps an earlier export from delivering results
          // into this screen.
          livePhotoViewModel.clipDisposable?.takeIf { !it.isDisposed }?.dispose()
          val path = media.path
          val project = livePhotoViewModel.project
          val progressListener = ClipProgressListener(livePhotoViewModel)
          // Both output names come from the same path, clip start, duration and cover time, and
          // differ only by extension.
          val coverFile = LivePhotoFiles.outputFile(path, clipStart, clipDuration, selectedCoverTime, ".jpg")
          val videoFile = LivePhotoFiles.outputFile(path, clipStart, clipDuration, selectedCoverTime, ".mp4")
          // Reuses the project already held by the view model, or loads it from the path. Each
          // later stage is a flatMap, filter or map, so it runs only on what the previous stage
          // emits. The final map gets the clip length back in ms, e.g. 2.5 s becomes 2500.
          val observable = (if (project != null) Observable.just(project) else LivePhotoFiles.loadProject(path))
            .flatMap(CoverFrameExporter(selectedCoverTime, coverFile))
            .flatMap(VideoClipExporter(videoFile, clipStart, clipDuration))
            .doOnNext(ExportStepConsumer.INSTANCE)
            .filter(ExportResultFilter.INSTANCE)
            .flatMap(LivePhotoComposer(coverFile, videoFile))
            .flatMap(LivePhotoSaver(progressListener))
            .map(LivePhotoResultMapper((1000.0 * clipDuration).toLong(), coverFile, videoFile))
          // Work runs on the io scheduler and results arrive on the main scheduler. The disposable
          // is stored so the next confirm can cancel it.
          val ioScheduler = AppSchedulers.io
          livePhotoViewModel.clipDisposable = observable.subscribeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .observeOn(AppSchedulers.main)
            .subscribe(
              ClipSuccessConsumer(livePhotoViewModel, loadingDialog),
              ClipErrorConsumer(loadingDialog, livePhotoViewModel)
            )
        }
      }.let { confirmButton.setOnClickListener(it) }
    }

  }

  /**
   * The first post waits for layout so that initScrollX is known. scrollSyncing brackets the
   * assignment so onScrolled does not treat it as a drag. Centering is posted again so it runs on
   * a later pass.
   */
  override fun initPlayer() {
    viewBinder.scroller?.post {
      scrollSyncing = true
      scrollOffsetX = viewBinder.timelineView?.initScrollX ?: 0
      viewBinder.scroller?.scrollX = scrollOffsetX
      viewBinder.scroller?.invalidate()
      scrollSyncing = false
      if (DebugConfig.logLevel != 0) {
        KLogger.debug("VideoClipToLivePhotoViewStub", "initScrollView() initialScrollX=" + scrollOffsetX)
      }
      viewBinder.scroller?.post(object : Runnable {
        override fun run() {
          scrollDragHandlerToCenter(false)
        }
      })
    }
    val customHorizontalScroller: CustomHorizontalScroller? = viewBinder.scroller
    if (customHorizontalScroller != null) {
      object : CustomHorizontalScroller.OnScrollListener {
        /**
         * A new touch clears both flags, so user scrolls move the handler again, and pauses
         * playback.
         */
        override fun onScrollStart() {
          if (DebugConfig.logLevel != 0) {
            KLogger.debug("VideoClipToLivePhotoViewStub", "customHorizontalScroller onTouch() called")
          }
          scrollSyncing = false
          scrollStopped = false
          pausePlayback()
        }

        /**
         * Fixes clipLeft and clipRight from the handler and pushes them as both edges, so the
         * handler's listener sees the final window.
         */
        override fun onScrollStop() {
          if (DebugConfig.logLevel != 0) {
            KLogger.debug("VideoClipToLivePhotoViewStub", "customHorizontalScroller onStopScroll() called")
          }
          scrollStopped = true
          calibrateClipRange()
          viewBinder.dragHandler?.let { handler ->
            // 滑动结束时重置左右把手位置
            val left = clipLeft
            val right = clipRight
            handler.leftPosition = left
            handler.rightPosition = right
            KLogger.info("DragHandler", "changeBothSideStop, left:" + left + " right:" + right)
            handler.listener.onBothSideStop(handler.leftPosition, handler.rightPosition)
          }
        }

        override fun onScrolled(newX: Int, oldX: Int) {
          // Ignores callbacks caused by the revert below.
          if (scrollingProgrammatically) return
          if (DebugConfig.logLevel != 0) {
            KLogger.debug(
              "VideoClipToLivePhotoViewStub",
              "customHorizontalScroller onScrollChange() called with: newX=" + newX + ", oldX=" + oldX
            )
          }
          // Thumbnails refresh on every scroll, including code-driven ones, because this runs
          // before the syncing check.
          viewBinder.timelineView?.refreshThumbnails()
          if (scrollSyncing) return
          val scrollView = viewBinder.scroller ?: return
          // Reverts the scroll when the window would pass 0 or the media's pixel length, or after
          // a stop. Example: clipLeft 10 with a delta of -15 gives -5, so scrollX goes back to
          // oldX.
          val scrollDelta = (newX - oldX).toDouble()
          if (clipLeft + scrollDelta < 0.0 ||
            clipRight + scrollDelta > timeToPixel((viewModel.media?.duration?.toDouble() ?: 0.0) / 1000L) ||
            scrollStopped
          ) {
            scrollingProgrammatically = true
            scrollView.scrollX = oldX
            scrollingProgrammatically = false
            return
          }
          // The offset is measured from scrollOffsetX, not oldX, so it equals the total travel.
          // Example: base 300 and newX 350 give translationX 50, which raises dragHandler.x, and
          // so clipLeft, by 50 px after calibrateClipRange.
          val scrollDiffX = newX - scrollOffsetX
          viewBinder.dragHandler?.translationX = scrollDiffX.toFloat()
          calibrateClipRange()
          // Both edges are pushed on every step because the window moves as a whole.
          viewBinder.dragHandler?.let { handler ->
            val left = clipLeft
            KLogger.info("DragHandler", "changeLeft:" + left)
            handler.leftPosition = left
            handler.listener.onLeftChanged(left)
          }
          viewBinder.dragHandler?.let { handler ->
            val right = clipRight
            KLogger.info("DragHandler", "changeRight:" + right)
            handler.rightPosition = right
            handler.listener.onRightChanged(right)
          }
        }

        /**
         * Only logs the drag position.
         */
        override fun onDragProgress(x: Float, y: Float, rawX: Float, rawY: Float) {
          if (DebugConfig.logLevel != 0) {
            KLogger.debug(
              "VideoClipToLivePhotoViewStub",
              "customHorizontalScroller onSingleTap() called with: x=" +
                x + ", y=" + y + ", rawX=" + rawX + ", rawY=" + rawY
            )
          }
        }
      }.let { customHorizontalScroller.setOnScrollListener(it) }
    }
  }

  /**
   * Both this and resumePlayback check isPlaying first, so repeated calls do nothing. Resuming
   * also calls prepare before play.
   */
  override fun pausePlayback() {
    KLogger.info("VideoClipToLivePhotoViewStub", "pause() called")
    if (viewBinder.videoPlayerView?.isPlaying() == true) {
      viewBinder.videoPlayerView?.pause()
    }
  }

  override fun resumePlayback() {
    KLogger.info("VideoClipToLivePhotoViewStub", "play() called")
    if (viewBinder.videoPlayerView?.isPlaying() == false) {
      viewBinder.videoPlayerView?.prepare()
      viewBinder.videoPlayerView?.play()
    }
  }

  /**
   * The base release runs before the player view is released.
   */
  override fun release() {
    super.release()
    if (DebugConfig.logLevel != 0) {
      KLogger.debug("VideoClipToLivePhotoViewStub", "release() called")
    }
    viewBinder?.videoPlayerView?.release()
  }

  override fun handleBack(isBackButton: Boolean) {
  }

  /**
   * Debounced: any pending playTask is removed before posting, so only the last call within
   * offsetTime (300 ms by default) runs.
   */
  fun schedulePlay(offsetTime: Long = 300L) {
    MainThreadRunner.removeCallbacks(playTask)
    MainThreadRunner.postDelayed(playTask, offsetTime)
  }

  /**
   * The same debounce with a 200 ms delay. Errors from the runner are logged instead of thrown.
   */
  fun scheduleBubbleAdjust() {
    try {
      MainThreadRunner.removeCallbacks(adjustBubbleTask)
      MainThreadRunner.postDelayed(adjustBubbleTask, 200)
    } catch (e: Exception) {
      KLogger.error("VideoClipToLivePhotoViewStub", "adjustCoverBubblePositionDelayed: error = ${e.message}", e)
    }
  }

  /**
   * Window edges come from the handler's x, which includes translationX: left = x +
   * HANDLE_LEFT_OFFSET and right = left + width - HANDLE_WIDTH_OFFSET. Start and duration go back
   * to the media in ms, truncated, e.g. 2.5 s becomes 2500. Nothing happens without a handler.
   */
  fun calibrateClipRange() {
    val dragHandler = viewBinder.dragHandler ?: return
    KLogger.debug(
      "VideoClipToLivePhotoViewStub",
      "calibrateLeftRightAndTime: dragHandler.x=" + dragHandler.x + ", timeline.left=" + (viewBinder.timelineView?.left)
    )
    val left = dragHandler.x + TimelineConfig.HANDLE_LEFT_OFFSET
    val right = dragHandler.width + left - TimelineConfig.HANDLE_WIDTH_OFFSET
    clipLeft = left.toDouble()
    clipRight = right.toDouble()
    viewModel.media?.mClipStart = (pixelToTime(clipLeft) * 1000L).toLong()
    viewModel.media?.mClipDuration = (pixelToTime(clipRight - clipLeft) * 1000L).toLong()
  }

  /**
   * Clamps coverLeft so the whole thumb fits inside the window and derives coverTime from it.
   * Progress is coverLeft over the track length minus the thumb, e.g. timelineWidth 1000, thumb 50
   * and coverLeft 475 give 0.5.
   */
  fun resetCoverPosition() {
    val coverSeekBar = viewBinder.coverSeekBar as? EditCoverSeekBar? ?: return
    val thumbRectWidth = coverSeekBar.thumbRectWidth
    if (DebugConfig.logLevel != 0) KLogger.debug(
      "VideoClipToLivePhotoViewStub",
      "resetCover: coverLeft=$coverLeft, left=$clipLeft, right=$clipRight, thumbRectWidth=$thumbRectWidth"
    )
    if (coverLeft < clipLeft) {
      coverLeft = clipLeft
    } else if (coverLeft > clipRight - thumbRectWidth) {
      coverLeft = clipRight - thumbRectWidth
    }
    coverTime = pixelToTime(coverLeft)
    val progress = (coverLeft / (timelineWidth - thumbRectWidth)).toFloat()
    KLogger.info(
      "VideoClipToLivePhotoViewStub",
      "resetCover: coverTime=$coverTime, coverLeft=$coverLeft, progress=$progress"
    )
    coverSeekBar.setProgress(progress, false)
  }

  /**
   * The bottom panel's layout task is posted so that it runs after both views are measured.
   */
  override fun initViews() {
    val livePhotoViewBinder = viewBinder as? AlbumVideoClipToLivePhotoViewBinder
    if (livePhotoViewBinder != null) {
      val bottomLayout = livePhotoViewBinder.bottomLayout
      val previewContainer = livePhotoViewBinder.previewContainer
      if (bottomLayout != null && previewContainer != null) {
        bottomLayout.post(BottomPanelLayoutTask(bottomLayout, previewContainer))
      }
    }
    initCommonViews()
    // Binds the handler to the media, scroller and thumbnail drawer at timeScale. The window is
    // limited to at least 1 s and at most 3 s on limited-duration ROMs, 4 s otherwise (3000.0 /
    // 1000 = 3.0).
    viewBinder.dragHandler?.let { handler ->
      handler.setOnDragHandlerListener(DragHandlerListener(this))
      handler.bind(viewModel.media, viewBinder.scroller, viewBinder.thumbnailDrawer, -1L, -1L, timeScale)
      handler.setMinClipDuration(1.0)
      handler.setMaxClipDuration((if (RomUtils.isLimitedDurationRom()) 3000.0 else 4000.0) / 1000L)
      handler.setEnableToast(false)
    }
    (viewBinder.coverSeekBar as? EditCoverSeekBar)?.let { coverSeekBar ->
      coverSeekBar.setOnCoverSeekBarChangeListener(SeekBarListener(this))
      // Seek-bar setup is posted so that it runs after layout.
      coverSeekBar.post(CoverSeekBarInitTask(this))
    }
    // The observer is tied to the fragment's lifecycle, then the value is seeded with the clip
    // duration in seconds, e.g. 3000 ms becomes 3.0.
    coverTimeLiveData.observe(fragment, ClipDurationObserver(this))
    coverTimeLiveData.value = (viewModel.media?.mClipDuration?.toDouble() ?: 0.0) / 1000L
    // Touches on the preview pass through a GestureDetector driven by GestureCallbacks, via
    // VideoTouchListener.
    val detector = GestureDetector(viewBinder.videoPlayerView?.context, GestureCallbacks(this))
    viewBinder.videoPlayerView?.setOnTouchListener(VideoTouchListener(detector, this))
  }

  /**
   * Every pixel-to-second conversion in this class goes through this pair at timeScale.
   */
  fun timeToPixel(time: Double): Double = TimelineConverter.timeToPixel(time, timeScale)

  fun pixelToTime(pixel: Double): Double = TimelineConverter.pixelToTime(pixel, timeScale)

  /**
   * A 0.05 s tolerance applies on both sides. With a 2.0–5.0 s window, 5.04 counts as inside,
   * while 5.06 and 1.94 are outside.
   */
  fun isTimeOutOfClip(time: Double): Boolean {
    return (time > pixelToTime(clipRight) + 0.05 || time < pixelToTime(clipLeft) - 0.05)
  }

  /**
   * Drawer bounds round outward and add horizontalPadding. With padding 8, left 120.4 gives 112
   * and right 400.2 gives 409.
   */
  fun updateThumbnailLeft(left: Double) {
    viewBinder.thumbnailDrawer?.setLeftBound((floor(left).toInt()) - horizontalPadding)
  }

  fun updateThumbnailRight(right: Double) {
    viewBinder.thumbnailDrawer?.setRightBound((ceil(right).toInt()) + horizontalPadding)
  }

  /**
   * The target scroll puts the handler's center, offset by the mark's width, at the viewport
   * center. Example: x 400, mark 20 and width 300 give 570, and a 1080 px viewport gives a target
   * of 30. scrollSyncing stays set afterwards, so this scroll does not move the handler.
   */
  fun scrollDragHandlerToCenter(smooth: Boolean) {
    val scrollView = viewBinder.scroller
    val dragHandler: View? = viewBinder.dragHandler
    val dragCenterMark: View? = (viewBinder as? AlbumVideoClipToLivePhotoViewBinder)?.dragCenterMark
    if (scrollView == null || dragHandler == null || dragCenterMark == null) return
    val handlerCenterX = dragHandler.x + dragCenterMark.width + dragHandler.width / 2
    val targetScrollX = handlerCenterX - scrollView.width / 2
    scrollView.post(object : Runnable {
      override fun run() {
        scrollSyncing = true
        scrollStopped = false
        val scrollDiffX = (targetScrollX.toInt() - scrollView.scrollX)
        scrollOffsetX += scrollDiffX
        if (smooth) {
          scrollView.smoothScrollTo(targetScrollX.toInt(), 0)
        } else {
          scrollView.scrollX = targetScrollX.toInt()
        }
        if (DebugConfig.logLevel != 0) {
          KLogger.debug(
            "VideoClipToLivePhotoViewStub", "scrollDragHandlerToCenter: handlerCenterX=" + handlerCenterX +
              ", handlerCenterX=" + handlerCenterX + ", targetScrollX=" + targetScrollX
          )
        }
      }
    })
  }

  /**
   * Get position of view on screen
   */
  fun getScrollViewXOnScreen(pos: Float): Float {
    // Adds pos to the thumbnail drawer's left edge on screen. Without the drawer the base is 0,
    // and pos comes back unchanged.
    var loc = IntArray(2)
    val scrollView: View? = viewBinder.thumbnailDrawer
    if (scrollView != null) {
      scrollView.getLocationOnScreen(loc)
      loc = intArrayOf(loc[0], loc[0] + scrollView.width)
    }
    val x = loc[0]
    if (DebugConfig.logLevel != 0) {
      KLogger.debug("VideoClipToLivePhotoViewStub", "scrollViewXOnScreen = " + x + " pos = " + pos)
    }
    return x + pos
  }

  /**
   * The snapshot is debounced by offsetTime (100 ms by default). A jump of more than 0.5 s since
   * the last call drops the old cover at once, so a distant frame is not shown while the new
   * snapshot waits. Example: 1.0 to 1.8 clears it, while 1.0 to 1.3 keeps it.
   */
  fun updateCoverBitmapDelayed(offsetTime: Long = 100L) {
    MainThreadRunner.removeCallbacks(updateCoverBitmapTask)
    MainThreadRunner.postDelayed(updateCoverBitmapTask, offsetTime)
    // 封面时间变化超过0.5秒时清除旧的封面图
    if (abs(previousCoverTime - coverTime) > 0.5) {
      val coverSeekBar = viewBinder.coverSeekBar as? EditCoverSeekBar?
      if (coverSeekBar != null) {
        val coverBitmap = coverSeekBar.coverBitmap
        if (coverBitmap != null && !coverBitmap.isRecycled) {
          coverSeekBar.coverBitmap.recycle()
          coverSeekBar.coverBitmap = null
          coverSeekBar.invalidate()
        }
      }
    }
    previousCoverTime = coverTime
  }

  /**
   * Sets an absolute translationX, a screen x from getScrollViewXOnScreen, and shows the bubble.
   * Does nothing for other binders.
   */
  fun adjustCoverBubblePosition(scrollX: Float) {
    (viewBinder as? AlbumVideoClipToLivePhotoViewBinder)?.run {
      if (DebugConfig.logLevel != 0) {
        KLogger.debug("VideoClipToLivePhotoViewStub", "adjustCoverBubblePosition: translationX=$scrollX")
      }
      coverBubbleView?.translationX = scrollX
      if (coverBubbleView?.visibility != View.VISIBLE) {
        coverBubbleView?.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Always reports a change.
   */
  override fun isSelectionChanged(editorSelectedRangesV2: FloatArray?): Boolean {
    return true
  }

  /**
   * Repeats the tail of startSession: refreshes the size, hands the project to previewController,
   * builds the thumbnail generator if needed and rebinds the timeline.
   */
  override fun onSelectChanged(postRunFirst: Boolean) {
    val project = (viewModel as AlbumVideoClipToLivePhotoViewModel).project
    videoHeight = EditorSdk2UtilsV2.getComputedHeight(project)
    videoWidth = EditorSdk2UtilsV2.getComputedWidth(project)
    if (DebugConfig.logLevel != 0) {
      KLogger.debug(
        "VideoClipToLivePhotoViewStub", "videoWidth=" + videoWidth + ", " +
          "videoHeight=" + videoHeight
      )
    }
    previewController?.setProject(project)
    if (timeLineGenerator == null) {
      // The generator is created once, with auto-release off. Its supplier reads previewController
      // at call time, so it picks up a controller that startSession has replaced.
      timeLineGenerator = ThumbnailGeneratorBuilder(editorSession).also { it2 -> it2.setAutoRelease(false) }
      timeLineGenerator.setup(project, object : ThumbnailGeneratorBuilder.Supplier {
        override fun getThumbnailGenerator(): ThumbnailGenerator? {
          return previewController?.thumbnailGenerator
        }
      })
    }
    viewModel.media?.let { viewBinder.timelineView?.bind(timeLineGenerator, it, postRunFirst, true, true, timeScale, durationScale) }
  }

  /**
   * Player setup failures are only logged. The listener and project setup below still run, with
   * previewController possibly null.
   */
  override fun startSession(postRunFirst: Boolean) {
    try {
      previewController = PreviewPlayerHelper(viewBinder.videoPlayerView)
      viewBinder.videoPlayerView?.setPlayerController(previewController)
      val session = editorSession
      previewController?.initialize(session, null)
    } catch (e: Exception) {
      KLogger.error("VideoClipToLivePhotoViewStub", "initPlayerAndTimeLineGenerator ERROR: ${e.message}", e)
    }
    previewController?.addPlayerEventListener("VideoClipToLivePhotoViewStub", object : VideoPlayerController.PlayerEventListener() {
      // At the end of playback, returns to the cover frame unless coverSeekPending is set, then
      // pauses.
      override fun onEnd() {
        if (DebugConfig.logLevel != 0) {
          KLogger.debug("VideoClipToLivePhotoViewStub", "onEnd")
        }
        if (!coverSeekPending) {
          seekToCover()
        }
        pausePlayback()
      }

      // On first load, shows the cover frame, snapshots it after 100 ms, then starts playTask from
      // the clip start after 300 ms.
      override fun onLoadedData() {
        if (DebugConfig.logLevel != 0) {
          KLogger.debug("VideoClipToLivePhotoViewStub", "onLoadedData")
        }
        seekToCover()
        updateCoverBitmapDelayed()
        schedulePlay()
      }

      override fun onProgress(seconds: Double) {
        // A progress of 0.0 is ignored, as is any progress after release. Once playback leaves the
        // window by more than 0.05 s, it returns to the cover and pauses, so the preview plays the
        // window once per start.
        if (seconds == 0.0) {
          return
        }
        if (released) {
          return
        }
        // 当前视频播放位置是否超出积木
        if (isTimeOutOfClip(seconds)) {
          if (DebugConfig.logLevel != 0) {
            KLogger.debug("VideoClipToLivePhotoViewStub", "curTimeIsNotInRange")
          }
          if (!coverSeekPending) {
            seekToCover()
          }
          pausePlayback()
        }
      }
    })
    val project = (viewModel as AlbumVideoClipToLivePhotoViewModel).project
    videoHeight = EditorSdk2UtilsV2.getComputedHeight(project)
    videoWidth = EditorSdk2UtilsV2.getComputedWidth(project)
    if (DebugConfig.logLevel != 0) {
      KLogger.debug(
        "VideoClipToLivePhotoViewStub", "videoWidth=" + videoWidth + ", " +
          "videoHeight=" + videoHeight
      )
    }
    previewController?.setProject(project)
    if (timeLineGenerator == null) {
      timeLineGenerator = ThumbnailGeneratorBuilder(editorSession).also { it2 -> it2.setAutoRelease(false) }
      timeLineGenerator.setup(project, object : ThumbnailGeneratorBuilder.Supplier {
        override fun getThumbnailGenerator(): ThumbnailGenerator? {
          return previewController?.thumbnailGenerator
        }
      })
    }
    viewModel.media?.let { viewBinder.timelineView?.bind(timeLineGenerator, it, postRunFirst, true, true, timeScale, durationScale) }
  }

  /**
   * The seek bar takes the timeline view's width, or timelineWidth when there is no timeline view.
   * Limits round outward with coverPadding and leave room for the thumb: left 100.6, right 400.2,
   * thumb 60 and padding 8 give leftLimit 92 and rightLimit 349.
   */
  fun adjustCoverSeekBarLimitRange(left: Double, right: Double) {
    val coverSeekBar = viewBinder.coverSeekBar as? EditCoverSeekBar? ?: return
    val timelineScrollWidth = viewBinder.timelineView?.width ?: timelineWidth.toInt()
    coverSeekBar.apply {
      val params = layoutParams
      params.width = timelineScrollWidth
      layoutParams = params
      val thumbRectWidth = this.thumbRectWidth
      val appendLeft = floor(left).toInt()
      val appendRight = ceil(right).toInt() - thumbRectWidth + coverPadding
      this.leftLimit = appendLeft - coverPadding
      this.rightLimit = appendRight
      KLogger.info(
        "VideoClipToLivePhotoViewStub",
        "adjustCoverSeekBarLimitRange: left=" + left + ", right=" + right + ", thumbRectWidth=" + thumbRectWidth
      )
    }
  }

  companion object {
    /**
     * Both paddings read the same dimension resource that bubbleHeight adds twice.
     */
    @JvmField
    val horizontalPadding = ScreenUtils.getDimenPixelSize(2131165636)

    @JvmField
    val coverPadding = ScreenUtils.getDimenPixelSize(2131165636)
  }

}
