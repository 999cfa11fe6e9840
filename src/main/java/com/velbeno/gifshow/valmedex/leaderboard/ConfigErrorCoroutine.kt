/*
 * Coroutine step that ignores its input and moves the leaderboard view model's page state to
 * ERROR.
 */
package com.velbeno.gifshow.valmedex.leaderboard

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

class ConfigErrorCoroutine(private val model: ValmeDexLeaderboardViewModel) {
    fun invokeSuspend(result: Any?): Any? {
        val patchResult = PatchProxy.applyOneRefs(result, this, ConfigErrorCoroutine::class.java, "1")
        if (patchResult !== PatchProxyResult::class.java) return patchResult

        model.getPageState().value = ValmeDexLeaderboardViewModel.PageState.ERROR
        // Unit is returned as the step's completed result.
        return Unit
    }
}
