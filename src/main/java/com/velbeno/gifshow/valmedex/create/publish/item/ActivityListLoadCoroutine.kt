/*
 * Loads one page of publish activities for a recycler item, then on the main thread sets the load
 * state and empty flag and re-selects the previously chosen activity within the loaded page.
 */
package com.velbeno.gifshow.valmedex.create.publish.item

import app.valmedex.ValmeDexApiFactory
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valmedex.model.PublishOperationsListResponse

suspend fun ActivityListLoadCoroutine(item: ValmeDexRecycleViewModel.RecycleViewItem,
                                      model: PublishOperationsListComponent.PublishOperationsListModel) {
    // An empty cursor requests the first page, so "" sends "0" while "20" is sent unchanged.
    val keyValue = item.cursor.ifEmpty { "0" }
    val listData = model.listModel.loadData(ValmeDexApiFactory.getService().getActivities(keyValue,true), item,
            PublishOperationsListResponse::class.java)
    // The network load runs on the caller's dispatcher; only the UI state updates switch to the
    // main one.
    withContext(Dispatchers.Main) {
        // Emptiness comes from the recycle view model's data list, not from listData.
        if (model.recycleViewModel.dataList.isEmpty()) {
            model.recycleViewModel.loadType.value = ValmeDexRecycleViewModel.LoadType.EMPTY
            model.showEmpty.value = true
        } else {
            model.recycleViewModel.loadType.value = ValmeDexRecycleViewModel.LoadType.SUCCESS
            model.showEmpty.value = false
            listData?.list?.forEach {
                // Matching is by activityId, and selectedItem is replaced with the freshly loaded
                // object.
                if (it.activityId == model.selectedItem?.activityId) {
                    model.selectedItem = it
                    it.isSelected = true
                }
            }
        }
    }
}
