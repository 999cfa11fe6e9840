/*
 * An RxJava consumer that discards every Throwable it receives and does nothing with it.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.editor.selector

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = Unit
}
