package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import app.valmedex.model.TemplateItem
import io.reactivex.functions.Consumer

class SpecialEffectListConsumer(private val viewModel: ValmeDexHomeSpecialEffectEntrance.ViewModel) :
    Consumer<List<TemplateItem>> {
    override fun accept(list: List<TemplateItem>) {
        // The list is set before the toggle so observers read it; a null flag becomes true.
        viewModel.effects = list
        // Flip the flag so observers pick up the new list.
        viewModel.getVisibility().setValue(viewModel.getVisibility().getValue() != true)
    }
}
