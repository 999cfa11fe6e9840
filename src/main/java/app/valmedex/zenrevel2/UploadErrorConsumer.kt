/*
 * Handles an upload failure: unless PatchProxy takes the call, it shows the throwable as an error
 * toast, then dispatches a NoopAction to the view model.
 */
package app.valmedex.zenrevel2

import com.kwai.robust.PatchProxy
import app.valmedex.ValmeDexErrorKt
import io.reactivex.functions.Consumer

class UploadErrorConsumer(private val viewModel: ZenreVelDubPageComponent.ViewModel2) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, UploadErrorConsumer::class.java, "1")) {
            return
        }
        ValmeDexErrorKt.showErrorToast(throwable)
        viewModel.dispatchIntent(AudioAction.NoopAction.instance)
    }
}
