/*
 * Ignores the emitted value and runs the given callback, unless PatchProxy reports that it has
 * already handled the call.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.editor.selector

import com.kwai.robust.PatchProxy
import io.reactivex.functions.Consumer

internal class ErrorActionConsumer<T>(
    private val callback: () -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        if (PatchProxy.applyVoidOneRefs(t, this, ErrorActionConsumer::class.java, "1")) {
            return
        }
        callback.invoke()
    }
}
