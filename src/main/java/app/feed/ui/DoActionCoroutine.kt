/*
 * Applies the result of one feed action to the view model's two list models, then tracks work
 * items that are still running. The action is handled on the caller's context, and all model
 * updates then run on the main dispatcher. Assets are kept only when their view type is in the
 * page's types, and the same filtered list goes to both models. A refresh disposes the
 * running-work cache before the new page's running items are registered for polling.
 */
package app.feed.ui

import app.valmedex.media.ValmeDexAsset
import paging.PagedList
import app.bramevio.ValmeDexRunningWorkManager
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.RecycleViewItem
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun doActionCoroutine(viewModel: DetailFeedPageViewModel, action: RecycleViewItem) {
    // May return null; then both cursors become "" and both models receive an empty list.
    val pageList: PagedList<ValmeDexAsset>? = viewModel.handleAction(action)
    withContext(Dispatchers.Main) {
        viewModel.pagedListModel.updatePageCursor(pageList?.pageCursor() ?: "", action)
        viewModel.gridListModel.updatePageCursor(pageList?.pageCursor() ?: "", action)

        // Filtering happens before either model sees the page, so both models always get identical
        // contents.
        val filterList = ArrayList<ValmeDexAsset>()
        val filter = viewModel.pageTypes

        pageList?.list?.forEach {
            if (it is ValmeDexAsset && filter.contains(it.recycleViewType())) {
                filterList.add(it)
            }
        }

        // A refresh updates the grid model first and then the paged model, while load-more uses
        // the opposite order.
        if (action.isRefresh) {
            viewModel.gridListModel.onRefreshResult(filterList, action)
            viewModel.pagedListModel.onRefreshResult(filterList, action)
        } else {
            viewModel.pagedListModel.onLoadMoreResult(filterList, action)
            viewModel.gridListModel.onLoadMoreResult(filterList, action)
        }

        // This runs after results are delivered and before registration below, so running items in
        // the new page are added back to the cache after it is disposed.
        if (action.isRefresh) {
            viewModel.cacheMap.disposeAll()
        }

        // Register each running work item under its task, once per item.
        filterList.forEach {
            if (it.isRunningStatus() && it is ValmeDexWorkItem) {
                val manager = viewModel.cacheMap
                val taskId = it.taskId
                // Polling starts once per new taskId, before the task is stored.
                if (!manager.taskMap.containsKey(taskId)) {
                    val newTask = ValmeDexRunningWorkManager.CreatingTask(taskId)
                    manager.startPolling(newTask)
                    manager.taskMap[taskId] = newTask
                }
                val task = manager.taskMap[taskId]
                if (task != null) {
                    // Matching uses equality on the first element of each pair; a new entry starts
                    // with a null second element.
                    var found = false
                    task.works.forEach { pair ->
                        if (pair.first == it) {
                            found = true
                        }
                    }
                    if (!found) {
                        task.works.add(Pair(it, null))
                    }
                }
            }
        }

        // The counter advances once per call, even when the page was null or nothing passed the
        // filter.
        viewModel.pageIndex.incrementAndGet()
    }
}
