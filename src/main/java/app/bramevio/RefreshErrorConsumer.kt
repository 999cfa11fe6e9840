/*
 * Error handler for the pass-token request made after a 401: unless PatchProxy takes the call, it
 * logs the throwable under the ValmeDexRequestUtil tag and prints its stack trace.
 */
package app.bramevio

import com.kwai.robust.PatchProxy
import com.velbeno.utility.KLogger
import io.reactivex.functions.Consumer

object RefreshErrorConsumer : Consumer<Any> {
    override fun accept(throwable: Any?) {
        if (!PatchProxy.applyVoidOneRefs(
                throwable as Throwable?,
                this,
                RefreshErrorConsumer::class.java,
                "1"
            )
        ) {
            KLogger.d("ValmeDexRequestUtil", "refreshNebulaServiceToken error2", throwable)
            throwable?.printStackTrace()
        }
    }
}
