/*
 * Stores the combined effect list on the view model and flips its visibility flag, treating null
 * as false, so each delivery changes the observed value.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import io.reactivex.functions.Consumer
import valmedex.model.VideoItem
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent.EffectsViewModel

class EffectListConsumer(val viewModel: EffectsViewModel) : Consumer<List<VideoItem>> {

    override fun accept(t: List<VideoItem>) {
        viewModel.items = t
        viewModel.visibilityState.value = !(viewModel.visibilityState.value ?: false)
    }
}
