/*
 * Deletes the selected assets: a snapshot of the selection is checked off the main thread, then
 * the lists and selection state are updated on the main dispatcher. On success each item leaves
 * all three list models, each model is notified, and the selection and tab are reset; otherwise a
 * toast is shown.
 */
package app.valmedex.asset

import app.exception.AppContext
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.toast2.ToastUtil

// DeletedSelectList
suspend fun CommonAssetsPageViewModel.deletedSelectList() {
    val selectList = getSelectedItemsCopy()
    val success = withContext(Dispatchers.Default) {
        checkDeletable(selectList)
    }
    withContext(Dispatchers.Main) {
        // Only an exact true result deletes; any other value shows the toast instead.
        if (success == true) {
            // 从各列表中移除已选资产
            for (item in selectList) {
                itemListModel.dataList.remove(item)
                pagedListModel.dataList.remove(item)
                gridListModel.dataList.remove(item)
            }
            itemListModel.notifyChange(ValmeDexRecycleViewModel.NotifyDataChanged())
            pagedListModel.notifyChange(ValmeDexRecycleViewModel.NotifyDataChanged())
            gridListModel.notifyChange(ValmeDexRecycleViewModel.NotifyDataChanged())
            // Called after the removals and notifications, and before the selection is cleared.
            onItemsLoaded(selectList)
            selectedItems.clear()
            onSelectionChanged(0)
            setTabIndex(0)
            // 列表为空时清空选择，否则恢复底栏状态
            if (itemListModel.dataList.isEmpty()) {
                clearSelection()
            } else if (getBottomBar().getSelectAllState().value == false) {
                getBottomBar().getSelectAllState().value = true
            }
        } else {
            ToastUtil.show(2131887156, AppContext.getString2(2131842491))
        }
    }
}
