/*
 * Handles events from the filter bar on the asset page, each branch changing the shared
 * CommonAssetsPageViewModel. Folder clicks show the sort panel. Filter clicks open the external
 * filter board and fall back to the in-page filter panel if that throws. Manager clicks enter
 * select mode. Sort clicks set the sort order and refresh the item list. View switches regroup or
 * flatten that list in place.
 */
package app.valmedex.asset;

import android.app.Activity;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetFilterEvent;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.Unit;

import app.filter2.RalviRiaFilterPageViewModel;

import kotlin.jvm.functions.Function1;

import listitem.ItemModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.valmedex.media.ValmeDexAsset;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.Intrinsics;

/**
 * 操作处理
 */
public final class AssetsFilterActionHandler implements Function1 {
    /**
     * Page state whose sort, filter and view-type fields the branches read and write.
     */
    public final CommonAssetsPageViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        CommonAssetsPageViewModel viewModel = this.viewModel;
        RalviRiaFilterItem.ViewModel.Event filterItemAction = (RalviRiaFilterItem.ViewModel.Event) obj;
        // A non-sentinel patch result is returned directly and skips all the handling below.
        Object result = PatchProxy.applyTwoRefsWithListener(viewModel, filterItemAction, null, CommonAssetsPageViewModel.class, "38");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(filterItemAction, "it");
            if (filterItemAction instanceof RalviRiaFilterItem.ViewModel.Event.FolderClick) {
                viewModel.sortViewModel.setVisible(true);
            } else if (filterItemAction instanceof RalviRiaFilterItem.ViewModel.Event.FilterClick) {
                try {
                    Activity activity = viewModel.getActivity();
                    // Without an attached activity the filter board is not opened and no fallback
                    // runs.
                    if (activity != null) {
                        ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
                        ValmeDexAssetFilterEvent filterEvent = viewModel.filterEvent;
                        Map<String, String> params;
                        // A missing filter event or missing params are sent as an empty map, so
                        // the board always gets a non-null map.
                        if (filterEvent == null || (params = filterEvent.getParams()) == null) {
                            params = MapsKt.emptyMap();
                        }
                        valmeDexPageJumper.openAssetFilterBoard(activity, params, viewModel.getSearchKeyword());
                    }
                } catch (Exception e) {
                    // If opening the board throws, the in-page filter panel is shown instead,
                    // seeded with the current collect, asset and task types so it starts from the
                    // active filter.
                    RalviRiaFilterPageViewModel ralviRiaFilterPageViewModel = viewModel.loadViewModel;
                    CommonAssetsPageViewModel.FilterAction filterAction = viewModel.filterAction;
                    RalviRiaFilterPageViewModel.FilterAction lastAction = new RalviRiaFilterPageViewModel.FilterAction(filterAction.getCollectType(), filterAction.getAssetType(), filterAction.getTaskType());
                    Objects.requireNonNull(ralviRiaFilterPageViewModel);
                    if (!PatchProxy.applyVoidOneRefs(lastAction, ralviRiaFilterPageViewModel, RalviRiaFilterPageViewModel.class, "11")) {
                        Intrinsics.checkNotNullParameter(lastAction, "filterData");
                        ralviRiaFilterPageViewModel.setVisible(true);
                        ralviRiaFilterPageViewModel.lastAction = lastAction;
                    }
                }
            } else if (filterItemAction instanceof RalviRiaFilterItem.ViewModel.Event.ManagerClick) {
                viewModel.enterSelectMode();
            } else if (filterItemAction instanceof RalviRiaFilterItem.ViewModel.Event.AssetsSortClick) {
                RalviRiaFilterItem.ViewModel.SortType sortType = ((RalviRiaFilterItem.ViewModel.Event.AssetsSortClick) filterItemAction).sortType;
                Objects.requireNonNull(viewModel);
                if (!PatchProxy.applyVoidOneRefs(sortType, viewModel, CommonAssetsPageViewModel.class, "12")) {
                    // NORMAL sorts "desc" and INVERT sorts "asc"; any other sort type leaves the
                    // order unchanged but still triggers the refresh.
                    if (sortType == RalviRiaFilterItem.ViewModel.SortType.NORMAL) {
                        viewModel.filterAction.setSortType("desc");
                    } else if (sortType == RalviRiaFilterItem.ViewModel.SortType.INVERT) {
                        viewModel.filterAction.setSortType("asc");
                    }
                    // accept(true) asks the item list to reload so the new sort order takes
                    // effect.
                    viewModel.getItemListModel().getRefreshCallback().accept(true);
                }
            } else {
                if (!(filterItemAction instanceof RalviRiaFilterItem.ViewModel.Event.SwitchViewClick)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "38");
                    throw exception;
                }
                RalviRiaFilterItem.ViewModel.ViewType viewType = ((RalviRiaFilterItem.ViewModel.Event.SwitchViewClick) filterItemAction).viewType;
                Objects.requireNonNull(viewModel);
                // Does nothing when patched or when the requested view type is already active, so
                // repeated clicks do not regroup twice.
                if (!PatchProxy.applyVoidOneRefs(viewType, viewModel, CommonAssetsPageViewModel.class, "13") && viewType != viewModel.viewType) {
                    viewModel.viewType = viewType;
                    if (viewType == RalviRiaFilterItem.ViewModel.ViewType.TIME) {
                        // Grouping is computed before the clear below, because clearing first
                        // would leave groupByTitle nothing to group.
                        List<ValmeDexAsset> groupByTitle = viewModel.groupByTitle(viewModel.getItemListModel().getDataList());
                        viewModel.getItemListModel().getDataList().clear();
                        viewModel.getItemListModel().getDataList().addAll(groupByTitle);
                        // The list is changed in place, keeping the same list instance, and
                        // adapters are told about it through NotifyDataChanged.
                        viewModel.getItemListModel().notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
                    } else if (viewType == RalviRiaFilterItem.ViewModel.ViewType.NORMAL) {
                        // Removes title rows to flatten the grouped list, copying first for the
                        // same reason as the TIME branch.
                        ArrayList arrayList = new ArrayList<>();
                        Iterator<ValmeDexAsset> it4 = viewModel.getItemListModel().getDataList().iterator();
                        while (it4.hasNext()) {
                            ItemModel next = it4.next();
                            if (next.recycleViewType() != RalviRiaItemType.TITLE_ITEM.getValue()) {
                                arrayList.add(next);
                            }
                        }
                        viewModel.getItemListModel().getDataList().clear();
                        viewModel.getItemListModel().getDataList().addAll(arrayList);
                        viewModel.getItemListModel().notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
                    }
                }
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "38");
        }
        return unit;
    }

    public AssetsFilterActionHandler(CommonAssetsPageViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
