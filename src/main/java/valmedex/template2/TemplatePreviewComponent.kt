/*
 * Shows a template preview inside a card container, switching between a cover image, a video
 * player and a loading mask. setupViews binds the views; onBindModel then stores the cover URL,
 * posts a ContainerMeasureTask to the container and subscribes a TemplateStateObserver to the
 * model's stateData, which drives visibility and sizing from then on. containerWidth and
 * containerHeight are read by applyContainerRatio and by the observer to size the container.
 * isVideoPlaying is set by the observer and decides whether the lifecycle callbacks resume or
 * pause the player. The shared handler and hideTimeoutTask let the observer cancel and replace a
 * pending progress ticker.
 */
package valmedex.template2

import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kwai.kling.R
import com.kwai.video.player.IMediaPlayer
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import com.velbeno.gifshow.widget.PostCoverVideoView
import observable.ObservableValue
import app.valmedex.component.BaseViewModel

class TemplatePreviewComponent(model: TemplatePreviewComponent.TemplateModel) : ValmeDexUiComponent<TemplatePreviewComponent.TemplateModel>(model) {

    lateinit var displayImg: KwaiImageView
    lateinit var displayVideo: PostCoverVideoView
    lateinit var displayMask: KwaiImageView
    lateinit var loadingText: TextView
    lateinit var imageVideoContainer: CardView

    /**
     * Holds the ticker the state observer last posted to handler, so a later loading state can
     * remove it before posting a new one; null until the first loading state.
     */
    var hideTimeoutTask: Runnable? = null
    /**
     * Set by the state observer: true after a video URL is started, false when an image result is
     * shown.
     */
    var isVideoPlaying = false

    override fun setupViews() {
        displayImg = findViewById(R.id.iv_template_display_img)
        displayVideo = findViewById(R.id.iv_template_display_video)
        displayMask = findViewById(R.id.iv_template_mask)
        loadingText = findViewById(R.id.tv_template_loading_text)
        imageVideoContainer = findViewById(R.id.valmedex_assets_imagevideo_container)

        // The observer leaves the video GONE when it starts playback, so the view appears only
        // here, 50 ms after the first frame renders.
        displayVideo.setFirstFrameListener(object : IMediaPlayer.OnFirstFrameRenderingStartListener {
            override fun onFirstFrameRenderingStart(iMediaPlayer: IMediaPlayer?, i: Int, i2: Int) {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        displayVideo.visibility = View.VISIBLE
                    }

                }, 50)
            }
        })

    }

    override fun getLayoutRes() = 2131559043

    /**
     * stateData 0 means loading and any other non-null value means a result is ready. size is read
     * as [width, height] only when autoFit is false. A mediaType of "video", in any case, plays
     * playUrl; any other mediaType binds playUrl as an image.
     */
    class TemplateModel : BaseViewModel() {
        var stateData: ObservableValue<Int?> = ObservableValue(null)
        var valmedexModel: ValmeDexWorkItem? = null
        var size: IntArray? = null
        var mediaType: String = ""
        var playUrl: String = ""
        var autoFit: Boolean = true
    }

    @JvmField
    val handler = Handler()
    var coverUrl = ""
    /**
     * Starting at 1 keeps the ratio divisions in applyContainerRatio and the observer defined
     * until other code stores a measured size.
     */
    @JvmField
    var containerWidth = 1
    @JvmField
    var containerHeight = 1
    override fun onBindModel(data: TemplateModel) {
        // Falls back to an empty string when there is no work item or it has no cover URL.
        coverUrl = data.valmedexModel?.coverUrl() ?: ""

        imageVideoContainer.post(ContainerMeasureTask(this, data))

        // Subscribed after the measuring task is posted; the observer reads containerWidth and
        // containerHeight whenever a state arrives.
        observe(data.stateData, TemplateStateObserver<Int?>(this))
    }

    /**
     * Fits the resource inside the container and keeps its aspect ratio. Example: a 1000x1000
     * container with a 1920x1080 resource (ratio 1.78) gets 1000x562, and a 1080x1920 resource
     * (ratio 0.56) gets 562x1000. Nothing changes when valmedexModel or the chosen resource is null.
     */
    fun applyContainerRatio(model: TemplateModel) {
        model.valmedexModel?.let { m ->
            val isVideo = m.isVideo
            val isAudio = m.isAudio
            // Video and audio items are sized by their cover; other items are sized by the
            // resource itself.
            val resource = if (isVideo || isAudio) m.cover else m.resource
            (resource)?.let { res ->
                val lp = imageVideoContainer.layoutParams as ConstraintLayout.LayoutParams
                val resourceRatio = res.width.toFloat() / res.height
                val containerRatio = containerWidth.toFloat() / containerHeight
                // Equal ratios take the fill-width branch, so a 500x500 resource in a 1000x1000
                // container becomes 1000x1000.
                if (resourceRatio < containerRatio) {
                    //wrap height
                    lp.height = containerHeight
                    lp.width = (containerHeight * resourceRatio).toInt()
                } else {
                    lp.width = containerWidth
                    lp.height = (containerWidth / resourceRatio).toInt()
                }
                // Assigning the params back, rather than only mutating them, makes the view pick
                // up the new size.
                imageVideoContainer.layoutParams = lp
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a video started by the observer is resumed; image results leave the player
        // untouched.
        if (isVideoPlaying) {
            displayVideo.startPlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isVideoPlaying) {
            displayVideo.pausePlayback()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs whatever the media type, since the player view exists either way.
        displayVideo.releaseKeepingSource()
    }


    fun setLoadingProgress(progress: Int) {
        // Shows the string resource, then "...", the number and a percent sign; 42 gives
        // "<text>...42%". The progress value is not clamped.
        loadingText.text = "${getString(2131845900)}...${progress}%"
    }

}
