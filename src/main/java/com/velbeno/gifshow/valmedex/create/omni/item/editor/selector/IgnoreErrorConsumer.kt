package com.velbeno.gifshow.valmedex.create.omni.item.editor.selector

import tt2.g_2

/**
 * Swallows every throwable, so nothing is reported or rethrown.
 */
internal object IgnoreErrorConsumer : g_2<Throwable> {
    override fun accept(t: Throwable) = Unit
}
