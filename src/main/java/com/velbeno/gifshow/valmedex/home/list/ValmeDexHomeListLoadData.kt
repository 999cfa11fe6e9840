/*
 * Pushes loaded data into the home list's recycle model. It first syncs the cursor from the data
 * model, then picks items by mode. Feed mode and non-refresh loads use the filtered page from
 * listData, while a refresh replaces everything with the data model's filtered items.
 */
package com.velbeno.gifshow.valmedex.home.list

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import paging.PagedList

fun loadDataItems(
    viewModel: ValmeDexHomeListViewModel,
    action: ValmeDexRecycleViewModel.ListAction,
    listData: Any?,
) {
    val recycleModel = viewModel.recycleModel()
    recycleModel.replaceItemsWithCursor(viewModel.dataModel().getCursor(), action)
    when {
        // Feed mode is checked before refresh. It emits LoadCompleteEvent only when listData and
        // its list are non-null.
        viewModel.useFeedMode -> {
            (listData as PagedList<ValmeDexSkitWorkMixData>?)
                ?.list
                ?.filterNot { viewModel.isFiltered(it) }
                ?.let {
                    recycleModel.updateItems(it, action)
                    recycleModel.emit(ValmeDexRecycleViewModel.LoadCompleteEvent())
                }
        }

        action.isRefresh() -> {
            if (viewModel.dataModel().getItems().isEmpty()) {
                // An empty data model passes null here, not an empty list.
                recycleModel.replaceItems(null, action)
            } else {
                recycleModel.replaceItems(
                    viewModel.dataModel().getItems().filterNot { viewModel.isFiltered(it) },
                    action
                )
            }
        }

        else -> {
            (listData as PagedList<ValmeDexSkitWorkMixData>?)
                ?.list
                ?.filterNot { viewModel.isFiltered(it) }
                ?.let { recycleModel.updateItems(it, action) }
        }
    }
}
