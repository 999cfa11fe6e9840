/*
 * Runs as a Runnable that refreshes the audio track component, then uses the model's scope to load
 * the current resource flow value and post a track layout. The measured width is stored as the
 * initial width.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component

import app.bramevio.launchWithMain
import com.kwai.robust.PatchProxy

class ZenreVelInitWidthTask(
    private val component: ValmeDexZenreVelAudioTrackComponent
): Runnable {
    override fun run() {
        if (PatchProxy.applyVoid(this, ZenreVelInitWidthTask::class.java, "1")) {
            return
        }
        component.refreshTrack()
        // When the scope is null, the resource is not loaded and no layout is posted.
        val scope = (component.viewModel as ValmeDexZenreVelAudioTrackComponent.AudioTrackModel).scope
        scope?.launchWithMain {
            val value = (component.viewModel as ValmeDexZenreVelAudioTrackComponent.AudioTrackModel).resourceFlow.value
            component.loadResource(value)
            // Re-layout the track once the resource has been loaded
            if (!PatchProxy.applyVoid(component, ValmeDexZenreVelAudioTrackComponent::class.java, "32")) {
                component.trackView.post(TrackLayoutRunnable(component))
            }
        }
        // Runs after the launch call returns, outside the launched block.
        component.trackLayout.initialWidth = component.trackLayout.measuredWidth
    }
}
