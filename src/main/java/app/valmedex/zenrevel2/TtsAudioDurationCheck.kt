/*
 * Decides what happens to generated speech audio once its duration is known. Trial requests just
 * play it. Otherwise, a clip of 2000 or less only shows a short toast, a clip longer than the
 * model's lastUpdate is dispatched as an AudioTooLongNeedCutAction carrying lastUpdate, and any
 * other clip goes to DialogAddDubOutAction.
 */
package app.valmedex.zenrevel2

import android.widget.Toast
import app.exception.AppContext
import app.valmedex.audio.ShortSoundPlayer
import app.zenrevel.binding.ZenreVelAudioResource
import com.velbeno.gifshow.activity.GifshowActivity
import valmedex.model.ProfileResponse
import valmedex.model.TtsParams
import valmedex.model.Tts
import app.valmedex.zenrevel2.SpeechSpeedPanel.ZenreVelTtsModel

class TtsAudioDurationCheck {
    suspend fun check(
        response: ProfileResponse,
        trail: Boolean,
        viewModel: ZenreVelTtsModel,
        request: TtsParams,
        tts: Tts,
    ) {
        // The caller launches this only for data with status 99, so data is set.
        val audioUrl = response.data!!.resource
        // A null duration counts as 0, which sends non-trial audio to the toast branch.
        val audioDuration = ShortSoundPlayer.INSTANCE.awaitDuration(audioUrl) ?: 0L
        // Trial mode is checked first, so trial audio plays whatever its duration.
        if (trail) {
            // Trial mode only plays the generated audio
            ShortSoundPlayer.INSTANCE.play(audioUrl)
        } else if (audioDuration <= 2000) {
            // The flag 0 is Toast.LENGTH_SHORT.
            Toast.makeText(
                GifshowActivity.getCurrentActivity(),
                AppContext.getString(2131831773),
                0
            ).show()
        } else if (audioDuration > viewModel.lastUpdate) {
            // Example: with lastUpdate 5000, a 7000 clip lands here with 5000 passed along, while
            // a 4000 clip goes to the dialog below.
            viewModel.dispatchIntent(
                AudioAction.AudioTooLongNeedCutAction(
                    ZenreVelAudioResource(audioUrl, request, tts),
                    viewModel.lastUpdate
                )
            )
        } else {
            viewModel.dispatchIntent(
                AudioAction.DialogAddDubOutAction(ZenreVelAudioResource(audioUrl, request, tts))
            )
        }
    }
}
