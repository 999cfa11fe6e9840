/*
 * Fetches one page of the "omni" personal feed at the action's cursor and lets postProcessFeeds
 * update paging and the view on the main thread. On a refresh it then cancels every cached task,
 * and for all results it starts polling each running task in the returned history.
 */
package com.velbeno.gifshow.valmedex.create.omni

import app.valmedex.api2.ValmedexApiFactory
import airesponse.OmniListWrapper
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ValmeDexOmniPageViewModel.doActionCoroutine(action: ValmeDexRecycleViewModel.RecycleViewItem) {
        val size = if (action.isRefresh) 11 else 10
        val request = ValmedexApiFactory.getApi().personalFeeds("omni", action.cursor, size)
        val result = loader.loadData(request, action, OmniListWrapper::class.java)

        withContext(Dispatchers.Main) {
            postProcessFeeds(result)
        }

        // A null result or missing data gives an empty list, so nothing is polled.
        val list = result?.data?.history ?: emptyList()
        if (action.isRefresh) {
            taskCache.cancelAll()
        }
        // Running tasks are followed by the page's poller, whose events update their rows.
        withContext(Dispatchers.Main) {
            list.forEach { it.task?.takeIf { it.isRunning }?.let { pollTask(it.id) } }
        }
    }
