package com.velbeno.gifshow.valmedex.create.omni

import airesponse.OmniListWrapper

internal fun ValmeDexOmniPageViewModel.postProcessFeeds(result: OmniListWrapper?) {
        // The "no_more" cursor ends paging; a null result leaves load-more as it was.
        if (result?.pcursor == "no_more") {
            recycleViewModel.loadMoreEnabled = false
        }
        result?.data?.history?.forEach { item ->
            item.task?.takeIf { it.isRunning }?.let { scrollHelper.onTaskUpdated(it) }
        }
        // The view is refreshed even when the result is null.
        applyListToView()
    }
