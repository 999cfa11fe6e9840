package com.velbeno.gifshow.valmedex.create.omni.item.editor.selector

import com.kwai.robust.PatchProxy
import tt2.g_2

internal class ErrorActionConsumer<T>(
    private val callback: () -> Unit
) : g_2<T> {
    /**
     * The emitted value is ignored. Any emission just runs the callback.
     */
    override fun accept(t: T) {
        if (PatchProxy.applyVoidOneRefs(t, this, ErrorActionConsumer::class.java, "1")) {
            return
        }
        callback.invoke()
    }
}
