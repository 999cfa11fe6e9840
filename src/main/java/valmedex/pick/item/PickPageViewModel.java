/*
 * Abstract page model for a paged grid of assets. The constructor wraps a recycle view model in a
 * data helper and sets a four-column grid with 2 dp gaps. It turns refresh and loading off and
 * load-more on, with ten items per page. Page requests arrive through accept, which starts a
 * coroutine once per page number. setPickedManager must run before getPickedManager is read.
 * selectedIds and selectedCount hold the page bookkeeping that clearSelection resets.
 */
package valmedex.pick.item;

import app.context.AppContextHolder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import util.DimensionUtils;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import paging.PagedList;

import app.valmedex.media.ValmeDexAsset;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.picker.PickedItemManager;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

public abstract class PickPageViewModel extends ValmeDexPageViewModel implements FenmeRexModel.Consumer {

    /**
     * Subclasses implement the load for one request. The Continuation parameter marks this as a
     * Kotlin suspend function that yields a PagedList of assets.
     */
    @Nullable
    public abstract Object fetchItems(@NotNull ValmeDexRecycleViewModel.RecycleViewItem action,
            @NotNull Continuation<? super PagedList<ValmeDexAsset>> continuation);

    @NotNull
    public ValmeDexRecycleViewDataHelper<ValmeDexAsset> dataSource;
    @NotNull
    public ValmeDexRecycleViewModel<ValmeDexAsset> recycleViewModel;
    /**
     * Lazy holder for the PickItemModel, created on the first getComponentModel call.
     */
    @NotNull
    public Lazy componentModel$delegate;
    /**
     * Stays null until setPickedManager is called, and getPickedManager throws while it is null.
     */
    public PickedItemManager pickedManager;
    /**
     * Holds the page numbers already requested through accept. A page in this set is not fetched
     * again until clearSelection empties it.
     */
    @NotNull
    public HashSet<Integer> selectedIds;
    /**
     * This is the value the index provider reports to the recycle view model, and clearSelection
     * sets it back to zero.
     */
    @NotNull
    public AtomicInteger selectedCount;
    @NotNull
    public ValmeDexRecycleViewModel.IndexProvider itemCountProvider;

    public PickPageViewModel() {
        if (PatchProxy.applyVoid(this, PickPageViewModel.class, "1")) return;

        // Order matters here: the data helper is built from the recycle view model, so the model
        // is created first.
        this.recycleViewModel = new ValmeDexRecycleViewModel<>(this);
        this.dataSource = new ValmeDexRecycleViewDataHelper<>(this.recycleViewModel);

        this.componentModel$delegate = LazyKt.lazy(PickItemModelProvider.INSTANCE);
        this.selectedIds = new HashSet<>();
        this.selectedCount = new AtomicInteger(0);

        // Reads selectedCount on every call, so a reset by clearSelection shows up on the next
        // call to nextIndex.
        this.itemCountProvider = new ValmeDexRecycleViewModel.IndexProvider() {
            @Override
            public final int nextIndex() {
                Object result = PatchProxy.apply(this, getClass(), "1");
                if (result != PatchProxyResult.class) {
                    return ((Number) result).intValue();
                }
                return PickPageViewModel.this.selectedCount.get();
            }
        };

        // Four columns, with 2 dp of horizontal and vertical spacing converted to pixels through
        // the application context.
        ValmeDexRecycleViewModel.GridLayoutConfig gridConfig = new ValmeDexRecycleViewModel.GridLayoutConfig(4);
        gridConfig.setHorizontalSpacing(DimensionUtils.dpToPx(AppContextHolder.getContext(), 2.0F));
        gridConfig.setVerticalSpacing(DimensionUtils.dpToPx(AppContextHolder.getContext(), 2.0F));
        this.recycleViewModel.setLayoutConfig(gridConfig);
        this.recycleViewModel.setIndexProvider(this.itemCountProvider);
        // Ten items per page, with refresh and loading off and load-more on, so further pages come
        // only through load-more.
        this.recycleViewModel.setPageSize(10);
        this.recycleViewModel.setRefreshEnabled(false);
        this.recycleViewModel.setLoadingEnabled(false);
        this.recycleViewModel.setLoadMoreEnabled(true);
    }

    @NotNull
    public final ValmeDexRecycleViewDataHelper<ValmeDexAsset> getDataSource() {
        return this.dataSource;
    }

    @NotNull
    public final ValmeDexRecycleViewModel<ValmeDexAsset> getRecycleViewModel() {
        return this.recycleViewModel;
    }

    /**
     * Behaves like a Kotlin lateinit property. A read before setPickedManager throws
     * UninitializedPropertyAccessException, and the return after that call is never reached.
     */
    @NotNull
    public final PickedItemManager getPickedManager() {
        Object result = PatchProxy.apply(this, PickPageViewModel.class, "3");
        if (result != PatchProxyResult.class) {
            return (PickedItemManager) result;
        }
        PickedItemManager pickedItemManager = this.pickedManager;
        if (pickedItemManager != null) {
            return pickedItemManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPickedItemManager");
        return null;
    }

    /**
     * On the first call the lazy builds the model through PickItemModelProvider, and later calls
     * get the same instance.
     */
    @NotNull
    public final PickItemComponent.PickItemModel getComponentModel() {
        Object result = PatchProxy.apply(this, PickPageViewModel.class, "2");
        if (result != PatchProxyResult.class) {
            return (PickItemComponent.PickItemModel) result;
        }
        return (PickItemComponent.PickItemModel) this.componentModel$delegate.getValue();
    }

    /**
     * Forgets every requested page number and zeroes the index counter, so each page can be
     * requested again through accept.
     */
    public final void clearSelection() {
        if (PatchProxy.applyVoid(this, PickPageViewModel.class, "6")) {
            return;
        }
        this.selectedIds.clear();
        this.selectedCount.set(0);
    }

    /**
     * Must run before getPickedManager is read, and a null argument fails the check.
     */
    public final void setPickedManager(@NotNull PickedItemManager pickedItemManager) {
        if (PatchProxy.applyVoidOneRefs(pickedItemManager, this, PickPageViewModel.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pickedItemManager, "<set-?>");
        this.pickedManager = pickedItemManager;
    }

    /**
     * Receives page requests as the Consumer handed to the recycle view model in the constructor.
     */
    @Override
    public void accept(Object obj) {
        ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem = (ValmeDexRecycleViewModel.RecycleViewItem) obj;
        if (PatchProxy.applyVoidOneRefs(recycleViewItem, this, PickPageViewModel.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(recycleViewItem, "action");
        // Each page is requested only once.
        if (this.selectedIds.contains(recycleViewItem.getPage())) {
            return;
        }

        // The page is recorded before the coroutine starts, so a repeat request while it runs is
        // dropped. The page stays recorded until clearSelection.
        this.selectedIds.add(recycleViewItem.getPage());

        // Launches in the page scope with default start, so accept returns at once while the load
        // block runs.
        kotlinx.coroutines.BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchItemsBlock(this, recycleViewItem, null));
    }

}
