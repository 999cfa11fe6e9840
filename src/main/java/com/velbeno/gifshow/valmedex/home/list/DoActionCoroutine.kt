/*
 * Loads one page of a home, explore, activity or search list and hands the works to the list's
 * view models. A non-empty category picks the request first; otherwise listType does. Each branch
 * calls one service endpoint, mostly with action.query as the cursor and the recycle view model's
 * sessionId, and lets listLoader parse the reply into the given wrapper class. The works, minus
 * those shouldExclude rejects, then go to workListModel in explore mode and to recycleViewModel on
 * the main dispatcher. The page cursor is set before the list is replaced or appended, and
 * pageCount rises at the end of every path except the empty first follow page.
 */
package com.velbeno.gifshow.valmedex.home.list

import app.valmedex.ValmeDexApiFactory
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexHomeMixDataWrapper
import com.velbeno.gifshow.valmedex.model.ValmeDexExploreFollowMixWrapper
import com.velbeno.gifshow.valmedex.model.ValmeDexOperationsContributionDataWrapper
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchTabUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valmedex.model.SkitListResponse
import valmedex.model.SkitWorkResponse

/**
 * Suspends in the caller's coroutine context. Only the marked blocks that update the view models
 * are switched to Dispatchers.Main.
 */
internal suspend fun doAction(
    viewModel: ValmeDexHomeListViewModel,
    action: ValmeDexRecycleViewModel.RecycleViewItem
) {
    // listData is whatever loadData returns for the chosen branch. Later code treats a null result
    // as no page: the held cursor is kept and nothing is added.
    val listData = when {
        // 当已有分类信息，则从首页类接口抽取数据
        viewModel.category.isNotEmpty() -> {
            // The category string is matched against ListType values. Any other non-empty category
            // falls to the generic branch, which sends it as the request's category.
            when (viewModel.category) {
                // RECOMMEND builds the request without a category argument, unlike the generic
                // branch, which passes the category string itself.
                ValmeDexHomeListViewModel.ListType.RECOMMEND.value -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                pcursor = action.query,
                                explore = false,
                                requestPcursor = viewModel.recycleViewModel.sessionId
                            )
                        ),
                        action,
                        clazz = ValmeDexHomeMixDataWrapper::class.java
                    )
                }
                // The positional arguments are cursor, explore flag and session id; here the
                // explore flag is false.
                ValmeDexHomeListViewModel.ListType.SKIT.value -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getSkitFeed(
                            action.query,
                            false,
                            viewModel.recycleViewModel.sessionId
                        ),
                        action,
                        clazz = SkitListResponse::class.java
                    )
                }

                // Both work tabs call getHomepage with the category string as the first argument
                // and null as the last, and parse the reply as SkitWorkResponse.
                ValmeDexHomeListViewModel.ListType.WORK_IMAGE.value, ValmeDexHomeListViewModel.ListType.WORK_VIDEO.value -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getHomepage(
                            viewModel.category,
                            action.query,
                            false,
                            viewModel.recycleViewModel.sessionId,
                            null
                        ),
                        action,
                        clazz = SkitWorkResponse::class.java
                    )
                }

                ValmeDexHomeListViewModel.ListType.WORKS.value -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                ValmeDexHomeListViewModel.ListType.WORKS.value.lowercase(Locale.ROOT),
                                pcursor = action.query,
                                explore = false,
                                requestPcursor = viewModel.recycleViewModel.sessionId
                            )
                        ),
                        action,
                        clazz = ValmeDexHomeMixDataWrapper::class.java
                    )
                }

                else -> {
                    // For an unknown category, the raw category string goes into the mix-feed
                    // request.
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                viewModel.category,
                                pcursor = action.query,
                                explore = false,
                                requestPcursor = viewModel.recycleViewModel.sessionId
                            )
                        ),
                        action,
                        clazz = ValmeDexHomeMixDataWrapper::class.java
                    )
                }
            }
        }

        else -> {
            // 逐类获取数据
            when (viewModel.listType) {
                // The explore branches differ from the category branches by explore=true; apart
                // from that, EXPLORE_RECOMMEND mirrors RECOMMEND.
                ValmeDexHomeListViewModel.ListType.EXPLORE_RECOMMEND -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                pcursor = action.query,
                                explore = true,
                                requestPcursor = viewModel.recycleViewModel.sessionId
                            )
                        ),
                        action,
                        clazz = ValmeDexHomeMixDataWrapper::class.java
                    )
                }

                // This uses the same lower-cased WORKS category as the WORKS tab, but with
                // explore=true.
                ValmeDexHomeListViewModel.ListType.EXPLORE_WORK -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                category = ValmeDexHomeListViewModel.ListType.WORKS.value.lowercase(Locale.ROOT),
                                pcursor = action.query,
                                explore = true,
                                requestPcursor = viewModel.recycleViewModel.sessionId
                            )
                        ),
                        action,
                        clazz = ValmeDexHomeMixDataWrapper::class.java
                    )
                }

                ValmeDexHomeListViewModel.ListType.EXPLORE_SKIT -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getSkitFeed(
                            action.query,
                            true,
                            viewModel.recycleViewModel.sessionId
                        ),
                        action,
                        clazz = SkitListResponse::class.java
                    )
                }

                // Followed creatives use their own wrapper class. The pageCursor of this result is
                // checked for "no_more" further down.
                ValmeDexHomeListViewModel.ListType.EXPLORE_FOLLOW -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getFollowedCreatives(
                            action.query,
                            true,
                            viewModel.recycleViewModel.sessionId
                        ),
                        action,
                        clazz = ValmeDexExploreFollowMixWrapper::class.java
                    )
                }

                // The activity list pages by number: an empty query becomes page "1", while "20"
                // and "STAR_NUM" are sent as fixed arguments and activityId selects the activity.
                // Unlike the other branches, no sessionId is sent.
                ValmeDexHomeListViewModel.ListType.OPERATIONS_ACTIVITY -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getActivityContributions(
                            viewModel.activityId,
                            action.query.takeIf { it.isNotEmpty() } ?: "1",
                            "20",
                            "STAR_NUM"
                        ),
                        action,
                        clazz = ValmeDexOperationsContributionDataWrapper::class.java
                    ).let {
                        // DataReady is dispatched on Main as soon as loading returns, before the
                        // list itself is updated below. let passes the result through unchanged.
                        withContext(Dispatchers.Main) {
                            viewModel.dispatchEvent(ValmeDexHomeFeedViewModel.FeedState.DataReady.INSTANCE)
                        }
                        it
                    }
                }

                // The reference tabs use explore=false and pass a ContentType value as the first
                // argument instead of the category.
                ValmeDexHomeListViewModel.ListType.EXPLORE_REFERENCE_IMAGE -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getHomepage(
                            ValmeDexHomeListViewModel.ContentType.IMAGE.value,
                            action.query,
                            false,
                            viewModel.recycleViewModel.sessionId,
                            null
                        ),
                        action,
                        clazz = SkitWorkResponse::class.java
                    )
                }

                ValmeDexHomeListViewModel.ListType.EXPLORE_REFERENCE_VIDEO -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getHomepage(
                            ValmeDexHomeListViewModel.ContentType.VIDEO.value,
                            action.query,
                            false,
                            viewModel.recycleViewModel.sessionId,
                            null
                        ),
                        action,
                        clazz = SkitWorkResponse::class.java
                    )
                }

                // The task tab sends null as the first argument and "special_effect" as the last.
                ValmeDexHomeListViewModel.ListType.EXPLORE_REFERENCE_TASK -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getHomepage(
                            null,
                            action.query,
                            false,
                            viewModel.recycleViewModel.sessionId,
                            "special_effect"
                        ),
                        action,
                        clazz = SkitWorkResponse::class.java
                    )
                }

                // All four search tabs share one request and differ only in the tab id they send.
                ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_ALL, ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_USER, ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_SKIT, ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_MATERIAL -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService()
                            .searchCommunity(
                                action.query,
                                viewModel.keyword,
                                viewModel.recycleViewModel.sessionId,
                                ValmeDexSearchTabUtils.searchTabs.find {
                                    // The tab id comes from the search tab whose listType matches.
                                    // If none matches, the first tab's id is used, so searchTabs
                                    // must hold at least one entry.
                                    it.listType == viewModel.listType
                                }?.id ?: ValmeDexSearchTabUtils.searchTabs[0].id,
                            ),
                        action,
                        clazz = ValmeDexHomeMixDataWrapper::class.java
                    )
                }

                else -> {
                    // Any other listType loads the non-explore mix feed without a category.
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                pcursor = action.query,
                                explore = false,
                                requestPcursor = viewModel.recycleViewModel.sessionId
                            )
                        ),
                        action,
                        clazz = ValmeDexHomeMixDataWrapper::class.java
                    )
                }
            }
        }
    }

    // The works of the loaded page.
    val page = listData?.list as List<ValmeDexSkitWorkMixData>?

    // The explore tabs' pager pages through the works the list loaded, as the like list hands them on.
    if (viewModel.workListModel.inExplore) withContext(Dispatchers.Main) {
        // works stays null when nothing was loaded. Exclusion uses the same shouldExclude test as
        // the main list below.
        val works = page?.filter { !viewModel.shouldExclude(it) }
        if (action.isFirstPage) {
            // A null works is passed through on the first page too, so workListModel gets its
            // refresh even when no data came back.
            viewModel.workListModel.onRefreshResult(works, action)
        } else {
            // Later pages are forwarded only when a list came back.
            works?.let { viewModel.workListModel.onLoadMoreResult(it, action) }
        }
    }

    if (viewModel.listType == ValmeDexHomeListViewModel.ListType.EXPLORE_FOLLOW) {
        // A "no_more" cursor sets isLastElement on the last work of this page or, if the page is
        // empty, on the last item already shown. If both are empty, nothing is marked. This
        // assignment is not wrapped in withContext(Dispatchers.Main).
        if ("no_more" == listData?.pageCursor()) {
            (page?.lastOrNull() ?: viewModel.recycleViewModel.dataList.lastOrNull())?.isLastElement = true
        }
        // An empty first page with nothing on screen is shown as an explicit empty list, and the
        // function returns before the cursor update and pageCount++.
        if (action.isFirstPage && page.isNullOrEmpty() && viewModel.recycleViewModel.dataList.isEmpty()) {
            withContext(Dispatchers.Main) {
                viewModel.recycleViewModel.onRefreshResult(
                    emptyList(),
                    action
                )
            }
            return
        }
    }

    withContext(Dispatchers.Main) {
        // The page's cursor is applied first (the one held stays when no page came). The set or
        // add below then works on top of it.
        viewModel.recycleViewModel.updatePageCursor(
            listData?.pageCursor() ?: viewModel.recycleViewModel.pageCursor,
            action
        )

        // In filtering mode the first page replaces the list and later pages are appended, followed by
        // a redraw of the whole list. When listData or its list is null, nothing is added and no
        // redraw is posted.
        if (viewModel.shouldFilter) {
            viewModel.recycleViewModel.run {
                page
                    ?.filter { !viewModel.shouldExclude(it) }
                    ?.let {
                        // Example: a first page of 10 works with 2 excluded refreshes the list to
                        // 8, while a later page of 10 with none excluded appends 10.
                        if (action.isFirstPage) onRefreshResult(it, action) else onLoadMoreResult(it, action)
                        // NotifyDataChanged is posted for every non-null page, even one left empty
                        // by filtering.
                        notifyChange(ValmeDexRecycleViewModel.NotifyDataChanged())
                    }
            }
        } else {

            // Unlike the filtering branch, no NotifyDataChanged is posted here.
            if (action.isFirstPage) {
                // The first page replaces the list with the loaded page. Later pages append only
                // the newly loaded list.
                if (!page.isNullOrEmpty()) {
                    val filtered =
                        page.filter { !viewModel.shouldExclude(it) }
                    // If shouldExclude rejects every work, the refresh still runs with an empty
                    // list.
                    viewModel.recycleViewModel.onRefreshResult(filtered, action)
                } else {
                    // An empty page empties the list; a failed load listLoader has reported.
                    page?.let { viewModel.recycleViewModel.onRefreshResult(it, action) }
                }
            } else {
                // A null page adds nothing. An empty or fully excluded page still calls
                // onLoadMoreResult with an empty list.
                page?.filter { !viewModel.shouldExclude(it) }?.let {
                    viewModel.recycleViewModel.onLoadMoreResult(it, action)
                }
            }
        }
    }

    // This runs after the Main block on every path except the early return for an empty first
    // follow page, whether or not any item was added.
    viewModel.pageCount++
}
