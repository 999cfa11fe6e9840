/*
 * Drives an audio-over-video editing page: it owns one VideoPlayer and a set of child components,
 * links them through shared observable values, and turns their out actions into changes to the
 * player, the shared values and faceIdChoose. initParams must run first. It initializes the player
 * when an activity is present, gives the player to three components, starts loading the video and
 * restores any earlier response. Components then report user input through onOutAction. On
 * IdleOutAction the chosen audio data and the serialized faceIdChoose are returned to the calling
 * activity under result_data.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel

import android.app.Activity
import android.content.Intent
import app.valmedex.audio.ShortSoundPlayer
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.create.zenrevel.component.AudioTrackId
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelGeneralOutAction
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelComponent
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelHeaderComponent
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelIdentityChooseComponent
import com.velbeno.gifshow.valmedex.create.zenrevel.component.LoadingComponent
import com.velbeno.gifshow.valmedex.create.zenrevel.component.LoadingEvent
import com.velbeno.gifshow.valmedex.create.zenrevel.component.VideoViewComponent
import com.velbeno.gifshow.valmedex.create.zenrevel.component.VoiceoverComponent
import coroutine.launchWithMain
import app.insets.CachedFileDownloader
import androidx.media3.common.MediaItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.zenrevel.ZenreVelActionFunction
import app.zenrevel.binding.ZenreVelAudioEditParam
import app.zenrevel.binding.ZenreVelAudioResource
import app.valmedex.zenrevel2.ZenreVelAudioMediaSourceDialog
import app.valmedex.zenrevel2.ZenreVelDialogButtonsComponent
import app.valmedex.zenrevel2.VolumeAdjustComponent
import app.edit.state.AudioMixConfig
import app.edit.state.FaceData2
import app.edit.state.GenerationDraft
import app.edit.state.TtsAudioInfo
import observable.ObservableValue
import app.player5.VideoPlayer
import valmedex.model.TtsParams

/**
 * Child components are created and registered through addComponent during field initialization, so
 * they are all in components by the time the init block runs.
 */
class ZenreVelTimeLineControllerModel : ValmeDexPageViewModel() {
    /**
     * Set by initParams and kept only for reference; every later step reads the values it needs at
     * that time.
     */
    var params: GenerationDraft? = null
    private val playbackComponent: ZenreVelHeaderComponent.HeaderViewModel =
        addComponent(ZenreVelHeaderComponent.HeaderViewModel())
    private val timbreComponent: VideoViewComponent.VideoModel = addComponent(VideoViewComponent.VideoModel())
    private val emotionComponent: ZenreVelComponent.ZenreVelModel = addComponent(ZenreVelComponent.ZenreVelModel())
    private val audioComponent: ValmeDexZenreVelAudioTrackComponent.AudioTrackModel =
        addComponent(ValmeDexZenreVelAudioTrackComponent.AudioTrackModel())
    private val trackComponent: VoiceoverComponent.VoiceoverModel = addComponent(VoiceoverComponent.VoiceoverModel())
    private val outputComponent: ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel =
        addComponent(ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel())
    private val faceComponent: ZenreVelIdentityChooseComponent.IdentityViewModel =
        addComponent(ZenreVelIdentityChooseComponent.IdentityViewModel())
    private val speakerComponent: VolumeAdjustComponent.VolumeModel = addComponent(VolumeAdjustComponent.VolumeModel())
    private val loadingComponent: LoadingComponent.LoadingModel = addComponent(LoadingComponent.LoadingModel())
    private val speechComponent: ZenreVelDialogButtonsComponent.ZenreVelDialogModel =
        addComponent(ZenreVelDialogButtonsComponent.ZenreVelDialogModel())
    /**
     * One player is shared by every component that plays media, so a seek or volume change from
     * any component affects all of them.
     */
    val audioPlayer: VideoPlayer = VideoPlayer()
    /**
     * Current audio resource. Null means no audio has been chosen yet, which onBackPressed uses to
     * decide between asking for confirmation and closing at once.
     */
    private val ttsResult: ObservableValue<ZenreVelAudioResource?> = ObservableValue(null)
    private val originalAudioEnabled: ObservableValue<Boolean> = ObservableValue(true)
    private val selectedFace: ObservableValue<FaceData2?> = ObservableValue(null)
    private val selectedTrack: ObservableValue<AudioTrackId> = ObservableValue(AudioTrackId.AUDIO)
    /**
     * Collects the start, end, offset, volume and face settings as the user edits; IdleOutAction
     * serializes it with toJsonString into the result.
     */
    var faceIdChoose: AudioMixConfig = AudioMixConfig()

    val outputModel: ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel
        get() = this.outputComponent
    val playbackModel: ZenreVelHeaderComponent.HeaderViewModel
        get() = this.playbackComponent

    /**
     * Handing the same ObservableValue instances to several components means a write made here, or
     * by any of those components, is seen by all of them without extra calls.
     */
    init {
        // Every component reports its out actions through one ZenreVelActionFunction bound to this
        // model.
        for (component in components) {
            component.onAction(ValmeDexZenreVelGeneralOutAction::class.java, ZenreVelActionFunction(this))
        }

        this.audioComponent.ttsResult = this.ttsResult
        this.trackComponent.segmentState = this.ttsResult
        this.playbackComponent.resourceData = this.ttsResult
        this.faceComponent.selectedIdentity = this.selectedFace
        this.audioComponent.selectedFace = this.selectedFace
        this.audioComponent.selectedTrack = this.selectedTrack
        this.trackComponent.audioTrackState = this.selectedTrack
        this.audioComponent.originalAudioEnabled = this.originalAudioEnabled
        this.emotionComponent.autoPlay = this.originalAudioEnabled
    }

    /**
     * Returns true when the back press is consumed by showing the confirmation dialog, because an
     * audio resource exists. Otherwise it closes the page and returns false.
     */
    fun onBackPressed(): Boolean {
        return if (this.ttsResult.value != null) {
            this.speechComponent.visible = true
            true
        } else {
            this.finishPage()
            false
        }
    }

    /**
     * The player is released before the activity finishes so its resources are freed even if the
     * activity outlives this call.
     */
    fun finishPage() {
        this.audioPlayer.release()
        this.activity?.finish()
    }

    fun initParams(params: GenerationDraft) {
        this.params = params
        // With no activity the player is not initialized here, but the later steps still run.
        this.activity?.let { this.audioPlayer.initialize(it) }

        this.timbreComponent.player = this.audioPlayer
        this.emotionComponent.player = this.audioPlayer
        this.audioComponent.player = this.audioPlayer
        // setRepeatOne(true) makes the loaded media repeat.
        this.audioPlayer.setRepeatOne(true)

        // number the faces starting from 1
        val faceIdList = params.faceIdList
        faceIdList?.faceData?.let { faceData ->
            var index = 1
            faceData.forEach { (_, face) ->
                face.index = index
                index++
            }
        }
        this.faceComponent.chosenIdentity = faceIdList

        // The download runs in the model's scope, so the rest of initParams goes on before the
        // video is ready.
        this.scope.launch {
            setVideoUrl(params.resourceUrl)
        }

        // Restores state from an earlier response. Without one, the page starts with no audio, no
        // selected face and the default AUDIO track.
        val lastResponse = params.lastResponse
        if (lastResponse != null) {
            val faceData = params.faceIdList?.faceData
            // selectedFace becomes null when the draft has no face list or no entry matches the
            // id.
            this.selectedFace.value = faceData?.get(lastResponse.faceIdChooseObject?.id ?: "")

            val timbreList = params.timbreList
            if (timbreList != null) {
                // The speaker is matched by name. If no timbre list exists, ttsResult stays null
                // even though an audio URL is present.
                val speaker = timbreList.ttsList.firstOrNull { it.name == lastResponse.ttsTimbre }
                if (speaker != null) {
                    val audioUrl = lastResponse.audioUrl
                    val speakerId = speaker.speakerId
                    val ttsParams = TtsParams().apply {
                        text = lastResponse.ttsText
                        // When no speed was saved, the string 1.0 is used.
                        speed = lastResponse.ttsSpeed ?: "1.0"
                        emotion = lastResponse.ttsEmotion
                        this.speakerId = speakerId
                    }
                    this.ttsResult.value = ZenreVelAudioResource(audioUrl, ttsParams, speaker)
                } else {
                    // Without a matching speaker, only the audio URL is kept, so later reads of
                    // the request text, timbre and emotion fall back to empty strings in
                    // IdleOutAction.
                    this.ttsResult.value = ZenreVelAudioResource(lastResponse.audioUrl, null, null)
                }
            }

            val faceIdChooseObject = lastResponse.faceIdChooseObject
            if (faceIdChooseObject != null) {
                this.faceIdChoose = faceIdChooseObject
                // Stored volumes are twice the player volume. For example, a stored
                // originalAudioVolume of 1.0 sets the player to 0.5, and any non-zero value marks
                // original audio as enabled.
                this.originalAudioEnabled.value = faceIdChooseObject.originalAudioVolume != 0f
                this.audioPlayer.setVolume(faceIdChooseObject.originalAudioVolume / 2)
                this.audioPlayer.setSecondaryVolume(faceIdChooseObject.speechVolume / 2)
                this.audioComponent.setEditParam(
                    ZenreVelAudioEditParam(
                        faceIdChooseObject.audioStartTimeInVideo,
                        faceIdChooseObject.audioStartTime,
                        faceIdChooseObject.audioEndTime
                    )
                )
                // Reloads the saved clip so playback matches the restored start, end and offset.
                this.playAudioSegment(
                    lastResponse.audioUrl,
                    faceIdChooseObject.audioStartTime,
                    faceIdChooseObject.audioEndTime,
                    faceIdChooseObject.audioStartTimeInVideo
                )
            }
        }
    }

    fun onOutAction(action: ValmeDexZenreVelGeneralOutAction) {
        when (action) {
            is ValmeDexZenreVelGeneralOutAction.IdentityChosenAction -> {
                // Only the id is updated. The face's timing is not copied into faceIdChoose here.
                this.faceIdChoose.id = action.identity.id.toString()
            }
            is ValmeDexZenreVelGeneralOutAction.SeekToPositionAction -> {
                this.audioPlayer.seekTo(action.destination, action.force)
            }
            is ValmeDexZenreVelGeneralOutAction.AudioTrackChosenOutAction -> {
                this.selectedTrack.value = action.audioTrackId
            }
            ValmeDexZenreVelGeneralOutAction.CancelOutAction -> {
                this.finishPage()
            }
            // Builds the page result. It does nothing when no activity is attached, and it
            // releases the player before finishing.
            ValmeDexZenreVelGeneralOutAction.IdleOutAction -> {
                val currentActivity = this.activity
                if (currentActivity != null) {
                    val intent = Intent()
                    this.audioPlayer.release()
                    val result = TtsAudioInfo()
                    val resource = this.ttsResult.value
                    // With no audio chosen, the result carries only faceIdChoose and empty
                    // defaults for the audio fields.
                    if (resource != null) {
                        result.videoDuration = this.audioComponent.videoDuration
                        result.audioUrl = resource.audioUrl
                        result.ttsText = resource.ttsRequest?.text ?: ""
                        result.ttsTimbre = resource.tts?.name ?: ""
                        result.ttsEmotion =
                            resource.tts?.getEmotionNameAccordingToKey(resource.ttsRequest?.emotion) ?: ""
                        result.ttsSpeed = resource.ttsRequest?.speed ?: ""
                        result.ttsEmotionIconUrl = resource.tts?.avatarUrl ?: ""
                    }
                    result.faceIdChoose = this.faceIdChoose.toJsonString()
                    intent.putExtra("result_data", result)
                    currentActivity.setResult(Activity.RESULT_OK, intent)
                    currentActivity.finish()
                }
            }
            is ValmeDexZenreVelGeneralOutAction.OriginalSoundTrackSwitchAction -> {
                // Enabling stores the current player volume doubled. For example, a player volume
                // of 0.5 is saved as 1.0. Disabling also forces the AUDIO track to be selected.
                if (action.enableOriginalSoundTrack) {
                    this.originalAudioEnabled.value = true
                    this.faceIdChoose.originalAudioVolume = this.audioPlayer.getVolume() * 2
                    this.faceIdChoose.includeOriginalAudio = true
                } else {
                    this.originalAudioEnabled.value = false
                    this.selectedTrack.value = AudioTrackId.AUDIO
                    this.faceIdChoose.originalAudioVolume = 0.0f
                    this.faceIdChoose.includeOriginalAudio = false
                }
            }
            is ValmeDexZenreVelGeneralOutAction.ShowVolumeControlOutAction -> {
                // The dialog slider works on a 0 to 100 scale. A player volume of 0.35 opens it at
                // 35 and is recorded in faceIdChoose as 0.7.
                this.speakerComponent.audioTrackId = action.audioTrackId
                if (action.audioTrackId == AudioTrackId.AUDIO) {
                    this.speakerComponent.setVolume((this.audioPlayer.getSecondaryVolume() * 100).toInt())
                    this.faceIdChoose.speechVolume = this.audioPlayer.getSecondaryVolume() * 2
                } else if (action.audioTrackId == AudioTrackId.VIDEO) {
                    this.speakerComponent.setVolume((this.audioPlayer.getVolume() * 100).toInt())
                    this.faceIdChoose.originalAudioVolume = this.audioPlayer.getVolume() * 2
                }

                this.speakerComponent.visible = true
            }
            is ValmeDexZenreVelGeneralOutAction.VolumeChangedOutAction -> {
                // Maps the slider back to the player: a slider value of 80 becomes a player volume
                // of 0.8. AUDIO goes to the secondary volume and every other track goes to the
                // main volume.
                if (action.audioTrackId == AudioTrackId.AUDIO) {
                    this.audioPlayer.setSecondaryVolume(action.volume.toFloat() / 100)
                } else {
                    this.audioPlayer.setVolume(action.volume.toFloat() / 100)
                }

                this.speakerComponent.visible = false
                // The same action is passed on so the audio track component can react to the new
                // volume.
                this.audioComponent.dispatchLifecycleIntent(action)
            }
            ValmeDexZenreVelGeneralOutAction.ConfirmOutAction -> {
                // The dialog takes a copy of the current resource and video duration at the moment
                // it is opened.
                this.outputComponent.selectedMedia = this.ttsResult.value
                this.outputComponent.duration = this.audioComponent.videoDuration
                this.outputComponent.visible = true
            }
            is ValmeDexZenreVelGeneralOutAction.UseDubOutAction -> {
                // ttsResult is set at once, but playback waits until the clip's duration is known
                // on the main dispatcher.
                this.ttsResult.value = action.resource
                this.scope.launchWithMain {
                    val audioUrl = action.resource.audioUrl
                    val duration = ShortSoundPlayer.INSTANCE.awaitDuration(action.resource.audioUrl)
                    // The whole dub is played, from 0 to its full duration, and placed at the
                    // selected face's start time, or at 0 when no face is selected.
                    playAudioSegment(audioUrl, 0L, duration, selectedFace.value?.startTime ?: 0L)
                    selectedTrack.value = AudioTrackId.AUDIO
                }
            }
            is ValmeDexZenreVelGeneralOutAction.ShowLoadingOutAction -> {
                this.loadingComponent.visible = true
                this.loadingComponent.dispatchLifecycleIntent(LoadingEvent.TextAction(action.text))
            }
            ValmeDexZenreVelGeneralOutAction.HideLoadingOutAction -> {
                this.loadingComponent.visible = false
                this.loadingComponent.dispatchLifecycleIntent(LoadingEvent.ResetAction)
            }
            ValmeDexZenreVelGeneralOutAction.RetryOutAction -> {
                // Clearing mediaItem drops the loaded segment. It does not reload anything here.
                this.audioPlayer.mediaItem = null
            }
            ValmeDexZenreVelGeneralOutAction.ErrorOutAction -> {
                // The Boolean result is ignored. An error either opens the confirmation dialog or
                // closes the page, following the same rule as the back press.
                this.onBackPressed()
            }
            is ValmeDexZenreVelGeneralOutAction.UpdateAudioTrackOutAction -> {
                this.playAudioSegment(action.audioUrl, action.startTime, action.endTime, action.startOffset)
            }
            is ValmeDexZenreVelGeneralOutAction.CloseOutAction -> {
                this.audioPlayer.togglePlayback()
            }
        }
    }

    /**
     * Must be called from a coroutine. The loading overlay is shown on Main, the file is fetched
     * on IO, and the source is set on Main, so the UI is never touched off the main thread.
     */
    suspend fun setVideoUrl(videoUrl: String) {
        var file: File? = null
        withContext(Dispatchers.Main) {
            onOutAction(ValmeDexZenreVelGeneralOutAction.ShowLoadingOutAction())
        }
        withContext(Dispatchers.IO) {
            file = CachedFileDownloader.INSTANCE.getOrDownloadFile(videoUrl)
        }
        withContext(Dispatchers.Main) {
            // When the download yields no file, a null path is passed together with the URL.
            audioPlayer.setSource(videoUrl, file?.absolutePath)
            onOutAction(ValmeDexZenreVelGeneralOutAction.HideLoadingOutAction)
            // Runs only when the original audio is off, for example after a restored response with
            // zero original volume.
            if (originalAudioEnabled.value != true) {
                // remember the video track volume, then mute it
                audioPlayer.savedVolume = audioPlayer.player?.volume ?: 0.5f
                audioPlayer.player?.n(0.0f)
            }
        }
    }

    /**
     * The times are written to faceIdChoose even when the range is rejected, so the result
     * reflects the last request. A segment is loaded only when both times are non-negative and
     * endTime is not before startTime.
     */
    fun playAudioSegment(audioUrl: String, startTime: Long, endTime: Long, startOffset: Long) {
        this.faceIdChoose.audioStartTime = startTime
        this.faceIdChoose.audioEndTime = endTime
        this.faceIdChoose.audioStartTimeInVideo = startOffset
        if (endTime >= startTime && endTime >= 0L && startTime >= 0L) {
            this.audioPlayer.player?.pause()

            // The MediaItem built from audioUrl, startTime and endTime is stored on audioPlayer
            // and also passed to its secondary player.
            val builder = MediaItem.Builder()
            builder.i(audioUrl)
            val clipping = MediaItem.ClippingConfiguration.Builder()
            clipping.e(startTime)
            clipping.c(endTime)
            builder.b(clipping.a())
            val mediaItem = builder.a()
            this.audioPlayer.mediaItem = mediaItem
            this.audioPlayer.prepared = true
            this.audioPlayer.secondaryPlayer?.V0(mediaItem)
            this.audioPlayer.secondaryPlayer?.i()
            this.audioPlayer.secondaryPlayer?.A1(false)

            // For example, startTime 1000, endTime 4000 and startOffset 2500 give a 3000 ms
            // segment placed at 2500 ms in the video. syncSecondaryPlayer then runs with these
            // values in place.
            this.audioPlayer.segmentDurationMs = endTime - startTime
            this.audioPlayer.segmentStartMs = startOffset
            this.audioPlayer.syncSecondaryPlayer()
        }
    }
}
