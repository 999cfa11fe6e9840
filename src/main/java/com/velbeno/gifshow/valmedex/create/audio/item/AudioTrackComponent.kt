/*
 * Shows a looping video preview for an audio track, with a video view, a cover, a time label, a
 * progress bar and a sound switch, all driven by an AudioTrackViewModel of observable values.
 * onBindModel attaches one observer per value, and those observers push URL, size, seek, loop
 * range, play state and mute changes into the views. Taps on the video or the cover flip playing,
 * while the switch writes soundOpen. updateProgress takes a current time and a duration and scales
 * the label and bar to the loop window when one is set. The bar width depends on progressWidth,
 * which setupViews measures after layout and which stays 0 until then.
 */
package com.velbeno.gifshow.valmedex.create.audio.item

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.kwai.kling.R
import com.kwai.library.widget.button.SlipSwitchButton
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.widget.PostMaskVideoView
import observable.ObservableValue
import app.valmedex.sprite.AudioSwitchGetter
import app.valmedex.sprite.PauseButtonGetter
import app.valmedex.sprite.PostCoverVideoGetter
import app.valmedex.sprite.TimeProgressGetter
import app.valmedex.sprite.VideoProgressGetter
import app.valmedex.component.BaseViewModel

class AudioTrackComponent(viewModel: AudioTrackViewModel)
    : ValmeDexUiComponent<AudioTrackComponent.AudioTrackViewModel>(viewModel) {
    /**
     * Each view is resolved on first access by its getter, which is bound to this component.
     */
    val videoView: PostMaskVideoView by lazy(PostCoverVideoGetter(this))
    val coverView: ImageView by lazy(PauseButtonGetter(this))
    val timeText: TextView by lazy(TimeProgressGetter(this))
    val progressLayout: View by lazy(VideoProgressGetter(this))
    val soundSwitch: SlipSwitchButton by lazy(AudioSwitchGetter(this))

    /**
     * Pixel width of the full progress track, and the 100% width for the bar; it stays 0 until the
     * runnable posted in setupViews runs.
     */
    private var progressWidth: Int = 0
    @JvmField
    val progress = AudioTrackViewModel.AudioTrackEvent.VideoProgressEvent(0, 0)

    override fun setupViews() {
        if (PatchProxy.applyVoid(this, AudioTrackComponent::class.java, "14")) {
            return
        }

        // The video and the cover share one behaviour: a tap calls toggleSound, which flips
        // playing.
        videoView.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.applyVoidOneRefs(view, this, javaClass, "1")) {
                    return
                }
                toggleSound()
            }
        })

        coverView.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.applyVoidOneRefs(view, this, javaClass, "1")) {
                    return
                }
                toggleSound()
            }
        })

        // This local lookup shadows the lazy property, and the width is read in a posted runnable
        // because it has no measured value until layout has run.
        val progressLayout = findViewById<View>(R.id.valmedex_video_progress_layout)
        progressLayout.post(object : Runnable {
            override fun run() {
                if (PatchProxy.applyVoid(this, javaClass, "1")) {
                    return
                }
                progressWidth = progressLayout.measuredWidth
            }
        })

        soundSwitch.setOnSwitchChangeListener2(object :
            SlipSwitchButton.OnSwitchChangeListener {
            override fun onSwitchChanged(slipButton: SlipSwitchButton?, open: Boolean, byTouch: Boolean) {
                if (PatchProxy.applyVoidObjectBooleanBoolean(javaClass, "1", this, slipButton, open, byTouch)) {
                    return
                }
                // soundOpen is set to the opposite of the switch position, and only when the two
                // agree. For example, switching on with soundOpen true sets it to false.
                if (viewModel.soundOpen.value == open) {
                    viewModel.soundOpen.value = !open
                }
            }
        })
    }

    fun updateProgress(currentTime: Long, duration: Long) {
        if (PatchProxy.applyVoidLongLong(AudioTrackComponent::class.java, "6", this, currentTime, duration)) {
            return
        }
        progress.progress = currentTime
        progress.duration = duration

        // Separate PatchProxy checks guard the text update and the bar update, so either one can
        // be skipped on its own.
        if (!PatchProxy.applyVoidLong(AudioTrackComponent::class.java, "7", this, currentTime)) {
            // With a non-empty range, the label shows time inside the window. For example, range
            // (2000, 12000) at 5000 ms gives 00:03/00:10. A null range writes nothing.
            viewModel.progressRange.value?.let { range ->
                if (range.second > range.first) {
                    timeText.text = "${formatTime(currentTime - range.first)}/${formatTime(range.second - range.first)}"
                } else {
                    timeText.text = "${formatTime(currentTime)}/${formatTime(progress.duration)}"
                }
            }
        }

        if (!PatchProxy.applyVoidLongLong(AudioTrackComponent::class.java, "8", this, currentTime, duration)) {
            val layoutParams = progressLayout.layoutParams as FrameLayout.LayoutParams
            var p = currentTime.toFloat() / duration

            // The loop window replaces p when it is non-empty. For example, range (2000, 12000) at
            // 5000 ms gives 0.3, and with progressWidth 600 the bar becomes 180 px wide. p is not
            // clamped here.
            viewModel.progressRange.value?.takeIf { range -> range.second > range.first }
                ?.let { range ->
                    (currentTime - range.first) / (range.second - range.first.toFloat())
                }
                ?.let { loopProgress ->
                    p = loopProgress
                }

            layoutParams.width = (progressWidth * p).toInt()
            progressLayout.layoutParams = layoutParams
        }
    }

    override fun onBindModel(data: AudioTrackViewModel) {
        if (PatchProxy.applyVoidOneRefs(data, this, AudioTrackComponent::class.java, "9")) {
            return
        }
        
        // Each observer receives this component, and the URL and loop observers also receive the
        // model they are bound to.
        observe(data.videoUrlAndCover, VideoUrlPairObserver<Pair<String, String>>(this, data))
        observe(data.videoSize, AspectRatioObserver<Pair<Int, Int>>(this))
        observe(data.seekRatio, SeekObserver<Float>(this))
        observe(data.progressRange, LoopSetupObserver<Pair<Long, Long>>(this, data))
        observe(data.playing, PlayStateObserver<Boolean>(this))
        observe(data.soundOpen, MuteObserver<Boolean>(this))
    }

    override fun onPause() {
        if (PatchProxy.applyVoid(this, AudioTrackComponent::class.java, "10")) {
            return
        }
        super.onPause()
        // Setting playing to false on pause reaches PlayStateObserver through the binding made in
        // onBindModel.
        viewModel.playing.setValue(false)
    }

    override fun onDestroy() {
        if (PatchProxy.applyVoid(this, AudioTrackComponent::class.java, "11")) {
            return
        }
        super.onDestroy()
        // The video is paused before its player is released.
        videoView.pause()
        videoView.releasePlayer()
    }

    fun toggleSound() {
        if (PatchProxy.applyVoid(this, AudioTrackComponent::class.java, "12")) {
            return
        }
        // A null playing is left unchanged, otherwise its value flips.
        viewModel.playing.value?.let {
            viewModel.playing.value = !it
        }
    }

    /**
     * Format time in milliseconds to mm:ss.
     */
    fun formatTime(timeMs: Long) : String {
        // Any result other than the PatchProxyResult class object is returned as the patched
        // string.
        val patchResult = PatchProxy.applyLong(AudioTrackComponent::class.java, "13", this, timeMs)
        if (patchResult != PatchProxyResult::class.java) {
            return patchResult as String
        }

        // Seconds are truncated and minutes are not capped at 59. For example, 125999 ms gives
        // 02:05, and 3600000 ms gives 60:00.
        val totalSeconds = timeMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        return String.format("%02d:%02d", minutes, seconds)
    }

    override fun getLayoutRes() = R.layout.valmedex_audio_track_view

    /**
     * By default, size (0, 0) is ignored by AspectRatioObserver, range (0, 0) means no loop
     * window, soundOpen starts true and playing starts false.
     */
    class AudioTrackViewModel : BaseViewModel() {
        lateinit var videoSize: ObservableValue<Pair<Int, Int>>
        lateinit var videoUrlAndCover: ObservableValue<Pair<String, String>>
        lateinit var seekRatio: ObservableValue<Float>
        lateinit var progressRange: ObservableValue<Pair<Long, Long>>
        lateinit var playing: ObservableValue<Boolean>
        lateinit var soundOpen: ObservableValue<Boolean>

        init {
            // The six observable values are created with their defaults only when PatchProxy does
            // not take over the constructor.
            if (!PatchProxy.applyVoid(this, AudioTrackViewModel::class.java, "1")) {
                videoSize = ObservableValue<Pair<Int, Int>>(Pair(0, 0))
                videoUrlAndCover = ObservableValue<Pair<String, String>>(Pair("", ""))
                seekRatio = ObservableValue<Float>(0f)
                progressRange = ObservableValue<Pair<Long, Long>>(Pair(0L, 0L))
                playing = ObservableValue<Boolean>(false)
                soundOpen = ObservableValue<Boolean>(true)

                registerIntentType(AudioTrackEvent::class.java)
            }
        }

        /**
         * VideoProgressEvent has mutable fields, so the component's progress instance can be
         * updated without allocating a new event.
         */
        sealed class AudioTrackEvent {
            data class VideoProgressEvent(var progress: Long, var duration: Long) : AudioTrackEvent()
            data class VideoBindCompleteEvent(val duration: Long) : AudioTrackEvent()
            data class CloseVideoSoundEvent(@JvmField val closed: Boolean) : AudioTrackEvent()
        }
    }
}
