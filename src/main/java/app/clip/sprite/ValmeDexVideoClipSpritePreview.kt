/*
 * Lets the user pick a clip range and a cover frame on a horizontally scrolling strip of video
 * frames, using a crop frame and a cover indicator laid over the strip. The touch listeners built
 * in setupViews move or resize these views by changing their ConstraintLayout left margin and
 * width. After each crop change, updateCropTimes turns the frame's screen position plus the scroll
 * offset into milliseconds through msPerPx, updates the labels and rangeData, and dispatches a
 * crop action. msPerPx and spriteWidth are only set in runnables posted after layout, and until
 * then computeCropRange and computeCoverTime return zero. The nested view model holds the title,
 * range, duration and cover-time observables that onBindModel watches.
 */
package app.clip.sprite

import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.exception.AppContext
import app.exception.HapticFeedback
import app.time.TimeConverter
import app.valmedex.component.BaseViewModel
import observable.ObservableValue
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.create.videoclip.view.ValmeDexVideoClipSpriteView
import com.velbeno.utility.KLogger
import valmedex.model.MutablePair
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

class ValmeDexVideoClipSpritePreview(viewModel: SpritePreviewViewModel) :
  ValmeDexUiComponent<ValmeDexVideoClipSpritePreview.SpritePreviewViewModel>(viewModel) {

  companion object {
    private const val TAG = "ValmeDexVideoClipSpritePreview"

    // UI元素的边距、基础值
    internal val CONTENT_PADDING = AppContext.dpToPx(16f).toInt()
    private val OFFSET_START = AppContext.dpToPx(16f).toInt()
    // 最小裁剪宽度 = 2 * padding + 1.5 * 40dp
    private val MIN_CROP_WIDTH =
      CONTENT_PADDING * 2 + (AppContext.dpToPx(40f) * 1.5).toInt()
  }

  /**
   * Each view below is looked up on first use and then cached by lazy, so none of them may be read
   * before the layout exists.
   */
  val spriteView by lazy { findView<ValmeDexVideoClipSpriteView>(R.id.valmedex_sprite_layout) }
  private val scrollView by lazy { findView<HorizontalScrollView>(R.id.valmedex_sprite_scroll) }
  private val cropAreaView by lazy { findView<View>(R.id.valmedex_sprite_background) }
  private val cropFrameView by lazy { findView<View>(R.id.valmedex_main_crop_range) }
  internal val coverView by lazy { findView<View>(R.id.valmedex_cover_frame_indicator) }

  private val startTimeLabel by lazy { findView<TextView>(R.id.valmedex_start_time) }
  private val endTimeLabel by lazy { findView<TextView>(R.id.valmedex_end_time) }
  private val leftHighlightView by lazy { findView<View>(R.id.valmedex_start_time_bg) }
  private val rightHighlightView by lazy { findView<View>(R.id.valmedex_end_time_bg) }
  private val durationLabel by lazy { findView<TextView>(R.id.valmedex_video_range_tip) }

  // region Actions
  private val cropChangeAction = SpritePreviewViewModel.Action.CropChangeAction(0L, 0L)
  /**
   * One mutable instance per action type is kept. updateCropTimes and updateCoverTime overwrite
   * its fields and dispatch the same object each time, so a receiver that holds a reference sees
   * the later values.
   */
  private val coverTimeAction = SpritePreviewViewModel.Action.CoverTimeChangeAction(0)
  private val playerControlAction = SpritePreviewViewModel.Action.VideoPlayerControlAction(true)
  // endregion


  // region State
  @JvmField
  var spriteWidth: Int = 0 // 容器宽度
  /**
   * This is 0 until a non-zero duration arrives and the posted layout runnable has run.
   * computeCropRange and computeCoverTime treat any value of 0 or less as "return zero".
   */
  private var msPerPx: Float = 0F // 比例（毫秒/像素）
  private var cropChanged = false
  // endregion

  override fun getLayoutRes(): Int = R.layout.valmedex_video_clip_sprite_layout

  /**
   * lastX is one raw-X tracker shared by all the listeners below. Each listener resets it on
   * ACTION_DOWN, so the per-move deltas are measured from that gesture's own start.
   */
  override fun setupViews() {
    var lastX = 0F
    // 保存容器宽度
    spriteView.post {
      // The width is read in a posted runnable so that it is taken after the strip has been
      // measured. Before then spriteWidth stays 0.
      spriteWidth = spriteView.measuredWidth
    }

    // 设置封面指示器
    var coverMoved = false
    coverView.setOnTouchListener(object : View.OnTouchListener {
      override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
          MotionEvent.ACTION_DOWN -> {
            lastX = event.getRawX()
            // coverMoved stays true from DOWN until UP or CANCEL. While it is set, the crop-drag
            // listener returns false, so a cover drag is never also taken as a frame drag.
            coverMoved = true
          }

          MotionEvent.ACTION_MOVE -> {
            if (coverMoved) {
              val offsetX = event.getRawX() - lastX
              lastX = event.getRawX()
              val layoutParams = coverView.layoutParams as ConstraintLayout.LayoutParams
              val currentMargin = layoutParams.leftMargin

              val (minMargin, maxMargin) = getMarginBounds()
              // This adds the whole-pixel part of the raw delta and clamps the result to the cover
              // bounds. For example, margin 40 and delta 12.7 give 52, kept inside CONTENT_PADDING
              // up to the frame width minus the padding and the cover width.
              val newMargin = (offsetX.toInt() + currentMargin).coerceIn(
                minMargin,
                maxMargin,
              )

              KLogger.f(TAG, "Cover drag: currentMargin=$currentMargin, " + "newMargin=$newMargin, minMargin=$minMargin, maxMargin=$maxMargin")

              coverView.layoutParams =
                (coverView.layoutParams as ConstraintLayout.LayoutParams).apply {
                  leftMargin = newMargin
                }
              // 使用与 computeCropRange() 相同的比例计算逻辑来更新封面时间
              val currentCoverTimeMs = computeCoverTime()
              // The cover time is written and dispatched on every move, not only on release.
              updateCoverTime(currentCoverTimeMs)

              // 如果触及边界，震动提醒
              if (newMargin == minMargin || newMargin == maxMargin) {
                // This fires on every move event while the cover rests at a bound, not just once.
                HapticFeedback.vibrate(50, true) // 边界震动
              }
            }
          }

          MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            coverMoved = false
          }
        }
        // Returning true consumes the gesture, so this view keeps receiving MOVE and UP events.
        return true
      }
    })

    var posX = 0F
    var rawX = 0F
    var dragTime = 0L
    var dragMoved = false
    // 触摸事件
    val touchListener = object : View.OnTouchListener {
      override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (coverMoved) return false
        when (event.action) {
          MotionEvent.ACTION_DOWN -> {
            posX = event.x
            rawX = event.rawX
            // The DOWN position and time are kept so that ACTION_UP can tell a tap from a drag.
            dragTime = System.currentTimeMillis()
            dragMoved = false

            lastX = event.rawX
          }

          MotionEvent.ACTION_MOVE -> {
            val offsetX = event.rawX - lastX
            // Moves of 10 px or less from lastX are ignored. Because lastX only advances when the
            // frame really moves, small motions add up until they pass the threshold. Once it is
            // passed, dragMoved stays true until the next DOWN, so the release is no longer a tap.
            if (abs(offsetX) > 10f) { dragMoved = true
              // 获取视频裁切范围实际时长（毫秒）
              val range = viewModel.rangeData.value ?: return true
              // cropDuration comes from the last range written by updateCropTimes or set from
              // outside. For example, a range of 0..5000 on a 5000 ms video differs by 0, so the
              // frame has no room to slide and each move only vibrates.
              val cropDuration = range.second - range.first
              // 获取视频总时长
              val totalDuration = viewModel.durationData.value ?: 0L

              // 裁切范围与视频总时长相差超过 10ms（误差范围）时才能拖动裁剪框，否则震动提醒
              if (abs(cropDuration - totalDuration) > 10L) {
                lastX = event.rawX
                val layoutParams = cropFrameView.layoutParams as ConstraintLayout.LayoutParams
                val currentMargin = layoutParams.leftMargin

                // The frame is kept inside cropAreaView. For example, an area of 1000 px and a
                // frame of 300 px allow a margin from 0 to 700.
                val (minMargin, maxMargin) = getCropMarginBounds()

                val newMargin = (offsetX.toInt() + currentMargin).coerceIn(
                  minMargin,
                  maxMargin,
                )

                KLogger.f(TAG, "Crop drag: currentMargin=$currentMargin, newMargin=$newMargin")

                cropFrameView.layoutParams =
                  (cropFrameView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    leftMargin = newMargin
                  }
                // The crop times are recomputed from the frame's new on-screen position.
                updateCropTimes()
              } else {
                HapticFeedback.vibrate(255, true)
              }
            }
          }

          MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            val pressTime = System.currentTimeMillis() - dragTime
            val offsetX = abs(event.x - posX)
            // A tap means no drag past the threshold, under 300 ms, and under 10 px from the DOWN
            // point. event.x is in the touched handle's own coordinates.
            if (!dragMoved && pressTime < 300L && offsetX < 10f) {
              // 短暂点击，设置封面到点击位置
              val clickX = event.x
              setCoverByClickPosition(clickX)
            }
          }
        }
        return true
      }
    }

    // The top and bottom handles share one listener and both slide the whole frame.
    findView<View>(R.id.valmedex_crop_top_handler).setOnTouchListener(touchListener)
    findView<View>(R.id.valmedex_crop_bottom_handler).setOnTouchListener(touchListener)

    // These are shared by the left and right handles and refreshed by initCropBounds on each DOWN.
    // If the duration is 0, they keep their earlier values, which start at 0.
    var maxWidth = 0
    var minWidth = 0

    findView<View>(R.id.valmedex_crop_left_handler).setOnTouchListener(object : View.OnTouchListener {
      override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
          MotionEvent.ACTION_DOWN -> {
            lastX = event.rawX
            initCropBounds({ minWidth = it }, { maxWidth = it })
          }

          MotionEvent.ACTION_MOVE -> {
            val offsetX = event.rawX - lastX
            lastX = event.rawX

            val params = cropFrameView.layoutParams as ConstraintLayout.LayoutParams
            val currentMargin = params.leftMargin
            // 拖动左边界时保持右边缘位置不变
            val rightEdge = params.width + currentMargin

            // The right edge stays fixed. For example, with margin 100 and width 300 the right
            // edge is 400; a 20 px drag left gives width 320, capped by min(maxWidth, 400) so the
            // margin cannot go below 0, and the new margin is 400 - 320 = 80.
            val newWidthValue = (rightEdge - (currentMargin + offsetX.toInt())).coerceIn(
              minWidth, min(maxWidth, rightEdge)
            )
            // 左边距不能小于 0，也不能让裁剪框超出 cropAreaView
            val newMargin = (rightEdge - newWidthValue).coerceIn(
              0, cropAreaView.width - newWidthValue
            )
            // The same params object is changed and assigned back. Assigning layoutParams makes
            // the view request a new layout.
            cropFrameView.layoutParams =
              params.apply {
                leftMargin = newMargin
                width = newWidthValue
              }
            // The highlight shows only while a drag is in progress and is hidden again on UP or
            // CANCEL.
            leftHighlightView.visibility = View.VISIBLE
            updateCropTimes()
            // 检查是否到达宽度边界或左边界
            if (newWidthValue == minWidth || newWidthValue == maxWidth || newMargin == 0) {
              HapticFeedback.vibrate(255, true) // 边界震动
            }
          }

          MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            leftHighlightView.visibility = View.INVISIBLE
          }
        }
        return true
      }
    })

    findView<View>(R.id.valmedex_crop_right_handler).setOnTouchListener(object :
      View.OnTouchListener {
      override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
          MotionEvent.ACTION_DOWN -> {
            reportElementClick("OPERATION", mapOf("operation" to "VIDEO_CROPPING"))
            lastX = event.rawX
            initCropBounds({ minWidth = it }, { maxWidth = it })
          }

          MotionEvent.ACTION_MOVE -> {
            val offsetX = event.rawX - lastX
            lastX = event.rawX

            // 使用cropFrameView的宽度
            val width = cropFrameView.layoutParams as ConstraintLayout.LayoutParams
            val currentMargin = width.leftMargin
            // Only the width changes, and the left margin stays put. For example, with margin 100,
            // an area of 1000 px and maxWidth 950, the width is capped at min(950, 900) = 900.
            val newWidth = width.width + offsetX.toInt()

            // 获取父ViewGroup的宽度，作为其边界
            val parentContentWidth = cropAreaView.width
            // 限制新宽度不超过父布局内容区域边界
            val maxAllowedWidth = min(maxWidth, parentContentWidth - currentMargin)

            val newWidthValue = newWidth.coerceIn(
              minWidth, maxAllowedWidth
            )
            // 直接设置width来改变裁剪区域宽度
            cropFrameView.layoutParams =
              width.apply { this.width = newWidthValue }
            rightHighlightView.visibility = View.VISIBLE
            // This goes through the same recompute as the left handle, so both edges report times
            // the same way.
            updateCropTimes()
            // 检查是否到达边界或 maxAllowedWidth 约束
            if (newWidthValue <= minWidth || newWidthValue >= maxAllowedWidth) {
              HapticFeedback.vibrate(255, true) // 边界震动
            }
          }

          MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            rightHighlightView.visibility = View.INVISIBLE
          }
        }
        return true
      }
    })
    // 处理指示器
    findView<View>(R.id.valmedex_video_progress_indicator_touch_area).setOnTouchListener(object :
      View.OnTouchListener {
      override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
          MotionEvent.ACTION_DOWN -> { lastX = event.rawX }
        }
        return true
      }
    })
  }

  /**
   * 计算封面时间 使用与 computeCropRange() 相同的比例计算逻辑
   */
  fun computeCoverTime(): Long {
    val duration = viewModel.durationData.value ?: 0L
    // Both the duration and the ratio must be known, or the cover time is 0.
    if (duration <= 0L || msPerPx <= 0f) return 0L

    // 计算 coverView 在滚动内容中的位置（考虑滚动偏移）
    val coverLocation = IntArray(2)
    coverView.getLocationOnScreen(coverLocation)
    val spriteLocation = IntArray(2)
    scrollView.getLocationOnScreen(spriteLocation)

    // coverView 中心在 ScrollView 视图中的位置
    val coverCenterX = coverLocation[0] + coverView.width / 2f - spriteLocation[0]
    // 转换为滚动内容中的位置
    val coverCenterPos = scrollView.scrollX + coverCenterX

    // Example: the cover is at screen x 200 with width 40 and the scroll view is at 16, giving a
    // centre of 204. With scrollX 100 that is 304 px, and at 10 ms/px the time is 3040 ms, clamped
    // to 0..duration.
    val coverTime = (coverCenterPos * msPerPx).toLong()
    return coverTime.coerceIn(0L, duration)
  }

  private fun getMarginBounds(): Pair<Int, Int> {
    // 封面框在裁剪框内的左边距范围
    val boundingWidth: Int = cropFrameView.width
    val minMargin: Int = CONTENT_PADDING
    val maxMargin: Int = boundingWidth - minMargin - coverView.width
    return (minMargin to maxMargin)
  }

  private fun getCropMarginBounds(): Pair<Int, Int> {
    // 裁剪框在 cropAreaView 内的左边距范围
    val cropWidth = cropFrameView.width
    val maxMargin = cropAreaView.width - cropWidth
    return (0 to maxMargin)
  }

  private fun computeCropRange(): Pair<Long, Long> {
    val maxTime = viewModel.durationData.value ?: 0L
    // An unknown duration or ratio gives 0..0. updateCropTimes then shows 00:00 for both ends.
    if (maxTime <= 0 || msPerPx <= 0f) return (0L to 0L)

    // 计算 cropFrameView 在滚动内容中的位置（考虑滚动偏移）
    val (startPos, _) = run {
      val scrollX = scrollView.scrollX
      val cropFrameLocation = IntArray(2)
      cropFrameView.getLocationOnScreen(cropFrameLocation)
      val spriteLocation = IntArray(2)
      scrollView.getLocationOnScreen(spriteLocation)

      // 计算 cropFrameView 左边缘在滚动内容中的位置
      val cropFrameViewLeftInScrollContent =
        scrollX + (cropFrameLocation[0] - spriteLocation[0])
      // 计算 cropFrameView 右边缘在滚动内容中的位置
      val cropFrameViewRightInScrollContent = cropFrameView.width + cropFrameViewLeftInScrollContent
      (cropFrameViewLeftInScrollContent to cropFrameViewRightInScrollContent)
    }

    // Example: a left edge at 250 px in the scroll content at 12.5 ms/px starts at 3125 ms.
    var startTime = max(0L, (startPos * msPerPx).roundToLong())

    val boundsWidth = cropFrameView.width
    // 裁剪框的最小、最大像素宽度
    val (minDuration, maxDuration) = run {
      if (msPerPx <= 0f) {
        MIN_CROP_WIDTH to MIN_CROP_WIDTH * 2
      } else {
        // Despite their names, these values are pixel widths, rounded half up. For example, 2000
        // ms / 12.5 gives 160 px, at least MIN_CROP_WIDTH, and 5000 ms / 12.5 gives 400 px.
        val minCorpDuration = (viewModel.minDurationMs.toDouble() / msPerPx + 0.5).toInt()
        val maxCorpDuration = (viewModel.maxDurationMs.toDouble() / msPerPx + 0.5).toInt()
        max(minCorpDuration, MIN_CROP_WIDTH) to maxCorpDuration
      }
    }

    // 宽度与最小/最大宽度相差不超过 3px 时，直接使用最小/最大时长
    val cropDuration = if (abs(boundsWidth - minDuration) <= 3) {
      // Widths within 3 px of the min or max width snap to the exact min or max duration. For
      // example, a 158 px frame against a 160 px minimum reports exactly 2000 ms, and the ±1 px
      // gap from initCropBounds truncating falls inside this tolerance.
      viewModel.minDurationMs
    } else if (abs(boundsWidth - maxDuration) <= 3) {
      viewModel.maxDurationMs
    } else {
      (boundsWidth * msPerPx).roundToLong()
    }

    val endTime = startTime + cropDuration
    // 如果 endTime 超出范围，向左移动 startTime，保持裁切时长不变
    if (endTime > maxTime) {
      // Example: with maxTime 10000, start 7000 and duration 5000, the end would be 12000, so the
      // start moves back to 5000.
      startTime -= endTime - maxTime
    }

    val finalStartTime = startTime.coerceAtLeast(0L)
    // If the crop is longer than the video, the start clamps to 0 and the end to maxTime. For
    // example, maxTime 4000 and duration 5000 give a start of -1000 that becomes 0..4000.
    val finalEndTime = (cropDuration + startTime).coerceAtMost(maxTime)
    return finalStartTime to finalEndTime
  }

  fun updateCropTimes() {
    // This runs after every frame drag or resize and on every scroll change, and each call
    // dispatches a crop action.
    val (start, end) = computeCropRange()
    startTimeLabel.text = formatTime(start)
    endTimeLabel.text = formatTime(end)
    cropChangeAction.start = start
    cropChangeAction.end = end
    viewModel.dispatchIntent(cropChangeAction)

    // 标记裁剪状态已改变
    cropChanged = true
    viewModel.rangeData.value?.let {
      // The existing MutablePair is changed in place and no new value is set, so the next
      // frame-drag move reads these bounds for its full-length check.
      it.first = start
    }
    viewModel.rangeData.value?.let {
      it.second = end
    }

    // 检查并修正 coverView 位置（只修正位置，不更新封面时间）
    checkAndCorrectCoverPosition()
    // The duration text is refreshed from the same start and end values shown in the labels.
    updateDurationText(start, end)
  }

  private fun formatTime(ms: Long): String {
    val totalSeconds = ms / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60

    // Example: 125000 ms gives "02:05". Minutes do not wrap at 60, so 3725000 ms gives "62:05".
    return String.format("%02d:%02d", minutes, seconds)
  }

  /**
   * 更新封面时间（毫秒）
   *
   * @param coverTimeMs 封面时间（毫秒）
   */
  fun updateCoverTime(coverTimeMs: Long) {
    KLogger.f(TAG, "updateCoverTime: coverTimeMs=$coverTimeMs")
    // The value is stored in coverTimeData first, and then the same value is dispatched as an
    // action.
    viewModel.coverTimeData.value = coverTimeMs
    coverTimeAction.coverTime = coverTimeMs
    viewModel.dispatchIntent(coverTimeAction)
  }

  override fun onBindModel(model: SpritePreviewViewModel) {
    rightHighlightView.visibility = View.INVISIBLE
    // Both highlights start hidden and only show while their handle is being dragged.
    leftHighlightView.visibility = View.INVISIBLE

    // 视频时长变化时更新比例
    observe(model.durationData) { value ->
      if (value == 0L) {
        return@observe
      }

      // Milliseconds per pixel of the full sprite width. Example: 10000 ms over 1000 px is 10.
      // Zero durations are skipped, so an earlier ratio is kept. Posted, as spriteWidth is: the
      // duration comes before the strip is laid out, and a width of 0 gave no range to drag.
      spriteView.post { msPerPx = value.toFloat() / spriteView.measuredWidth }
    }

    var last: Pair<Long, Long>? = null
    observe(model.rangeData) {
      // The pair is copied into an immutable Pair, because updateCropTimes changes the same
      // MutablePair in place and comparing that object with itself would always match.
      val range = it.first to it.second
      if (range == last) return@observe
      last = range

      // 支持外部设置裁剪范围，同步时间显示
      startTimeLabel.text = formatTime(it.first)
      endTimeLabel.text = formatTime(it.second)
      updateDurationText(it.first, it.second)
    }

    // 滚动后裁剪框在内容中的位置变化，重新计算裁剪时间
    scrollView.viewTreeObserver.addOnScrollChangedListener {
      // This fires on any scroll change in the view tree, not only the strip, and each one
      // recomputes and dispatches the crop range.
      updateCropTimes()
    }

    // 观察标题变化，设置精灵图网格
    observe(model.titleData) { title ->
      val parts = title.split("x")
      if (parts.size >= 2) {
        try {
          // The last two "x"-separated parts are used as columns and rows. For example, "4x5"
          // gives 20 key frames and a grid width of 4. A non-numeric part leaves the grid
          // unchanged.
          val width = parts[parts.size - 2].toInt()
          val height = parts[parts.size - 1].toInt()
          // 设置精灵图帧数与网格大小
          spriteView.keyFrameCount = width * height
          spriteView.gridWidth = width
        } catch (ignored: NumberFormatException) {
        }
      }
      // the page hands the video's address here: the strip shows its frames once laid out
      if (title.isNotEmpty()) {
        // The frames are loaded in a posted runnable so that it runs after the strip's layout. An
        // empty title loads nothing.
        spriteView.post { spriteView.loadVideoFrames(title) }
      }
    }
  }

  /**
   * 更新时长文本，显示实际裁切时长和最小最大时长
   *
   * @param start 起始时间（毫秒）
   * @param end   结束时间（毫秒）
   */
  private fun updateDurationText(start: Long, end: Long) {
    val actualDurationSec = TimeConverter.instance.millisToSeconds(end - start)
    val minDurationSec = (viewModel.minDurationMs.toDouble()) / 1000
    // The min and max are truncated to whole seconds for display, so a maxDurationMs of 5500 shows
    // as 5.
    val maxDurationSec = (viewModel.maxDurationMs.toDouble()) / 1000
    durationLabel.text = AppContext.getContext().getString(R.string.c41_time_tips_v2,
          actualDurationSec, minDurationSec.toInt(), maxDurationSec.toInt()) }


  /**
   * The callbacks write the handle listeners' local minWidth and maxWidth. These widths truncate,
   * unlike the half-up rounding in computeCropRange. Example at 12.5 ms/px: a minimum of max(160,
   * MIN_CROP_WIDTH) px and a maximum of 400 px.
   */
  private fun initCropBounds(min: (Int) -> Unit, max: (Int) -> Unit) {
    // 只有当 durationData 有值时，才设置裁剪框的最小/最大宽度
    val duration = viewModel.durationData.value ?: 0L
    if (duration > 0L) {
      val currentBoundsMinWidth =
        maxOf((viewModel.minDurationMs / msPerPx).toInt(), MIN_CROP_WIDTH)
      val currentBoundsMaxWidth = (viewModel.maxDurationMs / msPerPx).toInt()

      // 设置裁剪框的最小宽度
      min(currentBoundsMinWidth)
      // 设置裁剪框的最大宽度
      max(currentBoundsMaxWidth)
    }
  }

  /**
   * 根据点击位置设置封面框位置
   *
   * @param clickX 点击的X坐标
   */
  private fun setCoverByClickPosition(clickX: Float) {
    val actualMaxBoundsWidth = cropFrameView.width
    // 计算点击位置相对于cropFrameView的位置（0-1之间）
    val range = computeCropRange()
    val start = range.first
    val end = range.second
    // With an empty range or a frame width of 0, the tap is logged and ignored.
    if (end <= start || actualMaxBoundsWidth <= 0) {
      KLogger.l(
        TAG,
        "Invalid crop range for click: start=$start, end=$end"
      )
      return
    }

    val relativeVideoStart: Float =
      (clickX / actualMaxBoundsWidth).coerceIn(0f, 1f)
    val size = end - start
    // 将相对位置转换为时间
    val clickTime: Long = (start + size * relativeVideoStart).toLong()

    KLogger.f(
      TAG,
      "Crop range clicked: clickX=$clickX, ratio=$relativeVideoStart, time=$clickTime"
    )

    setCoverByTime(clickTime)
    // The indicator is placed first, and then the tapped time is stored and dispatched.
    updateCoverTime(clickTime)
  }

  /**
   * 根据时间设置封面框位置
   *
   * @param timeMs 时间（毫秒）
   */
  private fun setCoverByTime(timeMs: Long) {
    val range = computeCropRange()
    val start = range.first
    val end = range.second
    val boundsWidth = cropFrameView.width

    if (end <= start || boundsWidth <= 0) {
      KLogger.l(
        TAG,
        "Invalid crop range: start=$start, end=$end, width=$boundsWidth"
      )
      return
    }
    // 将时间转换为在视图中的位置
    val timeRange = end - start
    // 将时间限制在有效范围内
    val clampedTime = timeMs.coerceIn(start, end)
    // 计算时间在范围中的相对位置（0-1之间）
    val relativeTime = clampedTime - start
    val ratio = relativeTime.toFloat() / timeRange.toFloat()
    // 计算封面框应该居中的位置
    val coverCenterX = (boundsWidth * ratio).toInt()
    // Example: 4000 ms in 3000..5000 is ratio 0.5. On a 300 px frame that centres at 150, so a 40
    // px cover gets margin 130, clamped by getMarginBounds.
    val coverWidth = coverView.width
    // 计算封面框的左边距（居中显示）
    val margin = coverCenterX - coverWidth / 2

    // 获取封面框的最大和最小边距
    val marginBounds = getMarginBounds()
    val minMargin = marginBounds.first
    val maxMargin = marginBounds.second

    // 限制在有效范围内
    val clampedMargin = margin.coerceIn(minMargin, maxMargin)

    KLogger.f(
      TAG,
      "Set cover by time: time=$clampedTime, ratio=$ratio, " + "centerPos=$coverCenterX, margin=$clampedMargin"
    )

    // 更新封面框的位置
    coverView.setLayoutParams(
      (coverView.getLayoutParams() as ConstraintLayout.LayoutParams).apply {
        leftMargin = clampedMargin
      })
  }

  /**
   * 检查 coverView 的位置，超出可用边距范围时移到最左侧
   */
  private fun checkAndCorrectCoverPosition() {
    val coverMargin = (coverView.layoutParams as ConstraintLayout.LayoutParams).leftMargin
    val marginBounds = getMarginBounds()
    KLogger.f(
      TAG,
      "Check cover position: coverMargin=$coverMargin, minMargin=${marginBounds.first}, maxMargin=${marginBounds.second}"
    )
    if (coverMargin < marginBounds.first || coverMargin > marginBounds.second) {
      KLogger.f(TAG, "Cover out of range, adjusting to left")
      // The bounds are read again inside the posted runnable, so they reflect the frame's width
      // after the pending layout and not the width at check time.
      coverView.post {
        coverView.layoutParams =
          (coverView.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = getMarginBounds().first
          }
      }
    }
  }

  class SpritePreviewViewModel : BaseViewModel() {
    val titleData = ObservableValue("")
    val scaleData = ObservableValue(0f)
    val rangeData = ObservableValue<MutablePair<Long, Long>>(MutablePair(0L, 0L))
    val playingData = ObservableValue(true)
    /**
     * A duration of 0 means unknown. onBindModel skips it, and the crop and cover computations
     * return zero while it holds.
     */
    val durationData = ObservableValue(0L)
    /** 最小裁剪时长（毫秒） */
    var minDurationMs: Long = 2000L
    /** 最大裁剪时长（毫秒） */
    var maxDurationMs: Long = 5000L

    // 封面时间（毫秒）
    val coverTimeData = ObservableValue<Long?>(null)

    /**
     * Each action has var fields so the component can keep one instance per type and rewrite it
     * before each dispatch.
     */
    sealed class Action {
      data class CropChangeAction(var start: Long, var end: Long) : Action()
      data class CoverTimeChangeAction(var coverTime: Long) : Action()
      data class VideoPlayerControlAction(var play: Boolean) : Action()
    }

    init { registerIntentType(Action::class.java) }
  }
}
