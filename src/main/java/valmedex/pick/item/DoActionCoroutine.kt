/*
 * Fetches items for an action on the caller's context, then on the main dispatcher adds only items
 * whose itemId is not already listed, refreshes selection and increments the selected counter.
 */
package valmedex.pick.item

import app.valmedex.media.ValmeDexAsset
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ValmeDexPickerCommonHistoryPageViewModel.doAction(action: ValmeDexRecycleViewModel.RecycleViewItem) {

    val listData = fetchItems(action)

    withContext(Dispatchers.Main) {

        // Only items that are not shown yet are added
        val newItems = ArrayList<ValmeDexAsset>()
        val currentItems = recycleViewModel.items()
        // A null listData or list adds nothing, yet the selection update, addItems and counter
        // increment still run.
        listData?.list?.forEach { item ->
            if (currentItems.firstOrNull { it.itemId() == item.itemId() } == null) {
                newItems.add(item)
            }
        }

        recycleViewModel.updateSelection(recycleViewModel.selectionState(), action)

        recycleViewModel.addItems(newItems, action)
        selectedCount.incrementAndGet()
    }
}
