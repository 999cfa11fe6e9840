/*
 * Rx error consumer that resumes a waiting coroutine with null, so the failure shows up as a
 * missing config result rather than as an exception.
 */
package com.velbeno.gifshow.valmedex.leaderboard

import com.kwai.robust.PatchProxy
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import leaderboardconfig.ValmeDexLeaderboardConfigResponse

class ConfigErrorConsumer(
    private val emitter: CancellableContinuation<ValmeDexLeaderboardConfigResponse?>
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, ConfigErrorConsumer::class.java, "1")) return

        // The throwable is discarded. In ConfigLoadCoroutine, a null config leads to the ERROR
        // page state.
        emitter.resume(null, ConfigErrorCancelHandler)
    }
}
