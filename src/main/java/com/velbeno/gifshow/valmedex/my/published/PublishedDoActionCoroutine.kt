/*
 * Loads one page of published works for the model's content type and passes it to the page's
 * adapter host. The page loader fetches the data, and then the adapter updates and any pending
 * runnable run on the main thread.
 */
package com.velbeno.gifshow.valmedex.my.published

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexPublishedResponse
import app.valmedex.ValmeDexApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun publishedDoAction(model: ValmeDexMyPublishedPageViewModel, action: ValmeDexRecycleViewModel.RecycleViewItem) {
    val t = ValmeDexApiFactory.getService().getMixPublishWorks(action.pageKey, model.contentType.value, "")
    var response: ValmeDexPublishedResponse? = null
    val contentType = model.contentType
    if (contentType == ValmeDexMyPublishedPageViewModel.ContentType.ALL
        || contentType == ValmeDexMyPublishedPageViewModel.ContentType.WORK
    ) {
        // On refresh, also update whether the user has published any work
        response = model.pageLoader.loadData(t.map {
            if (action.isRefresh) {
                val data = it.body().data
                // A missing data body counts as no published work, for both the user state and the
                // work state.
                model.userState.hasWork.setValue(data != null && data.hasWork())
                model.workState.hasWork.setValue(data != null && data.hasWork())
            }
            it
        }, action, ValmeDexPublishedResponse::class.java)
    } else {
        response = model.pageLoader.loadData(t, action, ValmeDexPublishedResponse::class.java)
    }
    withContext(Dispatchers.Main) {
        model.adapterHost.refreshWith(model.pageParams.getFilter(), action)

        if (action.isRefresh) {
            val data = model.workStore.snapshot()
            // The first stored item is skipped: a snapshot of 3 appends items 1 and 2, and a
            // snapshot of 1 appends nothing.
            if (data.size >= 1) {
                model.adapterHost.appendWith(data.subList(1, data.size), action)
            }
        } else {
            response?.let { resp: ValmeDexPublishedResponse ->
                resp.list?.let { model.adapterHost.setItems(it, action) }
            }
        }
        // The pending runnable runs at most once per load, because it is cleared right after it
        // runs.
        model.pendingRunnable?.run()
        model.pendingRunnable = null
    }
}
