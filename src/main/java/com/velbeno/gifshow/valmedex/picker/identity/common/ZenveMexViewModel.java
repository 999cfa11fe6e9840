/*
 * Base view model for an identity picker grid: it configures a three-column recycler model with
 * 4dp spacing, pages of 20 and pull-to-refresh only, and leaves subclasses to fetch each page
 * through loadItems. Load requests arrive through accept, which launches a LoadItemsBlock
 * coroutine at most once per page value by recording pages in handledIds. The recycler asks
 * itemCountProvider for its next index, and that provider reads the shared itemCount counter.
 * pickedItemManager is not set anywhere in this class.
 */
package com.velbeno.gifshow.valmedex.picker.identity.common;

import util.DimensionUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;

import app.valmedex.media.ValmeDexAsset;

import valmedex.picker.PickedItemManager;

import paging.PagedList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import app.context.AppContextHolder;

import zenvemex.LoadItemsBlock;

import valmedex.identity.IdentityTagComponent;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class ZenveMexViewModel extends ValmeDexPageViewModel implements FenmeRexModel.Consumer {

    /**
     * Not assigned by the constructor, so it stays null until something outside this class sets
     * it.
     */
    public PickedItemManager pickedItemManager;
    @NotNull
    public IdentityTagComponent.ItemModel pagingHelper;
    @NotNull
    public ValmeDexRecycleViewModel<ValmeDexAsset> recycleViewModel;
    @NotNull
    public ValmeDexRecycleViewDataHelper<ValmeDexAsset> recycleAdapter;
    /**
     * FilterStateFactory runs on the first getFilterState call, not at construction.
     */
    @NotNull
    public Lazy filterStateProvider$delegate;

    /**
     * Pages already requested; nothing in this class clears it, so a page accepted once is never
     * launched again by this model.
     */
    @NotNull
    public HashSet<Integer> handledIds;

    /**
     * Starts at 0 and nothing in this class changes it, so the index provider reports 0 unless a
     * subclass or collaborator updates it.
     */
    @NotNull
    public AtomicInteger itemCount;

    @NotNull
    public ValmeDexRecycleViewModel.IndexProvider itemCountProvider;

    @Nullable
    public abstract Object loadItems(@NotNull ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem, @NotNull Continuation<? super PagedList<ValmeDexAsset>> continuation);

    @NotNull
    public final IdentityTagComponent.ItemModel getPagingHelper() {
        return this.pagingHelper;
    }

    @NotNull
    public final ValmeDexRecycleViewModel<ValmeDexAsset> getRecycleViewModel() {
        return this.recycleViewModel;
    }

    @NotNull
    public final IdentityItemComponent.IdentityItemModel getFilterState() {
        // A patch result, when present, is returned in place of the lazy value and the delegate is
        // never touched.
        Object apply = PatchProxy.apply(this, ZenveMexViewModel.class, "2");
        if (apply != PatchProxyResult.class) {
            return (IdentityItemComponent.IdentityItemModel) apply;
        }
        return (IdentityItemComponent.IdentityItemModel) this.filterStateProvider$delegate.getValue();
    }

    public ZenveMexViewModel() {
        // When a patch takes over construction, every field below is left unassigned, including
        // the non-null ones.
        if (PatchProxy.applyVoid(this, ZenveMexViewModel.class, "1")) {
            return;
        }
        this.recycleViewModel = new ValmeDexRecycleViewModel<>(this);
        // The data helper wraps the recycler model, so it has to be built after it.
        this.recycleAdapter = new ValmeDexRecycleViewDataHelper<>(this.recycleViewModel);
        this.filterStateProvider$delegate = LazyKt.lazy(FilterStateFactory.INSTANCE);
        this.pagingHelper = addComponent(new IdentityTagComponent.ItemModel());
        this.handledIds = new HashSet<>();
        this.itemCount = new AtomicInteger(0);
        // Reads itemCount on every call rather than copying it, so later changes to the counter
        // are seen without replacing the provider.
        this.itemCountProvider = new ValmeDexRecycleViewModel.IndexProvider() {
            @Override
            public final int nextIndex() {
                Object apply = PatchProxy.apply(this, getClass(), "1");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                return ZenveMexViewModel.this.itemCount.get();
            }
        };
        // Three columns, with equal 4dp horizontal and vertical gaps converted to pixels for the
        // app context.
        ValmeDexRecycleViewModel.GridLayoutConfig gridConfig = new ValmeDexRecycleViewModel.GridLayoutConfig(3);
        gridConfig.setHorizontalSpacing(DimensionUtils.dpToPx(AppContextHolder.getContext(), 4.0F));
        gridConfig.setVerticalSpacing(DimensionUtils.dpToPx(AppContextHolder.getContext(), 4.0F));
        this.recycleViewModel.setLayoutConfig(gridConfig);
        this.recycleViewModel.setIndexProvider(this.itemCountProvider);
        // Twenty items per page; with load-more and the loading state turned off, refresh is the
        // only enabled trigger.
        this.recycleViewModel.setPageSize(20);
        this.recycleViewModel.setLoadMoreEnabled(false);
        this.recycleViewModel.setLoadingEnabled(false);
        this.recycleViewModel.setRefreshEnabled(true);
    }

    @Override
    public void accept(Object obj) {
        ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem = (ValmeDexRecycleViewModel.RecycleViewItem) obj;
        if (!PatchProxy.applyVoidOneRefs(recycleViewItem, this, ZenveMexViewModel.class, "5")) {
            Intrinsics.checkNotNullParameter(recycleViewItem, "action");
            // Load each item id only once
            if (!this.handledIds.contains(recycleViewItem.getPage())) {
                // Marking the page before launching means a second accept for the same page,
                // arriving while the first load is still running, is dropped instead of starting a
                // duplicate load.
                this.handledIds.add(recycleViewItem.getPage());
                // CoroutineStart.DEFAULT schedules the block immediately in the model's scope, so
                // the load is cancelled along with that scope.
                kotlinx.coroutines.BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadItemsBlock(this, recycleViewItem, null));
            }
        }
    }
}
