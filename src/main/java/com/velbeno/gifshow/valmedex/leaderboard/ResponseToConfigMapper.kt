/*
 * Stateless mapping Function that unwraps a Response2 into its leaderboard config body, so a
 * single shared object is enough.
 */
package com.velbeno.gifshow.valmedex.leaderboard

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import io.reactivex.functions.Function
import leaderboardconfig.ValmeDexLeaderboardConfigResponse
import response.Response2

object ResponseToConfigMapper :
    Function<Response2<ValmeDexLeaderboardConfigResponse>, ValmeDexLeaderboardConfigResponse> {
    override fun apply(response: Response2<ValmeDexLeaderboardConfigResponse>): ValmeDexLeaderboardConfigResponse {
        val patchResult = PatchProxy.applyOneRefs(response, this, ResponseToConfigMapper::class.java, "1")
        if (patchResult !== PatchProxyResult::class.java) return patchResult as ValmeDexLeaderboardConfigResponse

        // Returns whatever body() yields, with no check of isSuccess or of the data;
        // ConfigLoadCoroutine performs those checks.
        return response.body()
    }
}
