/*
 * Clears the home list by giving its recycle model an empty item list.
 */
package com.velbeno.gifshow.valmedex.home.list

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel

fun resetListOnLoad(
    viewModel: ValmeDexHomeListViewModel,
    action: ValmeDexRecycleViewModel.ListAction,
) {
    viewModel.recycleModel().replaceItems(emptyList(), action)
}
