/*
 * Chooses the recycler item component for a view type, building each one with the view model's
 * matching item model so items share page state.
 */
package com.velbeno.gifshow.valmedex.create.oldomni

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
import com.velbeno.gifshow.valmedex.create.model.ValmeDexOmniItemType
import emptyview.KLingOmniEmptyComponent
import omniitem.ValmeDexOmniImageComponent
import omniitem.ValmeDexOmniTimeComponent
import omniitem.ValmeDexOmniVideoComponent

class ValmeDexOmniPageItemFactory(private val viewModel: ValmeDexOmniViewModel) :
    ValmeDexRecycleViewComponent.ItemBuilder {
    override fun createComponent(viewType: Int): ValmeDexRecycleItemComponent<*, *> {
        // Branches are checked in order. A type that is not listed falls to else, which builds the
        // same time component as TIME.
        return when {
            // View type 9999 gets the empty component, built with a null argument and no
            // view-model item model.
            viewType == 9999 -> KLingOmniEmptyComponent(null)
            viewType == ValmeDexOmniItemType.IMAGE.value -> ValmeDexOmniImageComponent(
                viewModel.imageItemModel()
            )

            viewType == ValmeDexOmniItemType.VIDEO.value -> ValmeDexOmniVideoComponent(
                viewModel.videoItemModel()
            )

            viewType == ValmeDexOmniItemType.TIME.value -> ValmeDexOmniTimeComponent(
                viewModel.timeItemModel()
            )

            else -> ValmeDexOmniTimeComponent(
                viewModel.timeItemModel()
            )
        }
    }
}
