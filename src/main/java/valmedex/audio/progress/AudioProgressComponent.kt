/*
 * Shows audio playback progress as a played image laid over an unplayed one, with a divider line
 * and elapsed and total time texts. setupViews binds the lateinit views, so it must run before
 * onBindModel or updateProgressUi touch them. onBindModel draws zero progress once layout is done,
 * attaches a seek touch listener and observes progressLiveData. applyDragProgress turns a 0..1
 * ratio into milliseconds, notifies the model's listeners and dispatches PlaybackEvents.
 * updateProgressUi resizes the views for a ratio. In all of this code, the model's positionMs is
 * used as the total length.
 */
package valmedex.audio.progress

import android.graphics.Matrix
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.valmedex.component.BaseViewModel
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent

class AudioProgressComponent(model: ProgressModel) :
        ValmeDexUiComponent<AudioProgressComponent.ProgressModel>(model) {

    override fun setupViews() {
        playedImage = findViewById(R.id.valmedex_audio_played_image)
        unplayedImage = findViewById(R.id.valmedex_audio_unplayed_image)
        progressLine = findViewById(R.id.valmedex_progress_line)
        progressContainer = findViewById(R.id.valmedex_progress_container)
        progressTimeText = findViewById(R.id.valmedex_audio_progress_time)
        durationText = findViewById(R.id.valmedex_audio_duration_time)
        playedBg = findViewById(R.id.valmedex_audio_played_bg)
    }

    override fun onBindModel(model: ProgressModel) {
        // 1、初始化进度
        unplayedImage.post {
            // Posting defers the work until after layout, because updateProgressUi reads
            // measuredWidth, which is 0 before measurement and would collapse every width to 0.
            updateProgressUi(0f)
        }

        progressContainer.setOnTouchListener(SeekTouchListener(this))

        observe(model.progressLiveData, DurationObserver(model, this))
    }


    override fun getLayoutRes(): Int {
        return 2131558732
    }


    class ProgressModel : BaseViewModel() {
        /**
         * Starts at 0L, so an observer sees a value as soon as it is attached.
         */
        val progressLiveData = MutableLiveData(0L)
        var positionMs: Long = 0L
        /**
         * Both listeners are optional; when they are null, only the dispatched events carry drag
         * results.
         */
        var dragListener: FenmeRexModel.BiConsumer2<Long, Long>? = null
        var dragEndListener: FenmeRexModel.BiConsumer2<Long, Long>? = null

        init {
            registerIntentType(PlaybackEvent::class.java)
        }

        sealed class PlaybackEvent {
            /**
             * The fields are var so that one instance, dragProgress, can be refilled on every drag
             * call.
             */
            data class ProgressUpdateEvent(
                var progressMs: Long,
                var durationMs: Long)
                : PlaybackEvent() {
                override fun toString(): String =
                    "Progress(progress=$progressMs, duration=$durationMs)"
            }

            /**
             * 进度条拖动完成
             *  @param progressMs 拖动后，进度
             *  @param durationMs 时长
             */
            data class DragEndEvent(
                val progressMs: Long,
                val durationMs: Long)
                : PlaybackEvent() {
                override fun toString(): String =
                    "DragEnd(progress=$progressMs, duration=$durationMs)"
            }
        }
    }

    /**
     * A single shared instance is mutated on each drag, so anything keeping a reference sees it
     * change to later values.
     */
    val dragProgress = ProgressModel.PlaybackEvent.ProgressUpdateEvent(0, 0)

    /**
     * With positionMs 200000 and ratio 0.25, progress is 50000. When end is true, the drag-end
     * listener and a fresh DragEndEvent follow the progress update.
     */
    fun applyDragProgress(ratio: Float, end: Boolean) {
        val duration = model.positionMs
        val progress = (duration * ratio).toLong()
        model.dragListener?.accept(progress, duration)
        viewModel.dispatchIntent(dragProgress.apply {
            this.progressMs = progress
            this.durationMs = duration
        })

        if (end) {
            model.dragEndListener?.accept(progress, duration)
            viewModel.dispatchIntent(
                    ProgressModel.PlaybackEvent.DragEndEvent(progress, duration))
        }
    }

    /**
     * For 125000 ms, min is 2 and sec is 125 - 120 = 5, giving "02:05". Minutes are not capped, so
     * 6000000 ms gives "100:00".
     */
    fun formatTime(progress: Long): String {
        val min = progress / (60 * 1000)
        val sec = (progress / 1000 - 60 * min)
        return String.format("%02d:%02d", min, sec)
    }

    fun updateProgressUi(progress: Float) {
        // With a measured width of 300 and progress 0.5, played image, background and divider
        // offset all become 150 px.
        val lineWidth = (unplayedImage.measuredWidth * progress).toInt()

        // 已播放进度框
        val playedLayoutParams = playedImage.layoutParams
        playedLayoutParams.width = lineWidth

        // 拖动分割竖线

        val lineLayoutParams = progressLine.layoutParams as FrameLayout.LayoutParams
        lineLayoutParams.leftMargin = lineWidth
        progressLine.layoutParams = lineLayoutParams

        // 已播放背景
        val bgLayoutParams = playedBg.layoutParams as FrameLayout.LayoutParams
        bgLayoutParams.width = lineWidth
        playedBg.layoutParams = bgLayoutParams

        playedImage.layoutParams = playedLayoutParams
        playedImage.scaleType = ImageView.ScaleType.MATRIX

        val matrix = Matrix()
        // The drawable is scaled to the unplayed view's full width rather than the played view's
        // width. A narrowed played view therefore crops the image instead of squashing it; for
        // example, 300 / 150 gives a scale of 2.0.
        val ration = unplayedImage.measuredWidth / playedImage.drawable.intrinsicWidth.toFloat()
        matrix.postScale(ration, ration)

        // This centers the scaled drawable vertically: with a height of 100 and a scaled drawable
        // height of 40 × 2 = 80, y is 10.
        val y = (unplayedImage.measuredHeight - playedImage.drawable.intrinsicHeight * ration) / 2
        matrix.postTranslate(0f, y)
        // The time texts below show positionMs × progress and positionMs, both through formatTime.
        playedImage.setImageMatrix(matrix)

        // 已播放时间
        progressTimeText.text = formatTime((model.positionMs * progress).toLong())
        // 时长
        durationText.text = formatTime(model.positionMs)
    }

    /**
     * These are bound in setupViews; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playedImage: ImageView
    lateinit var unplayedImage: ImageView
    lateinit var progressLine: View
    lateinit var playedBg: View
    lateinit var progressContainer: FrameLayout
    lateinit var progressTimeText: TextView
    lateinit var durationText: TextView
}
