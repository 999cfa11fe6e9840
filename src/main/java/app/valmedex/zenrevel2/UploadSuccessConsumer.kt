/*
 * Handles a successful upload: unless PatchProxy takes the call, it passes the returned
 * resourceUrl to onDubResourceReady, which loads the dub player, then dispatches a NoopAction.
 */
package app.valmedex.zenrevel2

import com.kwai.robust.PatchProxy
import io.reactivex.functions.Consumer
import valmedex.model.UploadAudioData

class UploadSuccessConsumer(private val viewModel: ZenreVelDubPageComponent.ViewModel2) : Consumer<UploadAudioData> {
    override fun accept(uploadAudioData: UploadAudioData) {
        if (PatchProxy.applyVoidOneRefs(uploadAudioData, this, UploadSuccessConsumer::class.java, "1")) {
            return
        }
        viewModel.onDubResourceReady(uploadAudioData.resourceUrl)
        viewModel.dispatchIntent(AudioAction.NoopAction.instance)
    }
}
