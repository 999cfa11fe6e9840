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
 * Loads one page for the current list; listLoader pushes the result to the recycler. pageCount is
 * bumped only when the function runs to the end, so the empty-first-page return for EXPLORE_FOLLOW
 * leaves it unchanged.
 */
internal suspend fun doAction(
    viewModel: ValmeDexHomeListViewModel,
    action: ValmeDexRecycleViewModel.RecycleViewItem
) {
    // The feed's refresh (its pager's first page) rebuilds the list from that page too: listLoader
    // replaces the list only while the list itself refreshes, else it appends the page
    if (action.isFirstPage) withContext(Dispatchers.Main) {
        if (viewModel.workListModel.loadState == ValmeDexRecycleViewModel.LoadState.REFRESH) {
            viewModel.recycleViewModel.setLoadState(ValmeDexRecycleViewModel.LoadState.REFRESH)
        }
    }
    // A non-empty category always wins over listType. listType is consulted only when category is
    // empty.
    val listData = when {
        // 当已有分类信息，则从首页类接口抽取数据
        viewModel.category.isNotEmpty() -> {
            when (viewModel.category) {
                // No category is passed here, so buildListRequest uses its own default.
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
                // Same request as the fallback branch except explore = true.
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
                        // DataReady is sent on Main after every load, whatever it returned. The
                        // let hands the loaded value back unchanged as listData.
                        withContext(Dispatchers.Main) {
                            viewModel.dispatchEvent(ValmeDexHomeFeedViewModel.FeedState.DataReady.INSTANCE)
                        }
                        it
                    }
                }

                // The reference lists use explore = false even though they sit in the explore
                // group.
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

                // No content type is passed here. The trailing "special_effect" argument narrows
                // the list instead.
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

                ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_ALL, ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_USER, ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_SKIT, ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_MATERIAL -> {
                    viewModel.listLoader.loadData(
                        ValmeDexApiFactory.getService()
                            .searchCommunity(
                                action.query,
                                viewModel.keyword,
                                viewModel.recycleViewModel.sessionId,
                                ValmeDexSearchTabUtils.searchTabs.find {
                                    // Falls back to the first tab's id when no tab matches
                                    // listType, so searchTabs must not be empty.
                                    it.listType == viewModel.listType
                                }?.id ?: ValmeDexSearchTabUtils.searchTabs[0].id,
                            ),
                        action,
                        clazz = ValmeDexHomeMixDataWrapper::class.java
                    )
                }

                else -> {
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

    // The explore tabs' pager pages through the works the list loaded, as the like list hands them on.
    if (viewModel.workListModel.inExplore) withContext(Dispatchers.Main) {
        if (action.isFirstPage) {
            viewModel.workListModel.onRefreshResult(viewModel.recycleViewModel.dataList, action)
        } else {
            (listData?.list as List<ValmeDexSkitWorkMixData>?)?.let { viewModel.workListModel.onLoadMoreResult(it, action) }
        }
    }

    if (viewModel.listType == ValmeDexHomeListViewModel.ListType.EXPLORE_FOLLOW) {
        // A "no_more" cursor flags the last stored item as the final element. A null listData
        // skips this.
        if ("no_more" == listData?.pageCursor()) {
            viewModel.recycleViewModel.dataList.lastOrNull()?.isLastElement = true
        }
        // An empty first page leaves nothing on screen (listLoader has already shown it as an
        // empty list), and the function returns before pageCount++.
        if (action.isFirstPage && viewModel.recycleViewModel.dataList.isEmpty()) {
            return
        }
    }

    // listLoader has already put the page into recycleViewModel on Main: a first page or refresh
    // replaces the list, a later page is appended.

    // Counts pages that reached the recycler, empty ones included.
    viewModel.pageCount++
}
