/*
 * Drives a detail feed screen whose pager, grid and item list all hold ValmeDexAsset items and
 * share one index provider backed by pageIndex. The constructor wires the pieces together. When
 * the pager settles on a page, its listener binds a title action for the current item, moves the
 * grid to the same position, calls the subclass's processIndexChange and dispatches an
 * ItemSelected event. Page loads arrive through accept, which drops repeats and runs
 * doActionCoroutine in the view model's scope. Running works live in cacheMap, where they can be
 * paused and resumed and are disposed in onCleared, while removeItem deletes an asset from all
 * three lists on the main thread.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import util.MainThreadRunner;

import android.os.Bundle;

import app.exception.AppContext;

import app.valmedex.assets.AssetItem;
import app.valmedex.assets.IdentityItem;

import app.valmedex.media.ValmeDexAsset;

import app.valmedex.ui2.DetailFeedItemViewModel;

import app.valmedex.workitem2.WorkItemComponent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.feed.ui.DoActionCoroutineKt;
import app.feed.ui.ItemIndexHandler;
import app.feed.ui.ItemIndexHandlerAlt;
import app.feed.ui.OperationClickHandler;
import app.feed.ui.SliderValueHandler;

import app.bramevio.ValmeDexRunningWorkManager;

import valmedex.base.viewpage2.ReferListModel;

import valmedex.feed.title.AssetDeletedEvent;
import valmedex.feed.title.DetailTitleAction;
import valmedex.feed.title.DetailViewModel;
import valmedex.feed.title.IdentityTitleAction;
import valmedex.feed.title.DalriNorFeedPageUploadAssetTitleAction;
import valmedex.feed.title.TitleAction;

import observable.ObservableValue;

import paging.PagedList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base model of the detail feed: a pager list, a grid and an item list of ValmeDexAsset, title
 * decoration and running-work tracking. Subclasses supply page types, load pages in handleAction
 * and react in processIndexChange.
 */
public abstract class DetailFeedPageViewModel extends ValmeDexPageViewModel implements FenmeRexModel.Consumer {
    /**
     * Tracks works in progress: taskMap holds the ones being polled and pendingTasks the paused
     * ones. pauseRunningWorks and resumeRunningWorks move entries between the two, and onCleared
     * disposes them all.
     */
    @NotNull
    public ValmeDexRunningWorkManager cacheMap;
    @NotNull
    public DetailFeedItemViewModel adapterModel;
    @NotNull
    public DetailViewModel decorationModel;
    /**
     * Becomes true once the constructor body has run, and stays false when the proxy call at
     * construction skips that body.
     */
    public boolean initialized;
    @NotNull
    public WorkItemComponent.Model headerModel;
    @NotNull
    public ValmeDexRecycleViewModel<ValmeDexAsset> itemListModel;
    /**
     * Starts as TRUE in the constructor, and no method in this class changes it.
     */
    @NotNull
    public ObservableValue<Boolean> loadingFlag;
    @NotNull
    public ReferListModel<ValmeDexAsset> pagedListModel;
    /**
     * Returns pageIndex's current value. It is set on both the pager and the grid, so both read
     * the same next index.
     */
    @NotNull
    public ValmeDexRecycleViewModel.IndexProvider positionProvider;
    /**
     * Built in the constructor as a SliderValueHandler that starts from a side-open size of 0.
     */
    @NotNull
    public Function1<? super Float, Unit> progressListener;
    @NotNull
    public ValmeDexRecycleViewModel<ValmeDexAsset> gridListModel;
    /**
     * Keys of the form "page_cursor" for requests already started. Nothing in this class removes a
     * key, so a repeated request stays ignored for the life of the view model.
     */
    @NotNull
    public HashSet<String> selectedKeys;
    /**
     * Starts at 0, and within this class it is read only through positionProvider.
     */
    @NotNull
    public AtomicInteger pageIndex;

    /**
     * Events this model dispatches, registered with registerEventType in the constructor.
     * ItemSelected is the only subclass declared here, and SelectedItemFilter throws for any
     * other.
     */
    public abstract static class FeedAction {

        public static final class ItemSelected extends FeedAction {
            @NotNull
            public final ValmeDexAsset item;

            /**
             * super(null) selects the DefaultConstructorMarker constructor. The item is checked
             * for null before it is stored.
             */
            public ItemSelected(@NotNull ValmeDexAsset valmeDexAsset) {
                super(null);
                Intrinsics.checkNotNullParameter(valmeDexAsset, "item");
                this.item = valmeDexAsset;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                // If the proxy returns anything but the PatchProxyResult.class marker, that value
                // becomes the result and the normal body is skipped; the other overrides here
                // follow the same pattern.
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ItemSelected.class, "5");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Boolean) applyOneRefs).booleanValue();
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ItemSelected)) {
                    return false;
                }
                // Two events are equal when their items are equal, which keeps equals consistent
                // with hashCode below, since both depend only on item.
                if (!Intrinsics.areEqual(this.item, ((ItemSelected) obj).item)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, ItemSelected.class, "4");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                return this.item.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, ItemSelected.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                return "ItemSelected(item=" + this.item + ')';
            }
        }

        public FeedAction() {
        }

        public FeedAction(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @NotNull
    public final ObservableValue<Boolean> getLoadingFlag() {
        return this.loadingFlag;
    }

    @NotNull
    public final ValmeDexRecycleViewModel<ValmeDexAsset> getItemListModel() {
        return this.itemListModel;
    }

    @NotNull
    public final WorkItemComponent.Model getHeaderModel() {
        return this.headerModel;
    }

    @NotNull
    public final ValmeDexRecycleViewModel<ValmeDexAsset> getGridListModel() {
        return this.gridListModel;
    }

    @NotNull
    public final DetailViewModel getDecorationModel() {
        return this.decorationModel;
    }

    @NotNull
    public final DetailFeedItemViewModel getAdapterModel() {
        return this.adapterModel;
    }

    @NotNull
    public final ReferListModel<ValmeDexAsset> getPagedListModel() {
        return this.pagedListModel;
    }

    /**
     * Called from the page-selected listener with the new page index, after the title action has
     * handled the current item and the grid position has been synced.
     */
    public abstract void processIndexChange(int i5);

    public DetailFeedPageViewModel() {
        // When the proxy handles the constructor, none of the fields below are assigned.
        if (!PatchProxy.applyVoid(this, DetailFeedPageViewModel.class, "1")) {
            this.selectedKeys = new HashSet<>();
            this.pageIndex = new AtomicInteger(0);
            // The item list and the pager are built directly, while the adapter, grid, header and
            // decoration go through addComponent, whose return value is what gets stored.
            this.itemListModel = new ValmeDexRecycleViewModel<>(this);
            this.pagedListModel = new ReferListModel<>(this);
            this.adapterModel = addComponent(new DetailFeedItemViewModel());
            ValmeDexRecycleViewModel<ValmeDexAsset> valmeDexRecycleViewModel = addComponent(new ValmeDexRecycleViewModel<>(this));
            this.gridListModel = valmeDexRecycleViewModel;
            this.headerModel = addComponent(new WorkItemComponent.Model());
            this.decorationModel = addComponent(new DetailViewModel());
            this.loadingFlag = new ObservableValue<>(Boolean.TRUE);
            this.initialized = true;
            this.cacheMap = new ValmeDexRunningWorkManager();
            this.positionProvider = new ValmeDexRecycleViewModel.IndexProvider() {
                @Override
                public final int nextIndex() {
                    Object apply = PatchProxy.apply(this, getClass(), "1");
                    if (apply != PatchProxyResult.class) {
                        return ((Number) apply).intValue();
                    }
                    return DetailFeedPageViewModel.this.pageIndex.get();
                }
            };
            // Registers FeedAction, the event type dispatched from the page-selected listener
            // below.
            registerEventType(FeedAction.class);
            // The pager cannot be pulled to refresh, keeps one page off screen beside the current
            // one and ignores user swipes, so pages change only from code.
            this.pagedListModel.setRefreshEnabled(false);
            this.pagedListModel.setOffscreenPageLimit(1);
            this.pagedListModel.setUserInputEnabled(false);
            // The tab's list asks for its own next page and hands it on (accept), so the pager does
            // not ask for it again after a first page (it did, under another key: page 2 twice).
            this.pagedListModel.setAutoLoadMore(false);
            this.pagedListModel.setIndexProvider(this.positionProvider);
            valmeDexRecycleViewModel.setIndexProvider(this.positionProvider);
            this.pagedListModel.setOnPageSelectedListener(new FenmeRexModel.Consumer() {
                @Override
                public void accept(Object o) {
                    // The listener receives the newly selected page index as a Number.
                    int intValue = ((Number) o).intValue();
                    if (!PatchProxy.applyVoidInt(getClass(), "1", this, intValue)) {
                        DetailFeedPageViewModel viewModel = DetailFeedPageViewModel.this;
                        // Binds the title action that matches the type of the current item
                        if (!PatchProxy.applyVoidInt(DetailFeedPageViewModel.class, "5", viewModel, intValue)) {
                            // With no current item no title action is bound, but the grid sync,
                            // processIndexChange and the event check below still run.
                            ValmeDexAsset current = viewModel.pagedListModel.getCurrentItem();
                            if (current != null) {
                                DetailViewModel decoration = viewModel.decorationModel;
                                if (!PatchProxy.applyVoidOneRefs(current, decoration, DetailViewModel.class, "4")) {
                                    Intrinsics.checkNotNullParameter(current, "item");
                                    // Title actions are cached per item class and attached to the
                                    // decoration only when first created. A class that is not
                                    // ValmeDexWorkItem, AssetItem or IdentityItem gets no action, so
                                    // nothing is bound for it.
                                    if (!decoration.titleActions.containsKey(current.getClass())) {
                                        // The checks run in this order, so a class that matches
                                        // more than one type gets the action of the first match.
                                        if (current instanceof ValmeDexWorkItem) {
                                            decoration.titleActions.put(current.getClass(), new DetailTitleAction());
                                        } else if (current instanceof AssetItem) {
                                            decoration.titleActions.put(current.getClass(), new DalriNorFeedPageUploadAssetTitleAction());
                                        } else if (current instanceof IdentityItem) {
                                            decoration.titleActions.put(current.getClass(), new IdentityTitleAction());
                                        }
                                        TitleAction newAction = decoration.titleActions.get(current.getClass());
                                        if (newAction != null) {
                                            newAction.bindViewModel(decoration);
                                        }
                                    }
                                    // This runs for cached and newly created actions alike, so
                                    // every page change passes the current item to the action for
                                    // its class.
                                    TitleAction titleAction = decoration.titleActions.get(current.getClass());
                                    if (titleAction != null) {
                                        titleAction.handleData(current);
                                    }
                                }
                            }
                        }
                        // The grid is moved only when its position differs or is unset: with the
                        // pager at 3 and the grid at 2 it is set to 3, and with the grid already
                        // at 3 nothing is set.
                        Integer value = (Integer) DetailFeedPageViewModel.this.getGridListModel().getCurrentPosition().getValue();
                        if (value == null || value.intValue() != intValue) {
                            DetailFeedPageViewModel.this.getGridListModel().getCurrentPosition().setValue(intValue);
                        }
                        DetailFeedPageViewModel.this.processIndexChange(intValue);
                        // Reads the current item again after processIndexChange and sends
                        // ItemSelected only when one exists.
                        ValmeDexAsset selected = (ValmeDexAsset) DetailFeedPageViewModel.this.getPagedListModel().getCurrentItem();
                        if (selected != null) {
                            DetailFeedPageViewModel.this.dispatchEvent(new FeedAction.ItemSelected(selected));
                        }
                    }
                }
            });
            // A spacing of 10 dp is converted to pixels for both directions.
            ValmeDexRecycleViewModel.GridLayoutConfig layoutConfig = new ValmeDexRecycleViewModel.GridLayoutConfig(1);
            layoutConfig.setHorizontalSpacing(AppContext.dpToPx(10.0f));
            layoutConfig.setVerticalSpacing(AppContext.dpToPx(10.0f));
            valmeDexRecycleViewModel.setLayoutConfig(layoutConfig);
            // The footer is hidden. The grid has no load-more or refresh and a preload count of 5.
            valmeDexRecycleViewModel.setShowFooter(false);
            valmeDexRecycleViewModel.preloadCount = 5;
            valmeDexRecycleViewModel.setLoadMoreEnabled(false);
            valmeDexRecycleViewModel.setRefreshEnabled(false);
            // Item recycling is turned off for both the grid and the item list.
            valmeDexRecycleViewModel.recycleItemEnabled = false;
            this.itemListModel.recycleItemEnabled = false;
            // Header clicks go to OperationClickHandler. Asset deletions reported by either the
            // adapter's action panel or the decoration go to index handlers built with this model.
            this.headerModel.onAction(WorkItemComponent.Model.Event.class, new OperationClickHandler(this));
            this.adapterModel.getActionPanel().onAction(AssetDeletedEvent.class, new ItemIndexHandler(this));
            this.decorationModel.onAction(AssetDeletedEvent.class, new ItemIndexHandlerAlt(this));
            this.progressListener = new SliderValueHandler(new DetailFeedItemViewModel.SideOpenSize(0.0f), this);
        }
    }

    @Override
    public void onCleared() {
        if (PatchProxy.applyVoid(this, DetailFeedPageViewModel.class, "11")) {
            return;
        }
        // The parent is cleared first, and then every tracked work is disposed.
        super.onCleared();
        this.cacheMap.disposeAll();
    }

    // Moves all running works into the paused set
    public final void pauseRunningWorks() {
        if (PatchProxy.applyVoid(this, DetailFeedPageViewModel.class, "9")) {
            return;
        }
        // Each running entry is copied into pendingTasks, replacing any paused entry with the same
        // key, and taskMap is then emptied. A second call in a row copies nothing because taskMap
        // is already empty.
        ValmeDexRunningWorkManager manager = this.cacheMap;
        if (!PatchProxy.applyVoid(manager, ValmeDexRunningWorkManager.class, "2")) {
            for (Map.Entry entry : manager.taskMap.entrySet()) {
                ((Map) manager.pendingTasks).put(entry.getKey(), entry.getValue());
            }
            manager.taskMap.clear();
        }
    }

    // Restarts the paused works that are not running again
    public final void resumeRunningWorks() {
        if (PatchProxy.applyVoid(this, DetailFeedPageViewModel.class, "10")) {
            return;
        }
        ValmeDexRunningWorkManager manager = this.cacheMap;
        if (!PatchProxy.applyVoid(manager, ValmeDexRunningWorkManager.class, "3")) {
            // A paused entry whose key is already running is dropped without a restart. For
            // example, with A and B paused and B running, only A is put back and polled.
            // pendingTasks is emptied afterwards in every case.
            for (Map.Entry entry : manager.pendingTasks.entrySet()) {
                if (!manager.taskMap.containsKey(entry.getKey())) {
                    ((Map) manager.taskMap).put(entry.getKey(), entry.getValue());
                    manager.startPolling((ValmeDexRunningWorkManager.CreatingTask) entry.getValue());
                }
            }
            manager.pendingTasks.clear();
        }
    }

    /**
     * Only checks that the bundle is not null; nothing is read from it.
     */
    public void restoreState(@NotNull Bundle bundle) {
        if (!PatchProxy.applyVoidOneRefs(bundle, this, DetailFeedPageViewModel.class, "3")) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
        }
    }

    public final void removeItem(@NotNull ValmeDexAsset valmeDexAsset) {
        if (!PatchProxy.applyVoidOneRefs(valmeDexAsset, this, DetailFeedPageViewModel.class, "4")) {
            Intrinsics.checkNotNullParameter(valmeDexAsset, "item");
            // The removal is posted to the main thread, so the lists and their change notices are
            // updated there no matter which thread calls this.
            MainThreadRunner.post(new RemoveItemTask(this, valmeDexAsset));
        }
    }

    // Removes the item from every list model of the page
    static final class RemoveItemTask implements Runnable {
        public final DetailFeedPageViewModel owner;
        public final ValmeDexAsset item;

        RemoveItemTask(DetailFeedPageViewModel owner, ValmeDexAsset item) {
            this.owner = owner;
            this.item = item;
        }

        @Override
        public final void run() {
            if (PatchProxy.applyVoid(this, RemoveItemTask.class, "1")) {
                return;
            }
            // The item is removed from the pager, then the grid, then the item list, and a list
            // that lacks it is left unchanged.
            removeFrom(this.item, this.owner.getPagedListModel());
            removeFrom(this.item, this.owner.getGridListModel());
            removeFrom(this.item, this.owner.getItemListModel());
        }

        public static final void removeFrom(ValmeDexAsset valmeDexAsset, ValmeDexRecycleViewModel<ValmeDexAsset> valmeDexRecycleViewModel) {
            if (!PatchProxy.applyVoidTwoRefs(valmeDexAsset, valmeDexRecycleViewModel, null, RemoveItemTask.class, "2")) {
                // Walks the data list with a running index, and an index that overflows past the
                // int range throws before it is used.
                int i5 = 0;
                for (Object next : valmeDexRecycleViewModel.getDataList()) {
                    int i6 = i5 + 1;
                    if (i5 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    if (Intrinsics.areEqual((ValmeDexAsset) next, valmeDexAsset)) {
                        // Only the first equal item is removed, followed by a NotifyRemoved at its
                        // index. The method then returns at once, so the loop never continues over
                        // the changed list. For example, a match at index 2 of 5 is removed and
                        // NotifyRemoved(2) is sent.
                        valmeDexRecycleViewModel.getDataList().remove(i5);
                        valmeDexRecycleViewModel.notifyChange(new ValmeDexRecycleViewModel.NotifyRemoved(i5));
                        return;
                    }
                    i5 = i6;
                }
            }
        }
    }

    /**
     * Starts a load once per page and cursor. For example, page 2 at cursor "40" gives the key
     * "2_40", and a second request with that pair is ignored.
     */
    @Override
    public void accept(Object obj) {
        // The argument must be a RecycleViewItem, and anything else fails this cast.
        ValmeDexRecycleViewModel.RecycleViewItem action = (ValmeDexRecycleViewModel.RecycleViewItem) obj;
        if (!PatchProxy.applyVoidOneRefs(action, this, DetailFeedPageViewModel.class, "7")) {
            Intrinsics.checkNotNullParameter(action, "action");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(action.getPage());
            sb2.append('_');
            sb2.append(action.getCursor());
            String sb3 = sb2.toString();
            // Each request is handled only once
            if (!this.selectedKeys.contains(sb3)) {
                this.selectedKeys.add(sb3);
                // The key is recorded before DoActionCoroutine starts, so a repeat call made while
                // the load is still running is also ignored.
                // A first page (the tab's load or pull) replaces both lists, as it does the tab's;
                // one asked before it and answered after it is stale there too, as in the tab's list.
                if (action.isFirstPage()) {
                    this.pagedListModel.setLoadState(ValmeDexRecycleViewModel.LoadState.LOAD);
                    this.gridListModel.setLoadState(ValmeDexRecycleViewModel.LoadState.LOAD);
                    // A single chained assignment sets both models' currentVersion to the first
                    // page's page number.
                    this.pagedListModel.currentVersion = this.gridListModel.currentVersion = action.getPage();
                }
                // The load runs in the view model's scope with the default start mode, and
                // doActionCoroutine receives this model and the action.
                kotlinx.coroutines.BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DoActionCoroutineKt.doActionCoroutine(this, action, continuation));
            }
        }
    }

    @NotNull
    public abstract List<Integer> getPageTypes();

    /**
     * Loads the page for the given request. By the Kotlin suspend convention, it returns either
     * the PagedList or a suspension marker and resumes through the continuation.
     */
    @Nullable
    public abstract Object handleAction(@NotNull ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem, @NotNull Continuation<? super PagedList<ValmeDexAsset>> continuation);
}
