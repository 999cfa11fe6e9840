/*
 * Loads one page of published-stars works for the like list and reports the outcome on the main
 * thread. A refresh hands the list view model's whole data list to workListModel, while a
 * load-more passes only the new page's items, and both copy the load state.
 */
package app.valmedex.mylike

import app.valmedex.ValmeDexApiFactory
import valmedex.model.ValmedexSkitWorkPage
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.my.like.LikeViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun doAction(
    viewModel: LikeViewModel,
    action: ValmeDexRecycleViewModel.RecycleViewItem,
) {
    val id = action.getCursor()
    val listData = viewModel.dataHelper.loadData(
        ValmeDexApiFactory.getService().getPublishStarsPage(id),
        action,
        ValmedexSkitWorkPage::class.java
    )
    // A failed page is no longer loading: a later load of the same page (Retry, a reload) goes out.
    if (listData == null) {
        viewModel.loadingPages.remove(action.getPage())
    }
    // UI updates run on Dispatchers.Main; a failed load-more still updates the load state but
    // delivers no items.
    withContext(Dispatchers.Main) {
        viewModel.workListModel.setLoadState(viewModel.getListViewModel().getLoadState())
        if (action.isRefresh()) {
            viewModel.workListModel.onRefreshResult(viewModel.getListViewModel().getDataList(), action)
        } else {
            listData?.let {
                it.getList()?.let { list -> viewModel.workListModel.onLoadMoreResult(list as List<ValmeDexSkitWorkMixData>, action) }
            }
        }
    }
}
