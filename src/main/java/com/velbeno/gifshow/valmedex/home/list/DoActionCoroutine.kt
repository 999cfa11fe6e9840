package com.velbeno.gifshow.valmedex.home.list

import app.valmedex.ValmeDexApiFactory
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexHomeMixDataWrapper
import com.velbeno.gifshow.valmedex.model.ValmeDexExploreFollowMixWrapper
import com.velbeno.gifshow.valmedex.model.ValmeDexOperationsContributionDataWrapper
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchTabUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valmedex.model.SkitListResponse
import valmedex.model.SkitWorkResponse

/**
 * Loads one page for the current list and pushes the result to the recycler on Main. pageCount is
 * bumped only when the function runs to the end, so the empty-first-page return for EXPLORE_FOLLOW
 * leaves it unchanged.
 */
internal suspend fun doAction(
    viewModel: ValmeDexHomeListViewModel,
    action: ValmeDexRecycleViewModel.RecycleViewItem
) {
    // A non-empty category always wins over listType. listType is consulted only when category is
    // empty.
    val listData = when {
        // 当已有分类信息，则从首页类接口抽取数据
        viewModel.category.isNotEmpty() -> {
            when (viewModel.category) {
                // No category is passed here, so buildListRequest uses its own default.
                ValmeDexHomeListViewModel.ListType.RECOMMEND.value -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                pcursor = action.query,
                                explore = false,
                                requestPcursor = viewModel.dataModel.pageCursor
                            )
                        ),
                        action,
                        cls = ValmeDexHomeMixDataWrapper::class.java
                    )
                }
                ValmeDexHomeListViewModel.ListType.SKIT.value -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getSkitFeed(
                            action.query,
                            false,
                            viewModel.dataModel.pageCursor
                        ),
                        action,
                        cls = SkitListResponse::class.java
                    )
                }

                ValmeDexHomeListViewModel.ListType.WORK_IMAGE.value, ValmeDexHomeListViewModel.ListType.WORK_VIDEO.value -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getHomepage(
                            viewModel.category,
                            action.query,
                            false,
                            viewModel.dataModel.pageCursor,
                            null
                        ),
                        action,
                        cls = SkitWorkResponse::class.java
                    )
                }

                ValmeDexHomeListViewModel.ListType.WORKS.value -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                ValmeDexHomeListViewModel.ListType.WORKS.value.lowercase(Locale.ROOT),
                                pcursor = action.query,
                                explore = false,
                                requestPcursor = viewModel.dataModel.pageCursor
                            )
                        ),
                        action,
                        cls = ValmeDexHomeMixDataWrapper::class.java
                    )
                }

                else -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                viewModel.category,
                                pcursor = action.query,
                                explore = false,
                                requestPcursor = viewModel.dataModel.pageCursor
                            )
                        ),
                        action,
                        cls = ValmeDexHomeMixDataWrapper::class.java
                    )
                }
            }
        }

        else -> {
            // 逐类获取数据
            when (viewModel.listType) {
                // Same request as the fallback branch except explore = true.
                ValmeDexHomeListViewModel.ListType.EXPLORE_RECOMMEND -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                pcursor = action.query,
                                explore = true,
                                requestPcursor = viewModel.dataModel.pageCursor
                            )
                        ),
                        action,
                        cls = ValmeDexHomeMixDataWrapper::class.java
                    )
                }

                ValmeDexHomeListViewModel.ListType.EXPLORE_WORK -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                category = ValmeDexHomeListViewModel.ListType.WORKS.value.lowercase(Locale.ROOT),
                                pcursor = action.query,
                                explore = true,
                                requestPcursor = viewModel.dataModel.pageCursor
                            )
                        ),
                        action,
                        cls = ValmeDexHomeMixDataWrapper::class.java
                    )
                }

                ValmeDexHomeListViewModel.ListType.EXPLORE_SKIT -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getSkitFeed(
                            action.query,
                            true,
                            viewModel.dataModel.pageCursor
                        ),
                        action,
                        cls = SkitListResponse::class.java
                    )
                }

                ValmeDexHomeListViewModel.ListType.EXPLORE_FOLLOW -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getFollowedCreatives(
                            action.query,
                            true,
                            viewModel.dataModel.pageCursor
                        ),
                        action,
                        cls = ValmeDexExploreFollowMixWrapper::class.java
                    )
                }

                ValmeDexHomeListViewModel.ListType.OPERATIONS_ACTIVITY -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getActivityContributions(
                            viewModel.activityId,
                            action.query.takeIf { it.isNotEmpty() } ?: "1",
                            "20",
                            "STAR_NUM"
                        ),
                        action,
                        cls = ValmeDexOperationsContributionDataWrapper::class.java
                    ).let {
                        // DataReady is sent on Main after every load, whatever it returned. The
                        // let hands the loaded value back unchanged as listData.
                        withContext(Dispatchers.Main) {
                            viewModel.dispatchEvent(ValmeDexHomeFeedViewModel.FeedState.DataReady)
                        }
                        it
                    }
                }

                // The reference lists use explore = false even though they sit in the explore
                // group.
                ValmeDexHomeListViewModel.ListType.EXPLORE_REFERENCE_IMAGE -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getHomepage(
                            ValmeDexHomeListViewModel.ContentType.IMAGE.value,
                            action.query,
                            false,
                            viewModel.dataModel.pageCursor,
                            null
                        ),
                        action,
                        cls = SkitWorkResponse::class.java
                    )
                }

                ValmeDexHomeListViewModel.ListType.EXPLORE_REFERENCE_VIDEO -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getHomepage(
                            ValmeDexHomeListViewModel.ContentType.VIDEO.value,
                            action.query,
                            false,
                            viewModel.dataModel.pageCursor,
                            null
                        ),
                        action,
                        cls = SkitWorkResponse::class.java
                    )
                }

                // No content type is passed here. The trailing "special_effect" argument narrows
                // the list instead.
                ValmeDexHomeListViewModel.ListType.EXPLORE_REFERENCE_TASK -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getHomepage(
                            null,
                            action.query,
                            false,
                            viewModel.dataModel.pageCursor,
                            "special_effect"
                        ),
                        action,
                        cls = SkitWorkResponse::class.java
                    )
                }

                ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_ALL, ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_USER, ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_SKIT, ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_MATERIAL -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService()
                            .getSearchMixData(
                                action.query,
                                viewModel.searchKeyword,
                                viewModel.dataModel.pageCursor,
                                ValmeDexSearchTabUtils.searchTabs.find {
                                    // Falls back to the first tab's id when no tab matches
                                    // listType, so searchTabs must not be empty.
                                    it.listType == viewModel.listType
                                }?.id ?: ValmeDexSearchTabUtils.searchTabs[0].id,
                            ),
                        action,
                        cls = ValmeDexHomeMixDataWrapper::class.java
                    )
                }

                else -> {
                    viewModel.dataHelper.loadData(
                        ValmeDexApiFactory.getService().getMixFeeds(
                            viewModel.buildListRequest(
                                pcursor = action.query,
                                explore = false,
                                requestPcursor = viewModel.dataModel.pageCursor
                            )
                        ),
                        action,
                        cls = ValmeDexHomeMixDataWrapper::class.java
                    )
                }
            }
        }
    }

    if (viewModel.listType == ValmeDexHomeListViewModel.ListType.EXPLORE_FOLLOW) {
        // A "no_more" cursor flags the last stored item as the final element. A null listData
        // skips this.
        if ("no_more" == listData?.pcursor) {
            viewModel.dataModel.items?.lastOrNull()?.lastElement = true
        }
        // An empty first page with nothing on screen is shown as an explicit empty list, and the
        // function returns before replaceItems and pageCount++.
        if (action.isFirstPage && viewModel.dataModel.items.isEmpty() && viewModel.recycleViewModel.items.isEmpty()) {
            withContext(Dispatchers.Main) {
                viewModel.recycleViewModel.setItems(
                    emptyList(),
                    action
                )
            }
            return
        }
    }

    withContext(Dispatchers.Main) {
        // The stored snapshot is applied first. The set or add below then works on top of it.
        viewModel.recycleViewModel.replaceItems(
            viewModel.dataModel.itemSnapshot,
            action
        )

        // In filtering mode only this page's list is appended, even on the first page, followed by
        // an explicit refresh. When listData or its list is null, nothing is added and no refresh
        // is posted.
        if (viewModel.shouldFilter) {
            viewModel.recycleViewModel.run {
                listData?.list
                    ?.filter { !viewModel.shouldExclude(it) }
                    ?.let {
                        addItems(it, action)
                        postRefresh(ValmeDexRecycleViewModel.RefreshEvent())
                    }
            }
        } else {

            if (action.isFirstPage) {
                // The first page rebuilds from all stored items, not just this response's list.
                // Later pages append only the newly loaded list.
                if (viewModel.dataModel.items.isNotEmpty()) {
                    val filtered =
                        viewModel.dataModel.items.filter { !viewModel.shouldExclude(it) }
                    viewModel.recycleViewModel.setItems(filtered, action)
                } else {
                    // Null, not an empty list, is passed when nothing is stored.
                    viewModel.recycleViewModel.setItems(null, action)
                }
            } else {
                listData?.list?.filter { !viewModel.shouldExclude(it) }?.let {
                    viewModel.recycleViewModel.addItems(it, action)
                }
            }
        }
    }

    // Counts pages that reached the recycler, including filtered pages that added nothing.
    viewModel.pageCount++
}
