/*
 * Sizes an audio progress bar's played segment and position line from a ratio and links the bar to
 * an AudioProgressModel. setupViews must run before onBindModel because binding uses the lateinit
 * views. Binding then installs a touch listener, observers for duration, current progress, node
 * positions and visibility, and a node click listener on the mark view. The touch listener and the
 * progress observer share one BooleanRef, so a value one writes the other can read. onSeek turns a
 * ratio into a position using the model's duration and hands it to the model's callbacks.
 */
package app.valmedex.videomask

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import app.exception.AppContext
import app.valmedex.component.BaseViewModel
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.create.videomaskselect.item.view.ValmeDexProgressMarkView
import com.velbeno.gifshow.valmedex.create.videomaskselect.item.view.ValmeDexProgressTextView
import observable.ObservableValue
import kotlin.jvm.internal.Ref

/**
 * 音频Progress
 */
class AudioProgressComponent(model: AudioProgressModel) : ValmeDexUiComponent<FenmeRexModel>(model) {

    /**
     * Each lazy builds its view through a provider holding this component, on first access through
     * getNodeContainer or getMarkView.
     */
    private val nodeContainer: Lazy<LinearLayout> = lazy(SprintContainerProvider(this))
    private val markView: Lazy<ValmeDexProgressMarkView> = lazy(ProgressMarkViewProvider(this))
    /**
     * Assigned in setupViews; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAudioPlayedImage: View
    lateinit var mAudioUnPlayImage: View
    lateinit var mAudioProgressLine: View
    lateinit var mProgressContainer: FrameLayout
    lateinit var progressTextView: ValmeDexProgressTextView

    override fun getLayoutRes(): Int {
        return 2131558742
    }

    override fun onBindModel(viewModel: FenmeRexModel) {
        viewModel as AudioProgressModel
        if (PatchProxy.applyVoidOneRefs(viewModel, this, AudioProgressComponent::class.java, "9")) return

        // Queued on the view's message queue rather than run inline, so it runs after the current
        // binding pass.
        mAudioUnPlayImage.post(ResetProgressRunnable(this))

        // The same BooleanRef instance goes to the touch listener and to the ratio observer below;
        // touchPosition is given only to the touch listener.
        val touchPressState = Ref.BooleanRef()
        val touchPosition = Ref.FloatRef()
        mProgressContainer.setOnTouchListener(
            ProgressTouchListener(
                touchPressState, touchPosition, this
            )
        )

        observe(viewModel.getDuration(), ProgressDurationObserver<Long>(this))

        observe(
            viewModel.getCurrentProgress(),
            ProgressRatioObserver<Long>(
                viewModel, touchPressState, this
            )
        )

        getMarkView().setOnNodeClickListener(ProgressMarkClickListener(this))

        observe(viewModel.getNodePositions(), ProgressObserver<List<Float>>(this))

        // Only true shows the root; false or null hides it with GONE, which also frees its layout
        // space.
        observe(viewModel.progressVisible) { getRootView().visibility = if (it == true) View.VISIBLE else View.GONE }
    }

    override fun setupViews() {
        if (PatchProxy.applyVoid(this, AudioProgressComponent::class.java, "10")) return
        mAudioPlayedImage = findViewById(R.id.valmedex_audio_played_image)
        mAudioUnPlayImage = findViewById(R.id.valmedex_audio_unplayed_image)
        mAudioProgressLine = findViewById(R.id.valmedex_progress_line)
        mProgressContainer = findViewById(R.id.valmedex_progress_container)
        progressTextView = findViewById(R.id.valmedex_progress_text_view)
    }

    fun getNodeContainer(): LinearLayout {
        val patchProxyResult =
            PatchProxy.apply(this, AudioProgressComponent::class.java, "1")
        // A return value other than the PatchProxyResult class sentinel means a patch supplied the
        // view; otherwise the lazy is read, creating the view on the first call.
        return if (patchProxyResult != PatchProxyResult::class.java) {
            patchProxyResult as LinearLayout
        } else nodeContainer.value
    }

    fun clearNodes() {
        if (PatchProxy.applyVoid(this, AudioProgressComponent::class.java, "6")) return
        getNodeContainer().removeAllViews()
    }

    fun getMarkView(): ValmeDexProgressMarkView {
        val patchProxyResult =
            PatchProxy.apply(this, AudioProgressComponent::class.java, "2")
        return if (patchProxyResult != PatchProxyResult::class.java) {
            patchProxyResult as ValmeDexProgressMarkView
        } else markView.value
    }

    fun setProgressRatio(progress: Float) {
        if (PatchProxy.applyVoidFloat(AudioProgressComponent::class.java, "3", this, progress)) return
        // Example: a track measured at 300 px and progress 0.4 give a played width of 120 px and a
        // line margin of 120 px. Progress is not clamped here, so a value above 1 makes the played
        // segment wider than the track.
        val width = mAudioUnPlayImage.measuredWidth.toFloat()
        val layoutParams = mAudioPlayedImage.layoutParams
        val newWidth = (width * progress).toInt()
        layoutParams.width = newWidth
        // 进度条线
        val lineLayoutParams = mAudioProgressLine.layoutParams as FrameLayout.LayoutParams
        val leftMargin = mAudioUnPlayImage.measuredWidth
        // The line position is held between 0 and the track width minus 1dp, so at progress 1.0 it
        // stays just inside the right end; before measurement (no track yet) it stays at 0.
        lineLayoutParams.leftMargin = newWidth.coerceAtMost(leftMargin - AppContext.dpToPx(1f)).coerceAtLeast(0)
        // Reassigning layoutParams, rather than only changing them in place, makes each view
        // request a new layout with the new width and margin.
        mAudioProgressLine.layoutParams = lineLayoutParams
        mAudioPlayedImage.layoutParams = layoutParams
    }

    fun onSeek(progress: Float, finish: Boolean) {
        if (PatchProxy.isSupport(AudioProgressComponent::class.java) && PatchProxy.applyVoidTwoRefs(
                progress, finish, this, AudioProgressComponent::class.java, "4"
            )
        ) return
        val audioProgressModel = model as AudioProgressModel
        // A null duration counts as 0, so both callbacks then get position 0 and duration 0.
        // Example: duration 8000 and progress 0.25 pass 2000 and 8000.
        val duration = audioProgressModel.getDuration().value ?: 0L
        audioProgressModel.seekCallback?.accept(
            (duration * progress).toLong(), duration
        )
        // The seek callback fires on every call; the finish callback fires in addition, with the
        // same position, only when finish is true.
        if (finish) {
            audioProgressModel.finishCallback?.accept(
                (progress * duration).toLong(), duration
            )
        }
    }

    /**
     * Holds the bar's state as observable values, plus the seek and finish callbacks that onSeek
     * reads.
     */
    class AudioProgressModel : BaseViewModel() {
        var seekCallback: FenmeRexModel.BiConsumer2<Long, Long>? = null
        var finishCallback: FenmeRexModel.BiConsumer2<Long, Long>? = null

        var isDragging = false

        // Whether a tap without a drag seeks too; off unless a caller turns it on.
        @JvmField
        var seekOnTap = false

        // 当前播放进度
        private lateinit var currentProgress: ObservableValue<Long>

        // 播放进度时长
        private lateinit var duration: MutableLiveData<Long>

        // 节点位置
        private lateinit var nodePositions: MutableLiveData<List<Float>>

        /**
         * The backing values are created here only when PatchProxy does not claim the call; the
         * getters below return them as they are.
         */
        init {
            if (!PatchProxy.applyVoid(this, AudioProgressModel::class.java, "1")) {
                duration = MutableLiveData(0L)
                nodePositions = MutableLiveData(ArrayList())
                currentProgress = ObservableValue(0L)
            }
        }

        fun getDuration(): MutableLiveData<Long> {
            return duration
        }

        fun getCurrentProgress(): ObservableValue<Long> {
            return currentProgress
        }

        fun getNodePositions(): MutableLiveData<List<Float>> {
            return nodePositions
        }

        // Whether the bar is shown: the mask editor's strip always is; the detail feed's item
        // hides it but for a sound task.
        val progressVisible: MutableLiveData<Boolean> = MutableLiveData(true)

        /**
         * Uses LiveData's main-thread setter, so call it from the main thread.
         */
        fun setProgressVisible(visible: Boolean) {
            progressVisible.value = visible
        }

    }
}
