/*
 * Completion action that does nothing, used by the effects request subscription.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import io.reactivex.functions.Action

object NoOpAction : Action {

    override fun run() {
    }
}
