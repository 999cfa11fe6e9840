/*
 * Lets the user pick a start and end time on a strip of video frames by dragging a crop box, its
 * two edge handles and a progress marker. The crop box's left and right margins inside the strip
 * are the state: refreshCropUi turns them into millisecond times using durationData, dispatches
 * them as a CropChangeAction, writes them into cropRangeData and keeps the progress marker inside
 * the box. The marker's center, as a fraction of viewWidth, is sent as a ProgressChange, and
 * progressData moves the marker the other way. All pixel math depends on viewWidth, which stays 0
 * until its posted measurement runs.
 */
package com.velbeno.gifshow.valmedex.create.audio.item

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import app.exception.HapticFeedback
import valmedex.model.MutablePair
import observable.ObservableValue
import app.valmedex.component.BaseViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class AudioCropComponent(viewModel: AudioCropViewModel) :
    ValmeDexUiComponent<AudioCropComponent.AudioCropViewModel>(viewModel) {

    val spriteView by lazy { findViewById<ValmeDexSpriteView>(R.id.valmedex_sprite_view) }
    val cropArea by lazy { findViewById<View>(R.id.valmedex_crop_range) }
    val progressIndicator by lazy { findViewById<View>(R.id.valmedex_video_progress_indicator) }
    val progressBar by lazy { findViewById<TextView>(R.id.valmedex_audio_tag) }
    val leftTimeText by lazy { findViewById<TextView>(R.id.valmedex_crop_left_time) }
    val rightTimeText by lazy { findViewById<TextView>(R.id.valmedex_crop_right_time) }
    val leftHandle by lazy { findViewById<View>(R.id.valmedex_crop_left_handler_active) }
    val rightHandle by lazy { findViewById<View>(R.id.valmedex_crop_right_handler_active) }

    /**
     * Pixel positions of the crop start and end on the strip, recomputed by refreshCropUi and used
     * as the clamp range for the progress marker's left margin. Both are 0 until the first
     * refresh, so a marker dragged before then is pinned to 0.
     */
    var startOffset = 0
    var endOffset = 0

    /**
     * Measured width of the sprite strip in pixels, filled in by a posted measurement in
     * setupViews; every pixel-to-time conversion divides by it.
     */
    var viewWidth = 0

    // 避免事件里创建新对象, 复用
    private val pendingCropAction = AudioCropViewModel.CropAction.CropChangeAction(0, 0)
    private val pendingProgressAction = AudioCropViewModel.CropAction.ProgressChange(0F)

    override fun getLayoutRes() = R.layout.valmedex_create_item_audio_crop

    override fun setupViews() {

        // Shared by all four touch listeners: startX is the down position in whichever view is
        // being dragged, and the limits are set on a handle's down event and read during that
        // handle's moves.
        var startX = 0F
        var minLimit = 0
        var maxLimit = 0
        var leftBound = 0
        var rightBound = 0

        // Pixel widths of the longest and shortest allowed crop for the current duration
        fun updateCropBounds() {
            (viewModel.durationData.value ?: 0L).let { duration ->
                if (duration > 0) {
                    // With duration 40000 ms and viewWidth 800, leftBound is (20050 / 40000) * 800
                    // = 401 and rightBound is (3050 / 40000) * 800 = 61, the extra 50 ms padding
                    // each width. With a zero duration both keep their previous values.
                    leftBound = (((viewModel.maxDuration + 50) / duration.toFloat()) * viewWidth).roundToInt()
                    rightBound = (((viewModel.minDuration + 50) / duration.toFloat()) * viewWidth).roundToInt()
                }
            }
        }

        // Dragging the crop box itself pans the whole selection without changing its width.
        cropArea.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                }

                MotionEvent.ACTION_MOVE -> {
                    (viewModel.cropRangeData.value)?.let {
                        val duration = it.second - it.first

                        // Panning works only when the selected range is more than 10 ms shorter
                        // than the whole duration; a range covering everything has nowhere to go,
                        // so the drag just vibrates.
                        if (abs(duration - (viewModel.durationData.value ?: 0L)) > 10) {
                            val offsetX = event.x - startX
                            val layoutParams = cropArea.layoutParams as ConstraintLayout.LayoutParams
                            val offset = offsetX.toInt()
                            val left = layoutParams.leftMargin + offset
                            val right = layoutParams.rightMargin - offset

                            // Both margins shift by the same amount so the box keeps its width. A
                            // move is applied only if the margin on the side it moves toward stays
                            // non-negative; otherwise the old margins stay.
                            if ((offsetX > 0 && right >= 0) || (offsetX < 0 && left >= 0)) {
                                layoutParams.leftMargin = left
                                layoutParams.rightMargin = right
                            }
                            // Reassigning the params makes the view lay out again with the new
                            // margins.
                            cropArea.layoutParams = layoutParams
                            // The marker hides during a drag and shows again on up or cancel.
                            progressIndicator.isVisible = false
                            refreshCropUi()
                        } else {
                            HapticFeedback.vibrate(255, true)
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    progressIndicator.isVisible = true
                }
            }
            // Returning true claims the gesture, so the later move and up events reach this
            // listener.
            true
        }

        var cropAreaWidth = 0
        val spriteCropArea = findViewById<View>(R.id.valmedex_sprite_crop_area)
        spriteCropArea.post {
            cropAreaWidth = spriteCropArea.measuredWidth - spriteCropArea.paddingLeft - spriteCropArea.paddingRight
        }
        spriteView.post {
            viewWidth = spriteView.measuredWidth
        }

        val cropLeftHandle = findViewById<View>(R.id.valmedex_crop_left_handler)
        val cropRightHandle = findViewById<View>(R.id.valmedex_crop_right_handler)

        cropLeftHandle.setOnTouchListener { v, event ->
            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    updateCropBounds()
                    val layoutParams = cropArea.layoutParams as ConstraintLayout.LayoutParams
                    // With the right margin held fixed, maxLimit keeps the box at least rightBound
                    // pixels wide and minLimit keeps it at most leftBound pixels wide. With
                    // viewWidth 800, rightMargin 100 and bounds 401 and 61, the left margin may
                    // range from 299 to 639.
                    maxLimit = viewWidth - layoutParams.rightMargin - rightBound
                    minLimit = max(0, viewWidth - layoutParams.rightMargin - leftBound)
                }

                MotionEvent.ACTION_MOVE -> {
                    val offsetX = event.x - startX
                    val layoutParams = cropArea.layoutParams as ConstraintLayout.LayoutParams
                    // The vibration fires on every move event that lands on either limit, not only
                    // on first reaching it.
                    layoutParams.leftMargin =
                        (layoutParams.leftMargin + offsetX.toInt()).coerceIn(minLimit, maxLimit)
                    if (layoutParams.leftMargin == minLimit || layoutParams.leftMargin == maxLimit) {
                        HapticFeedback.vibrate(255, true)
                    }
                    cropArea.layoutParams = layoutParams
                    // The active handle graphic shows only while its drag is in progress.
                    leftHandle.isInvisible = false
                    progressIndicator.isVisible = false
                    refreshCropUi()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    progressIndicator.isVisible = true
                    leftHandle.isInvisible = true
                }
            }
            true
        }


        cropRightHandle.setOnTouchListener { v, event ->
            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    reportElementClick("OPERATION", mapOf("operation" to "VIDEO_CROPPING"))
                    startX = event.x
                    updateCropBounds()
                    val layoutParams = cropArea.layoutParams as ConstraintLayout.LayoutParams
                    // Mirror of the left handle: the same limits apply to the right margin with
                    // the left margin held fixed. The right margin shrinks as the finger moves
                    // right, hence the subtraction below.
                    maxLimit = viewWidth - layoutParams.leftMargin - rightBound
                    minLimit = max(0, viewWidth - layoutParams.leftMargin - leftBound)
                }

                MotionEvent.ACTION_MOVE -> {
                    val offsetX = event.x - startX
                    val layoutParams = cropArea.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.rightMargin =
                        (layoutParams.rightMargin - offsetX.toInt()).coerceIn(minLimit, maxLimit)

                    if (layoutParams.rightMargin == minLimit || layoutParams.rightMargin == maxLimit) {
                        HapticFeedback.vibrate(255, true)
                    }
                    cropArea.layoutParams = layoutParams
                    rightHandle.isInvisible = false
                    progressIndicator.isVisible = false
                    refreshCropUi()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    rightHandle.isInvisible = true
                    progressIndicator.isVisible = true
                }
            }
            true
        }

        //进度条把手
        findViewById<View>(R.id.valmedex_video_progress_indicator_touch_area)
            .setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val offsetX = event.x - startX
                        val layoutParams =
                            progressIndicator.layoutParams as ConstraintLayout.LayoutParams
                        // The marker stays inside the current crop box, and its center over
                        // viewWidth is the progress sent. With viewWidth 800 and a 20-pixel marker
                        // at margin 390, progress is 400 / 800 = 0.5.
                        layoutParams.leftMargin =
                            (layoutParams.leftMargin + offsetX.toInt()).coerceIn(
                                startOffset, endOffset
                            )
                        if (layoutParams.leftMargin == startOffset || layoutParams.leftMargin == endOffset) {
                            HapticFeedback.vibrate(255, true)
                        }
                        dispatchProgress((layoutParams.leftMargin + progressIndicator.measuredWidth / 2) / viewWidth.toFloat())
                        progressIndicator.layoutParams = layoutParams
                    }
                }
                true
            }
    }

    /**
     * Converts the crop box margins into start and end times in milliseconds. With viewWidth 800,
     * duration 40000, leftMargin 200 and rightMargin 100, start is 10000 and end is 35000, so
     * startOffset is 200 and endOffset is 700. A zero duration makes start / duration NaN, which
     * toInt turns into 0.
     */
    fun refreshCropUi() {
        val layoutParams = cropArea.layoutParams as ConstraintLayout.LayoutParams
        val leftMargin = layoutParams.leftMargin

        val rightMargin = (cropArea.layoutParams as ConstraintLayout.LayoutParams).rightMargin

        val duration = (viewModel.durationData.value ?: 0L).toFloat()

        val start = (leftMargin / viewWidth.toFloat() * duration).toLong()
        val end = ((1F - rightMargin / viewWidth.toFloat()) * duration).toLong()

        startOffset = (viewWidth * (start / duration)).toInt()
        endOffset = (viewWidth * (end / duration)).toInt()

        viewModel.dispatchIntent(pendingCropAction.also {
            it.start = start
            it.end = end
        })
        // The pair held by cropRangeData is changed in place rather than replaced with a new
        // value.
        viewModel.cropRangeData.value?.first = start
        viewModel.cropRangeData.value?.second = end

        progressIndicator.updateLayoutParams<ConstraintLayout.LayoutParams> {

            // If the crop moved past the marker, the marker is pulled back inside and the new
            // progress is dispatched.
            val margin = this.leftMargin.coerceIn(startOffset, endOffset)
            this.leftMargin = margin

            dispatchProgress((margin + progressIndicator.measuredWidth / 2) / viewWidth.toFloat())
        }

        leftTimeText.text = formatTime(start)
        rightTimeText.text = formatTime(end)
    }

    fun dispatchProgress(progress: Float) {
        val intent = pendingProgressAction.also { it.progress = progress }
        viewModel.dispatchIntent(intent)
    }


    /**
     * Truncates to whole seconds and prints minutes and seconds, so 75500 ms gives 01:15; minutes
     * are not capped at 59 or at two digits.
     */
    fun formatTime(milliset: Long): String {
        val seconds = milliset / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    override fun onBindModel(data: AudioCropViewModel) {
        observe(data.titleData, { title ->
            progressBar.text = title
        })

        observe(data.progressData, { progress ->
            progressIndicator.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Inverse of the progress sent from drags: the marker is centered on the progress
                // point and kept wholly inside the strip. Progress 0.5 with viewWidth 800 and a
                // 20-pixel marker gives margin 390; progress 0 gives 0 rather than -10.
                val margin = progress * viewWidth - progressIndicator.measuredWidth / 2F
                leftMargin = when {
                    margin < 0 -> 0F
                    else -> min(margin, viewWidth - progressIndicator.measuredWidth.toFloat())
                }.toInt()
            }
        })

        observe(data.visibleData, { visible ->

            progressIndicator.isVisible = visible
            leftHandle.isVisible = visible
            rightHandle.isVisible = visible
        })
        // Handles start hidden; the handle listeners show them only during their own drags.
        rightHandle.isInvisible = true
        leftHandle.isInvisible = true

        // A new duration becomes the range's end, written into the held pair in place.
        observe(data.durationData, { duration ->
            data.cropRangeData.value?.second = duration
        })

        // When both ends of the range change at once, the marker jumps back to startOffset, the
        // crop start; a change to only one end leaves it where it is.
        var lastRange: MutablePair<Long, Long>? = null
        observe(data.cropRangeData, { range ->
            lastRange?.also { lastRange ->
                if (lastRange.first != range.first && lastRange.second != range.second) {
                    progressIndicator.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        leftMargin = startOffset
                    }
                }
            }
            lastRange = range
        })
        // Each new range sets the handles, the times and the clip's range.
        observe(data.cropRangeData, LoopRangeObserver<MutablePair<Long, Long>>(data, Ref.ObjectRef(), this))

        observe(data.videoUrl, VideoUrlObserver<String>(this))
    }


    class AudioCropViewModel : BaseViewModel() {

        lateinit var titleData: ObservableValue<String>
        lateinit var progressData: ObservableValue<Float>
        lateinit var cropRangeData: ObservableValue<MutablePair<Long, Long>>
        lateinit var visibleData: ObservableValue<Boolean>
        lateinit var durationData: ObservableValue<Long>
        /** Source video whose frames the sprite view shows. */
        lateinit var videoUrl: ObservableValue<String>
        /**
         * Shortest and longest allowed crop in milliseconds; updateCropBounds turns them into
         * pixel widths.
         */
        @JvmField
        var minDuration: Long = 3000L
        var maxDuration: Long = 20000L

        init {
            titleData = ObservableValue("")
            progressData = ObservableValue(0f)
            cropRangeData = ObservableValue(MutablePair(0L, 0L))
            visibleData = ObservableValue(true)
            durationData = ObservableValue(0L)
            videoUrl = ObservableValue("")

            // Registers CropAction with the base view model; both actions the component dispatches
            // are its subclasses.
            registerIntentType(CropAction::class.java)
        }

        sealed class CropAction {
            /**
             * The var fields are what lets a single instance be refilled and dispatched again.
             */
            data class CropChangeAction(var start: Long, var end: Long) : CropAction()
            data class ProgressChange(var progress: Float) : CropAction()
        }
    }
}
