/*
 * Coroutine step that checks a loaded leaderboard config and either passes it to the view model or
 * sets the page state to ERROR.
 */
package com.velbeno.gifshow.valmedex.leaderboard

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import leaderboardconfig.ValmeDexLeaderboardConfigResponse

class ConfigLoadCoroutine(
    private val config: ValmeDexLeaderboardConfigResponse?,
    private val model: ValmeDexLeaderboardViewModel
) {
    fun invokeSuspend(result: Any?): Any? {
        val patchResult = PatchProxy.applyOneRefs(result, this, ConfigLoadCoroutine::class.java, "1")
        if (patchResult !== PatchProxyResult::class.java) return patchResult

        when {
            // All three must hold: a non-null config, isSuccess true and non-null data; anything
            // else falls to the ERROR branch.
            config != null && config.isSuccess && config.data != null -> {
                val configData = config.data
                // Null rules become an empty list, so missing and empty rules both lead to ERROR.
                val rules = configData?.rules ?: emptyList()
                if (rules.isNotEmpty()) {
                    // handleConfig is reached only with at least one rule.
                    model.handleConfig(configData, rules)
                } else {
                    model.getPageState().value = ValmeDexLeaderboardViewModel.PageState.ERROR
                }
            }

            else -> {
                model.getPageState().value = ValmeDexLeaderboardViewModel.PageState.ERROR
            }
        }
        return Unit
    }
}
