/*
 * Runnable that the component posts after each pinch step, so that bindSegment runs once the new
 * widths are applied.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component

import com.kwai.robust.PatchProxy

class ScaleUpdateRunnable(private val component: ValmeDexZenreVelAudioTrackComponent) : Runnable {
    override fun run() {
        if (PatchProxy.applyVoid(this, ScaleUpdateRunnable::class.java, "1")) return
        component.bindSegment()
    }
}
