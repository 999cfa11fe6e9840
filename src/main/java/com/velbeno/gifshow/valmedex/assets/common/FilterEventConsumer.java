/*
 * Applies a filter event from the Rx bus to a CommonAssetsPageViewModel and reloads its list.
 * accept stores the event, publishes whether it is filtered and rebuilds the collect-type and
 * asset-type selections of filterAction from the event's params. Each selection takes its report
 * name from one of the view model's label maps. The params map then replaces filterAction.params,
 * and the refresh runs last, once the new selections and params are in place.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetFilterEvent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class FilterEventConsumer<T extends CommonAssetsPageViewModel> implements Consumer {
    public final T viewModel;

    public FilterEventConsumer(T t) {
        this.viewModel = t;
    }

    @Override
    public void accept(Object o) {
        ValmeDexAssetFilterEvent valmeDexAssetFilterEvent = (ValmeDexAssetFilterEvent) o;
        // If either PatchProxy gate returns true nothing changes. A null event is also ignored.
        if (!PatchProxy.applyVoidOneRefs(valmeDexAssetFilterEvent, this, FilterEventConsumer.class, "1")) {
            CommonAssetsPageViewModel ralviRiaOfCommonPageViewModel = this.viewModel;
            if (!PatchProxy.applyVoidOneRefs(valmeDexAssetFilterEvent, ralviRiaOfCommonPageViewModel, CommonAssetsPageViewModel.class, "28")
                    && valmeDexAssetFilterEvent != null) {
                ralviRiaOfCommonPageViewModel.filterEvent = valmeDexAssetFilterEvent;
                // Only the exact string "true" counts as filtered. A null value or "TRUE"
                // publishes false.
                ralviRiaOfCommonPageViewModel.filterViewModel.getResultLiveData().setValue(Intrinsics.areEqual(valmeDexAssetFilterEvent.getFiltered(), "true"));
                CommonAssetsPageViewModel.FilterAction filterSelection = ralviRiaOfCommonPageViewModel.filterAction;
                String favored = (String) valmeDexAssetFilterEvent.getParams().get("favored");
                String emptyName = "";
                ValmeDexFilterItem valmeDexFilterItem = null;
                ValmeDexFilterItem favoredItem;
                // A missing "favored" param sets the collect type to null rather than keeping the
                // last one. Example: params {favored=1} with no label for "1" give an item whose
                // value is "1" and whose report name falls back to "".
                if (favored != null) {
                    favoredItem = new ValmeDexFilterItem();
                    favoredItem.setFilterValue(favored);
                    String favoredName = ralviRiaOfCommonPageViewModel.collectTypeLabels.get(favoredItem.getFilterValue());
                    favoredItem.setReportName(favoredName == null ? "" : favoredName);
                } else {
                    favoredItem = null;
                }
                filterSelection.setCollectType(favoredItem);
                String contentType = (String) valmeDexAssetFilterEvent.getParams().get("contentType");
                // Handled the same way against assetTypeLabels: no contentType means
                // setAssetType(null).
                if (contentType != null) {
                    valmeDexFilterItem = new ValmeDexFilterItem();
                    valmeDexFilterItem.setFilterValue(contentType);
                    String contentTypeName = ralviRiaOfCommonPageViewModel.assetTypeLabels.get(valmeDexFilterItem.getFilterValue());
                    valmeDexFilterItem.setReportName(contentTypeName != null ? contentTypeName : emptyName);
                }
                filterSelection.setAssetType(valmeDexFilterItem);
                ralviRiaOfCommonPageViewModel.filterAction.params = valmeDexAssetFilterEvent.getParams();
                // Passes the same true argument the page uses for its other list refreshes, so the
                // list reloads with the new filter.
                ralviRiaOfCommonPageViewModel.getItemListModel().getRefreshCallback().accept(true);
            }
        }
    }
}
