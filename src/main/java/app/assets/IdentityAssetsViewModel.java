/*
 * Backs a paged list of identity assets. Selection changes in the list component become filter
 * values and force a refresh. loadAssetsPage builds each request from the current cursor and
 * filters. On the first page it also publishes the user's identity quota, puts an upload entry at
 * the head of the list, and records whether any content came back. Delete events from two sources
 * go through removeIdentity. That method sends the delete request and, on success, removes the
 * item locally and lowers the quota's used count. Error callbacks from that request go to
 * ErrorLogger. Most methods first ask PatchProxy and return its result instead when it is anything
 * other than the PatchProxyResult.class marker.
 */
package app.assets;

import api.AssetsApi;
import api.AssetsService;
import app.valmedex.assets.AssetsResponse;
import app.valmedex.assets.IdentityQuota;
import app.valmedex.assets.UploadItem;
import app.valmedex.feedshare.DetailFeedDeleteItem;
import app.valmedex.media.ValmeDexAsset;
import paging.PagedList;
import network.ResponseMapper;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetItem;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexIdentityItemType;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.create.omni.model.IdentityLimitInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

import valmedex.identity.AssetItemComponent;
import valmedex.identity.IdentityListViewModel;
import valmedex.identity.IdentityTagComponent;

import valmedex.model.BaseResponse;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityAssetsViewModel extends CommonAssetsPageViewModel {
    /**
     * Tag component that holds the IdentityLimitInfo. The first page sets it, and successful
     * deletes lower its user count.
     */
    @NotNull
    public IdentityTagComponent.ItemModel itemModel;
    /**
     * List component whose Action events drive the filter, and whose hasContent flag is set from
     * the first page.
     */
    @NotNull
    public IdentityListViewModel listViewModel;

    /**
     * Registers both components, then wires the event handlers, so the handlers may read itemModel
     * and listViewModel once they run. If the constructor patch check returns true, none of this
     * happens.
     */
    public IdentityAssetsViewModel() {
        if (PatchProxy.applyVoid(this, IdentityAssetsViewModel.class, "1")) {
            return;
        }
        itemModel = addComponent(new IdentityTagComponent.ItemModel());
        listViewModel = addComponent(new IdentityListViewModel());
        // Automatic loading is off, so this class starts no load itself. Pages load through the
        // refresh callback, which the list's Action handler calls with TRUE.
        setAutoLoadEnabled(false);
        // Deletes arrive on both the detail items' model and the page bus. An event delivered on
        // both sends one delete request per bus.
        getAdapterModel().onAction(DetailFeedDeleteItem.class, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                IdentityAssetsViewModel viewModel = IdentityAssetsViewModel.this;
                DetailFeedDeleteItem item = (DetailFeedDeleteItem) obj;
                Object result = PatchProxy.applyTwoRefsWithListener(viewModel, item, null, IdentityAssetsViewModel.class, "9");
                Unit unit;
                if (result != PatchProxyResult.class) {
                    unit = (Unit) result;
                } else {
                    Intrinsics.checkNotNullParameter(item, "it");
                    viewModel.removeIdentity(item.getItem());
                    unit = Unit.INSTANCE;
                    PatchProxy.onMethodExit(IdentityAssetsViewModel.class, "9");
                }
                return unit;
            }
        });

        onEvent(DetailFeedDeleteItem.class, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                IdentityAssetsViewModel viewModel = IdentityAssetsViewModel.this;
                DetailFeedDeleteItem item = (DetailFeedDeleteItem) obj;
                Object result = PatchProxy.applyTwoRefsWithListener(viewModel, item, null, IdentityAssetsViewModel.class, "10");
                Unit unit;
                if (result != PatchProxyResult.class) {
                    unit = (Unit) result;
                } else {
                    Intrinsics.checkNotNullParameter(item, "it");
                    viewModel.removeIdentity(item.getItem());
                    unit = Unit.INSTANCE;
                    PatchProxy.onMethodExit(IdentityAssetsViewModel.class, "10");
                }
                return unit;
            }
        });

        getItemListModel().onAction(ValmeDexRecycleViewModel.RefreshStarted.class, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                IdentityAssetsViewModel viewModel = IdentityAssetsViewModel.this;
                ValmeDexRecycleViewModel.RefreshStarted event = (ValmeDexRecycleViewModel.RefreshStarted) obj;
                Object result = PatchProxy.applyTwoRefsWithListener(viewModel, event, null, IdentityAssetsViewModel.class, "11");
                Unit unit;
                if (result != PatchProxyResult.class) {
                    unit = (Unit) result;
                } else {
                    Intrinsics.checkNotNullParameter(event, "it");
                    if (event.showRefreshing) {
                        Objects.requireNonNull(viewModel.listViewModel);
                    }
                    unit = Unit.INSTANCE;
                    PatchProxy.onMethodExit(IdentityAssetsViewModel.class, "11");
                }
                return unit;
            }
        });
        // Turns list selection changes into filters. SelectChanged sets the collect-type filter,
        // and SingleSelect sets the asset-type filter to its typeId. Either case then refreshes
        // the item list, so the next loadAssetsPage reads the new filter values.
        listViewModel.onAction(IdentityListViewModel.Action.class, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                IdentityAssetsViewModel viewModel = IdentityAssetsViewModel.this;
                IdentityListViewModel.Action change = (IdentityListViewModel.Action) obj;
                Object result = PatchProxy.applyTwoRefsWithListener(viewModel, change, null, IdentityAssetsViewModel.class, "12");
                Unit unit;
                if (result != PatchProxyResult.class) {
                    unit = (Unit) result;
                } else {
                    Intrinsics.checkNotNullParameter(change, "it");
                    if (change instanceof IdentityListViewModel.Action.SelectChanged) {
                        CommonAssetsPageViewModel.FilterAction filterAction = viewModel.getFilterAction();
                        ValmeDexFilterItem item = new ValmeDexFilterItem();
                        // For example, selected=true stores "true", and selected=false stores "".
                        // loadAssetsPage passes that empty string on just as it does a missing
                        // filter.
                        item.setFilterValue(((IdentityListViewModel.Action.SelectChanged) change).selected ? "true" : "");
                        filterAction.setCollectType(item);
                    } else {
                        // Only SelectChanged and SingleSelect are handled; any other change type
                        // throws after the proxy exit is recorded.
                        if (!(change instanceof IdentityListViewModel.Action.SingleSelect)) {
                            NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                            PatchProxy.onMethodExit(IdentityAssetsViewModel.class, "12");
                            throw exception;
                        }
                        CommonAssetsPageViewModel.FilterAction filterAction = viewModel.getFilterAction();
                        ValmeDexFilterItem item = new ValmeDexFilterItem();
                        item.setFilterValue(((IdentityListViewModel.Action.SingleSelect) change).typeId);
                        filterAction.setAssetType(item);
                    }
                    // Runs for both handled action types after the filter is set, asking the item
                    // list to refresh with TRUE.
                    viewModel.getItemListModel().getRefreshCallback().accept(Boolean.TRUE);
                    unit = Unit.INSTANCE;
                    PatchProxy.onMethodExit(IdentityAssetsViewModel.class, "12");
                }
                return unit;
            }
        });
    }

    @NotNull
    public final IdentityTagComponent.ItemModel getItemModel() {
        return this.itemModel;
    }

    @NotNull
    public final IdentityListViewModel getListViewModel() {
        return this.listViewModel;
    }

    @Override
    @NotNull
    public CommonAssetItem createAssetsState() {
        // Unless patched, each page's item state is a new AssetItemComponent.AssetItemModel.
        Object obj = PatchProxy.apply(this, IdentityAssetsViewModel.class, "2");
        return obj != PatchProxyResult.class ? (CommonAssetItem) obj : new AssetItemComponent.AssetItemModel();
    }

    @Override
    @Nullable
    public Object checkDeletable(@NotNull List<? extends ValmeDexAsset> assets, @NotNull Continuation<? super Boolean> $completion) {
        // Unless patched, returns a boxed false right away without suspending, so this class
        // reports the assets as not deletable.
        Object obj = PatchProxy.applyTwoRefs(assets, $completion, this, IdentityAssetsViewModel.class, "4");
        return obj != PatchProxyResult.class ? obj : kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false);
    }

    @Override
    @Nullable
    public Object deleteAssets(@NotNull List<? extends ValmeDexAsset> assets, boolean isAll, @NotNull Continuation<? super Boolean> $completion) {
        // Unless patched, completes at once with false and makes no network call. Deletion here
        // goes through removeIdentity instead.
        Object obj = PatchProxy.applyObjectBooleanObject(IdentityAssetsViewModel.class, "5", this, assets, isAll, $completion);
        return obj != PatchProxyResult.class ? obj : kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false);
    }

    @Override
    @Nullable
    public Object updateItemSelection(@NotNull ValmeDexAsset item, boolean isSelected, @NotNull Continuation<? super Boolean> $completion) {
        // Unless patched, completes at once with false for any item and either selection state.
        Object obj = PatchProxy.applyObjectBooleanObject(IdentityAssetsViewModel.class, "6", this, item, isSelected, $completion);
        return obj != PatchProxyResult.class ? obj : kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false);
    }

    /**
     * Loads one page. The cursor comes from recycleItem, and the two filter values come from
     * filterAction. The result is handed to the adapter's data helper, and the processor below
     * runs on the loaded PagedList.
     */
    @Override
    @Nullable
    public Object loadAssetsPage(@NotNull ValmeDexRecycleViewModel.RecycleViewItem recycleItem, @NotNull CommonAssetsPageViewModel.FilterAction filterAction, @NotNull Continuation<? super PagedList<ValmeDexAsset>> $completion) {
        Object obj = PatchProxy.applyThreeRefs(recycleItem, filterAction, $completion, this, IdentityAssetsViewModel.class, "3");
        if (obj != PatchProxyResult.class) {
            return obj;
        }
        ValmeDexRecycleViewDataHelper dataHelper = getRecyclerAdapter();
        AssetsService service = AssetsApi.get();
        String cursor = recycleItem.getCursor();
        ValmeDexFilterItem collectType = filterAction.getCollectType();
        String collectValue;
        // A missing filter and a filter with a null value both become "". So before any selection,
        // both query values are empty strings.
        if (collectType == null || (collectValue = collectType.getFilterValue()) == null) {
            collectValue = "";
        }
        ValmeDexFilterItem assetType = filterAction.getAssetType();
        String assetValue;
        if (assetType == null || (assetValue = assetType.getFilterValue()) == null) {
            assetValue = "";
        }
        // The third argument is always false and the last is always "ALL". Only the cursor and the
        // two filter values change from call to call.
        Observable elements = service.getAssetsElements(cursor, collectValue, false, assetValue, "ALL");
        return dataHelper.loadDataWithCallback(elements, recycleItem, AssetsResponse.class, new ValmeDexRecycleViewDataHelper.ResultProcessor() {
            @Override
            public void process(Object obj, ValmeDexRecycleViewModel.RecycleViewItem unusedItem) {
                AssetsResponse assetsResponse;
                PagedList pagedList = (PagedList) obj;
                if (PatchProxy.applyVoidTwoRefs(pagedList, unusedItem, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(pagedList, "data");
                Intrinsics.checkNotNullParameter(unusedItem, "<unused var>");
                // Only the first page changes shared state. Later pages leave the quota, the
                // upload entry and hasContent untouched.
                if (recycleItem.isFirstPage()) {
                    Object originalData = pagedList.originalData();
                    // The quota is read only when the raw response is an AssetsResponse with
                    // non-null data. Otherwise the previous IdentityLimitInfo stays in place.
                    if (originalData instanceof AssetsResponse) {
                        assetsResponse = (AssetsResponse) originalData;
                    } else {
                        assetsResponse = null;
                    }
                    if (assetsResponse != null) {
                        IdentityQuota data = assetsResponse.getData();
                        if (data != null) {
                            IdentityAssetsViewModel identityAssetsViewModel = IdentityAssetsViewModel.this;
                            // The same limit object goes to the tag model and to the detail items' extras
                            // under "identity_limit_info".
                            IdentityLimitInfo limitInfo = new IdentityLimitInfo(data.getUserCount(), data.getQuota());
                            identityAssetsViewModel.getItemModel().setItem(limitInfo);
                            identityAssetsViewModel.getAdapterModel().getExtras().put("identity_limit_info", limitInfo);
                        }
                    }
                    ArrayList mutableList = pagedList.mutableList();
                    if (mutableList != null) {
                        // The upload entry goes in at index 0, so it is always the first cell of
                        // the first page. It is skipped when the page has no mutable list.
                        mutableList.add(0, new UploadItem());
                    }
                    List list = pagedList.getList();
                    // hasContent becomes false only when getList() returns a non-null, empty list.
                    // A null list counts as having content.
                    if (list != null && list.isEmpty()) {
                        IdentityAssetsViewModel.this.getListViewModel().setHasContent(false);
                    } else {
                        IdentityAssetsViewModel.this.getListViewModel().setHasContent(true);
                    }
                }
            }
        }, $completion);
    }

    @Override
    @NotNull
    public List<Integer> getPageTypes() {
        Object obj = PatchProxy.apply(this, IdentityAssetsViewModel.class, "7");
        // Unless patched, the page shows one item type, the IDENTITY_ITEM value.
        return obj != PatchProxyResult.class ? (List) obj : CollectionsKt.listOf(ValmeDexIdentityItemType.IDENTITY_ITEM.getValue());
    }

    /**
     * Both delete handlers call this method, which sends a JSON delete request for a single asset
     * id.
     */
    public final void removeIdentity(final ValmeDexAsset asset) {
        if (PatchProxy.applyVoidOneRefs(asset, this, IdentityAssetsViewModel.class, "8")) {
            return;
        }
        // asset must be non-null; an asset without an id sends no request.
        String id = asset.baseProperty().getAssetId();
        if (id == null) {
            return;
        }
        // Escapes the id so it cannot break out of the JSON string
        String escapedId = id.replace("\\", "\\\\").replace("\"", "\\\"");
        // The body is {"ids": ["<escaped id>"]} with an application/json media type. The request
        // runs on the IO scheduler, ResponseMapper maps the response, and the result is handled on
        // the Android main thread. Any error goes to ErrorLogger.INSTANCE.
        AssetsApi.get().deleteElements(RequestBody.create(MediaType.parse("application/json"), "{\"ids\": [\"" + escapedId + "\"]}")).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                BaseResponse baseResponse = (BaseResponse) obj;
                // Only a successful response removes the item. A response that is not successful
                // changes nothing locally.
                if (!PatchProxy.applyVoidOneRefs(baseResponse, this, getClass(), "1") && baseResponse.isSuccess()) {
                    IdentityAssetsViewModel.this.removeItem(asset);
                    IdentityLimitInfo item = IdentityAssetsViewModel.this.getItemModel().getItem();
                    // Lowers the used count without going below zero. For example, 3 becomes 2,
                    // while 0 stays 0. Nothing happens when no limit info has been loaded.
                    if (item != null && item.getUserCount() > 0) {
                        item.setUserCount(item.getUserCount() - 1);
                    }
                }
            }
        }, ErrorLogger.INSTANCE);
    }
}
