/*
 * Holds the state for the liked-works grid and drives its paging. The constructor fills the list
 * with placeholders, sets up a three-column grid, page sizes and load-more behaviour, and caches
 * under "my_like". loadCount counts processed page results and doubles as the next index for both
 * the grid list and the work list. accept starts a coroutine page load through doAction, skipping
 * any page already in loadingPages. Selecting a page in the work list moves the grid's current
 * position to match.
 */
package com.velbeno.gifshow.valmedex.my.like;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import app.context.AppContextHolder;

import app.valmedex.mylike.DoActionContinuationKt;
import app.valmedex.mylike.ImageUrlMapper;
import app.valmedex.mylike.PlaceholderWorkMixData;

import paging.PagedList;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import kotlin.jvm.internal.Intrinsics;

import util.DimensionUtils;

public final class LikeViewModel extends ValmeDexHomeFeedViewModel {
    /**
     * When true, LikePage removes unstarred items from the loaded list on each resume.
     */
    public boolean filterStarred;

    @NotNull
    public ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> listViewModel;
    @NotNull
    public LikeWorkItemComponent.LikeWorkItemModel itemModel;
    @NotNull
    public ValmeDexRecycleViewDataHelper<ValmeDexSkitWorkMixData> dataHelper;
    /**
     * Holds the page numbers whose load has started. A page leaves it when its load fails
     * (doAction), so each page is requested at most once per instance unless a load of it failed.
     */
    @NotNull
    public HashSet<Integer> loadingPages;
    @NotNull
    public AtomicInteger loadCount;

    @NotNull
    public final LikeWorkItemComponent.LikeWorkItemModel getItemModel() {
        return this.itemModel;
    }

    @NotNull
    public final ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> getListViewModel() {
        return this.listViewModel;
    }

    /**
     * The body runs only when PatchProxy does not report that it handled construction. Fields are
     * created before the helper that is bound to listViewModel.
     */
    public LikeViewModel() {
        int i2 = 0;
        if (!PatchProxy.applyVoid(this, LikeViewModel.class, "1")) {
            this.listViewModel = new ValmeDexRecycleViewModel<>(this);
            this.itemModel = new LikeWorkItemComponent.LikeWorkItemModel();
            this.dataHelper = new ValmeDexRecycleViewDataHelper<>(this.listViewModel);
            this.loadingPages = new HashSet<>();
            this.loadCount = new AtomicInteger(0);
            if (!PatchProxy.applyVoid(this, LikeViewModel.class, "2")) {
                // Placeholder items shown until the first page arrives
                ArrayList arrayList = new ArrayList();
                // Eleven placeholders go into the cached items, not the data list.
                while (i2 < 11) {
                    arrayList.add(new PlaceholderWorkMixData());
                    i2++;
                }
                this.listViewModel.getCachedItems().addAll(arrayList);
            }
            // Three matches the divisor LikeWorkItemComponent uses for item width (screen width /
            // 3). Spacings are converted from dp to pixels with the app context.
            ValmeDexRecycleViewModel.GridLayoutConfig gridConfig = new ValmeDexRecycleViewModel.GridLayoutConfig(3);
            gridConfig.setHorizontalSpacing(DimensionUtils.dip2px(AppContextHolder.getContext(), 4.0f));
            gridConfig.setVerticalSpacing(DimensionUtils.dip2px(AppContextHolder.getContext(), 4.0f));
            gridConfig.endSpacing = DimensionUtils.dip2px(AppContextHolder.getContext(), 16.0f);
            this.listViewModel.setLayoutConfig(gridConfig);
            // Unit of 65 is defined by the load-more model.
            this.listViewModel.getLoadMoreModel().getBottomPadding().setValue(65);
            this.listViewModel.setPageSize(20);
            this.listViewModel.setLoadMoreEnabled(true);
            this.listViewModel.setRefreshEnabled(false);
            // The grid and the work list both use pages of 20, so one page number covers the same
            // range in each.
            getWorkListModel().setPageSize(20);
            this.listViewModel.setAutoLoadMore(true);
            this.dataHelper.setCacheKey("my_like");
            // Keeps the grid's current position in step with the item selected in the work list.
            getWorkListModel().setOnPageSelectedListener(new FenmeRexModel.Consumer() {
                @Override
                public void accept(Object value) {
                    Class patchClass = getClass();
                    int intValue = ((Number) value).intValue();
                    if (!PatchProxy.applyVoidInt(patchClass, "1", this, intValue)) {
                        LikeViewModel.this.getListViewModel().getCurrentPosition().setValue(intValue);
                    }
                }
            });
            this.listViewModel.setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
                @Override
                public final int nextIndex() {
                    Object apply = PatchProxy.apply(this, getClass(), "1");
                    // Unless PatchProxy supplies a value, the next index is the count of results
                    // processed so far. The work-list provider below returns the same counter.
                    return apply != PatchProxyResult.class ? ((Number) apply).intValue() : LikeViewModel.this.loadCount.get();
                }
            });
            getWorkListModel().setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
                @Override
                public final int nextIndex() {
                    Object apply = PatchProxy.apply(this, getClass(), "1");
                    return apply != PatchProxyResult.class ? ((Number) apply).intValue() : LikeViewModel.this.loadCount.get();
                }
            });
            // The cover builder gets this view model, so cover URLs come from the liked-works
            // data.
            this.pageEventModel.coverBuilderProvider = new ImageUrlMapper(this);
            this.dataHelper.setProcessor(new ValmeDexRecycleViewDataHelper.ResultProcessor() {
                @Override
                public void process(Object obj, ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem) {
                    PagedList pagedList = (PagedList) obj;
                    if (!PatchProxy.applyVoidTwoRefs(pagedList, recycleViewItem, this, getClass(), "1")) {
                        Intrinsics.checkNotNullParameter(pagedList, "responseData");
                        Intrinsics.checkNotNullParameter(recycleViewItem, "loadData");
                        // Only increments the counter. The response and load item are null-checked
                        // but not read.
                        LikeViewModel.this.loadCount.incrementAndGet();
                    }
                }
            });
        }
    }

    /**
     * LikePage calls this with true while filterStarred is already true, so the value does not
     * change there.
     */
    public final void setFilterStarred(boolean z) {
        this.filterStarred = z;
    }

    @Override
    public void accept(ValmeDexRecycleViewModel.RecycleViewItem obj) {
        ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem = obj;
        if (!PatchProxy.applyVoidOneRefs(recycleViewItem, this, LikeViewModel.class, "3")) {
            Intrinsics.checkNotNullParameter(recycleViewItem, "action");
            // Start each page load only once
            if (!this.loadingPages.contains(recycleViewItem.getPage())) {
                this.loadingPages.add(recycleViewItem.getPage());
                // The coroutine is launched in the view model scope. The page stays marked after
                // it finishes; a failed page is unmarked, so a later load retries it.
                kotlinx.coroutines.BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DoActionContinuationKt.doAction(this, recycleViewItem, continuation));
            }
        }
    }
}
