/*
 * Runs when the upload stream completes and, unless PatchProxy.applyVoid takes the call,
 * dispatches a NoopAction to the view model.
 */
package app.valmedex.zenrevel2

import com.kwai.robust.PatchProxy
import io.reactivex.functions.Action

class UploadCompleteAction(private val viewModel: ZenreVelDubPageComponent.ViewModel2) : Action {
    override fun run() {
        if (!PatchProxy.applyVoid(this, UploadCompleteAction::class.java, "1")) {
            viewModel.dispatchIntent(AudioAction.NoopAction.instance)
        }
    }
}
