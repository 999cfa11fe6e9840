package com.velbeno.gifshow.valmedex.home.list;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.home.list.item.ValmeDexHomeListWorkItemComponent;
import com.velbeno.gifshow.valmedex.home.list.item.ValmeDexListHeadComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.context.AppContextHolder;
import app.valmedex.color.WorkItemComponent;

import com.kwai.framework.preference.ValmeDexSwitchManager;

import app.valmedex.mylike.PlaceholderWorkMixData;

import homelist.HomeListActionTask;

import java.util.ArrayList;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import valmedex.home.cache.HomeCacheConfig;
import valmedex.home.cache.HomeFeedCacheManager;

import kotlinx.coroutines.BuildersKt;

import display.DisplayUtils;

import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;

public final class ValmeDexHomeListViewModel extends ValmeDexHomeFeedViewModel {

    /**
     * Each value string becomes part of a cache key in switchListType, so renaming one leaves its
     * earlier cached list behind under the old key.
     */
    public enum ListType {
        RECOMMEND("recommend"),
        SKIT("skit"),
        WORK_IMAGE("work_image"),
        WORK_VIDEO("work_video"),

        EXPLORE_FOLLOW("explore_follow"),
        EXPLORE_RECOMMEND("explore_recommend"),
        EXPLORE_WORK("explore_work"),
        EXPLORE_SKIT("explore_skit"),
        EXPLORE_REFERENCE_VIDEO("explore_reference_video"),
        EXPLORE_REFERENCE_IMAGE("explore_reference_image"),
        EXPLORE_REFERENCE_TASK("explore_reference_task"),
        WORKS("works"),
        OPERATIONS_ACTIVITY("operations_activity"),

        SEARCH_RESULT_ALL("search_result_all"),
        SEARCH_RESULT_MATERIAL("search_result_material"),
        SEARCH_RESULT_SKIT("search_result_skit"),
        SEARCH_RESULT_USER("search_result_user");

        public final String value;

        ListType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    public enum ContentType {
        IMAGE("image"),
        VIDEO("video"),
        EMPTY("");

        public final String value;

        ContentType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    public ListType listType;

    public final ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> recycleViewModel;
    public final ValmeDexHomeListWorkItemComponent.ViewModel workItemViewModel;
    public final ValmeDexListHeadComponent.HeadViewModel headerViewModel;

    public final ValmeDexRecycleViewDataHelper<ValmeDexSkitWorkMixData> listLoader;

    public boolean isRefreshing;

    public int loadIndex;

    /**
     * A non-empty category picks the home feed request for that category instead of listType.
     */
    public String category = "";

    // The operations activity whose contributions OPERATIONS_ACTIVITY lists.
    public String activityId = "";

    // The search word the SEARCH_RESULT lists ask for.
    public String keyword = "";

    // Pages loaded into the list so far.
    public int pageCount;

    // A list whose first page replaces it and whose later pages are added, each page then
    // redrawing it whole; the home lists replace their list with a first page.
    public boolean shouldFilter;

    /** A work its author deleted is left out of the list. */
    public final boolean shouldExclude(ValmeDexSkitWorkMixData item) {
        return item.getDeleted();
    }

    // Prefetches the media of the list's items; the home list sets it when its page is created.
    public ValmeDexPrefetchManager prefetchManager;

    // The model of the app.valmedex.color work items that the generation result page shows in
    // this list (source, tab, card click, from type).
    public final WorkItemComponent.WorkItemModel itemModel = new WorkItemComponent.WorkItemModel();

    public final WorkItemComponent.WorkItemModel getItemModel() {
        return itemModel;
    }

    public final ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> getRecycleViewModel() {
        return recycleViewModel;
    }

    public final ValmeDexHomeListWorkItemComponent.ViewModel getWorkItemViewModel() {
        return workItemViewModel;
    }

    public final ValmeDexListHeadComponent.HeadViewModel getHeaderViewModel() {
        return headerViewModel;
    }

    public ValmeDexHomeListViewModel() {
        listType = ListType.RECOMMEND;
        recycleViewModel = new ValmeDexRecycleViewModel<>(this);
        workItemViewModel = new ValmeDexHomeListWorkItemComponent.ViewModel();
        headerViewModel = new ValmeDexListHeadComponent.HeadViewModel();
        listLoader = new ValmeDexRecycleViewDataHelper<>(recycleViewModel);
        // doAction puts each answered page into the list, leaving out what the list excludes
        listLoader.putsPage = false;

        // Placeholder items shown until real data arrives
        ArrayList list = new ArrayList();
        for (int i = 0; i < 11; i++) {
            list.add(new PlaceholderWorkMixData());
        }
        recycleViewModel.getCachedItems().addAll(list);

        ValmeDexRecycleViewModel.StaggeredGridLayoutConfig positionHolder = new ValmeDexRecycleViewModel.StaggeredGridLayoutConfig(2);
        positionHolder.setEdgeSpacing(DisplayUtils.dpToPx(AppContextHolder.getContext(), 7.75f));
        positionHolder.setVerticalSpacing(DisplayUtils.dpToPx(AppContextHolder.getContext(), 8f));
        positionHolder.setHorizontalSpacing(DisplayUtils.dpToPx(AppContextHolder.getContext(), 12f));
        recycleViewModel.setLayoutConfig(positionHolder);

        // The list starts with placeholders only, so it reports that nothing more can be loaded
        // and keeps caching off (the list keeps its items bound while hidden).
        recycleViewModel.getLoadMoreModel().getVisibleFlag().setValue(false);
        recycleViewModel.recycleItemEnabled = false;
        // Both list models use the same page size of 20.
        recycleViewModel.setPageSize(20);
        getWorkListModel().setPageSize(20);
        recycleViewModel.getLoadMoreModel().getBottomPadding().setValue(65);

        recycleViewModel.setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
            @Override
            public final int nextIndex() {
                // loadIndex is shared with the feed provider below, so every call on either list
                // takes the next value and no two requests get the same index.
                return ValmeDexHomeListViewModel.this.loadIndex++;
            }
        });

        getWorkListModel().setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
            @Override
            public final int nextIndex() {
                return ValmeDexHomeListViewModel.this.loadIndex++;
            }
        });
    }

    @Override
    public void accept(ValmeDexRecycleViewModel.RecycleViewItem request) {
        BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeListActionTask(this, request, null));
    }

    /**
     * Shows the list of the type and loads its first page, once the page has bound its list (the
     * page calls this while it is being created).
     */
    public final void loadList(ListType type) {
        switchListType(type);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(recycleViewModel::refresh);
    }

    public final void switchListType(ListType type) {
        // Every type gets its own key, for example "home_list_skit".
        listLoader.setCacheKey("home_list_" + type.getValue());
        if (type == ListType.RECOMMEND) {
            ValmeDexSwitchManager configProvider = ValmeDexSwitchManager.INSTANCE;
            // The reco cache manager is attached only for RECOMMEND and only when this flag is on.
            // Nothing here removes it on a later switch.
            if (configProvider.getBoolean("home_reco_cache_enable", false)) {
                ValmeDexRecycleViewDataHelper<ValmeDexSkitWorkMixData> loader = listLoader;
                // With RECOMMEND these give "home_mix_listrecommend" and
                // "home_mix_list_degrade_recommend".
                String cacheKey = "home_mix_list" + type.getValue();

                // The float config is cast down to a whole number, so 1440.0 becomes 1440 and 1.9
                // becomes 1.
                long cacheTime = (long) configProvider.getFloat("home_reco_cache_time", 1440f);

                String degradeKey = "home_mix_list_degrade_" + type.getValue();

                long degradeTime = (long) configProvider.getFloat("home_reco_cache_degrade_time", 10080f);

                HomeCacheConfig cacheParams = new HomeCacheConfig(cacheKey, cacheTime, degradeKey, degradeTime);
                HomeFeedCacheManager manager = new HomeFeedCacheManager(cacheParams);

                loader.remoteSource = manager;
            }
        }
        listType = type;

        // Only SKIT replaces the position holder. Other types keep the holder that is already set.
        if (type == ListType.SKIT) {
            // Created with the constructor's default argument
            ValmeDexRecycleViewModel.LinearLayoutConfig toggleablePositionHolder = new ValmeDexRecycleViewModel.LinearLayoutConfig();
            toggleablePositionHolder.setEdgeSpacing(DisplayUtils.dpToPx(AppContextHolder.getContext(), 8f));
            toggleablePositionHolder.setSpacing(DisplayUtils.dpToPx(AppContextHolder.getContext(), 12f));
            recycleViewModel.setLayoutConfig(toggleablePositionHolder);
        }

        ValmeDexHomeListWorkItemComponent.ViewModel itemViewModel = workItemViewModel;
        ValmeDexHomeListWorkItemComponent.ViewModel.PageType pageType;
        // Only RECOMMEND and the two WORK types have their own page type. Every other type,
        // including SKIT and all EXPLORE types, maps to None.
        switch (type) {
            case RECOMMEND: {
                pageType = ValmeDexHomeListWorkItemComponent.ViewModel.PageType.RECOMMEND;
                break;
            }
            case WORK_IMAGE: {
                pageType = ValmeDexHomeListWorkItemComponent.ViewModel.PageType.WORK_IMAGE;
                break;
            }
            case WORK_VIDEO: {
                pageType = ValmeDexHomeListWorkItemComponent.ViewModel.PageType.WORK_VIDEO;
                break;
            }
            default: {
                pageType = ValmeDexHomeListWorkItemComponent.ViewModel.PageType.None;
                break;
            }
        }
        itemViewModel.pageType = pageType;
    }
}
