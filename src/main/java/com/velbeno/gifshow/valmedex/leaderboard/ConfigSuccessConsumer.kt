/*
 * Rx success consumer that resumes a waiting coroutine with the received leaderboard config.
 */
package com.velbeno.gifshow.valmedex.leaderboard

import com.kwai.robust.PatchProxy
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import leaderboardconfig.ValmeDexLeaderboardConfigResponse

class ConfigSuccessConsumer(
    private val emitter: CancellableContinuation<ValmeDexLeaderboardConfigResponse?>
) : Consumer<ValmeDexLeaderboardConfigResponse> {
    override fun accept(config: ValmeDexLeaderboardConfigResponse) {
        if (PatchProxy.applyVoidOneRefs(config, this, ConfigSuccessConsumer::class.java, "1")) return

        // ConfigSuccessCancelHandler is passed as the handler that runs if the continuation has
        // already been cancelled.
        emitter.resume(config, ConfigSuccessCancelHandler)
    }
}
