/*
 * Refreshes an audio track component, then reapplies its current audio data and queues a track
 * position update through the model's main-thread scope.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component

import app.bramevio.launchWithMain

class AudioTrackUpdater(private val component: ValmeDexZenreVelAudioTrackComponent) : Runnable {
    override fun run() {
        component.refreshAll()
        val model = component.viewModel as ValmeDexZenreVelAudioTrackComponent.ZenreVelModel
        val scope = model.scope
        // When the scope is null nothing is launched, but the width step below still runs.
        scope?.launchWithMain {
            // 等待当前音频数据应用完成后，再刷新轨道位置
            component.applyAudioResource(
                (component.viewModel as ValmeDexZenreVelAudioTrackComponent.ZenreVelModel).audioDataState.value
            )
            component.audioTrackLayout.post(TrackPositionUpdater(component))
        }
        // Seeds the progress text's width from its current measured width.
        component.progressText.setInitialWidth(component.progressText.measuredWidth)
    }
}
