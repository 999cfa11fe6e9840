/*
 * Applies a new filter choice to the asset page. It works out whether any filter differs from its
 * default, publishes that flag, and copies the three filter items into the view model's filter
 * action. It then reloads the item list and emits a FILTER_OPERATION event with the report names.
 * setValue on MutableLiveData has to run on the main thread, so this handler must be called there.
 */
package app.valmedex.asset;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.filter2.RalviRiaFilterPageViewModel;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * 过滤条件更新
 */
public final class FilterSelectionHandler implements Function1 {
    /**
     * Page state whose filter action and filter view model are updated.
     */
    public final CommonAssetsPageViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        CommonAssetsPageViewModel viewModel = this.viewModel;
        RalviRiaFilterPageViewModel.FilterAction filterAction = (RalviRiaFilterPageViewModel.FilterAction) obj;
        // A non-sentinel patch result is returned and no filter state changes.
        Object result = PatchProxy.applyTwoRefsWithListener(viewModel, filterAction, null, CommonAssetsPageViewModel.class, "35");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(filterAction, "it");
            MutableLiveData resultLiveData = viewModel.filterViewModel.getResultLiveData();
            Objects.requireNonNull(filterAction);
            // A patched checked flag replaces the default-value comparison below.
            Object checkedResult = PatchProxy.apply(filterAction, RalviRiaFilterPageViewModel.FilterAction.class, "2");
            String str = "";
            boolean isChecked;
            if (checkedResult != PatchProxyResult.class) {
                isChecked = (Boolean) checkedResult;
            } else {
                // 任一过滤项不是默认值即视为已选中
                ValmeDexFilterItem collectItem = filterAction.collectItem;
                String collectValue;
                // A null item or value counts as the default, which is "false" for collect and an
                // empty string for asset and task. For example, collect null, asset "" and a
                // non-empty task value give checked true.
                if (collectItem == null || (collectValue = collectItem.getFilterValue()) == null) {
                    collectValue = "false";
                }
                if (Intrinsics.areEqual(collectValue, "false")) {
                    ValmeDexFilterItem assetItem = filterAction.assetItem;
                    String assetValue;
                    if (assetItem == null || (assetValue = assetItem.getFilterValue()) == null) {
                        assetValue = "";
                    }
                    if (Intrinsics.areEqual(assetValue, "")) {
                        ValmeDexFilterItem taskItem = filterAction.taskItem;
                        String taskValue;
                        if (taskItem == null || (taskValue = taskItem.getFilterValue()) == null) {
                            taskValue = "";
                        }
                        isChecked = !Intrinsics.areEqual(taskValue, "");
                    } else {
                        isChecked = true;
                    }
                } else {
                    isChecked = true;
                }
            }
            // Published before the event is built, because the operation field below reads this
            // value back.
            resultLiveData.setValue(Boolean.valueOf(isChecked));
            CommonAssetsPageViewModel.FilterAction filterAction2 = viewModel.filterAction;
            filterAction2.setCollectType(filterAction.getCollectItem());
            filterAction2.setAssetType(filterAction.getAssetItem());
            // taskType is assigned as a field while the other two use setters; all three come from
            // the incoming action.
            filterAction2.taskType = filterAction.getTaskItem();
            // The list reload uses the filter action values just copied.
            viewModel.getItemListModel().getRefreshCallback().accept(true);
            Pair[] pairArr = new Pair[4];
            ValmeDexFilterItem collectItem = filterAction.getCollectItem();
            String reportName;
            // Missing items or report names are reported as empty strings, so the event map has
            // all four keys.
            if (collectItem == null || (reportName = collectItem.getReportName()) == null) {
                reportName = "";
            }
            pairArr[0] = TuplesKt.to("favorite", reportName);
            ValmeDexFilterItem assetItem = filterAction.getAssetItem();
            String reportName2;
            if (assetItem == null || (reportName2 = assetItem.getReportName()) == null) {
                reportName2 = "";
            }
            pairArr[1] = TuplesKt.to("media", reportName2);
            ValmeDexFilterItem taskItem = filterAction.getTaskItem();
            if (taskItem != null) {
                String reportName3 = taskItem.getReportName();
                if (reportName3 != null) {
                    str = reportName3;
                }
            }
            pairArr[2] = TuplesKt.to("tool", str);
            // CONFIRM when some filter is active and CLEAR_SELECTION when all filters are back at
            // their defaults.
            pairArr[3] = TuplesKt.to("operation", Intrinsics.areEqual(viewModel.filterViewModel.getResultLiveData().getValue(), Boolean.TRUE) ? "CONFIRM" : "CLEAR_SELECTION");
            viewModel.emitEvent("FILTER_OPERATION", MapsKt.mapOf(pairArr));
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "35");
        }
        return unit;
    }

    public FilterSelectionHandler(CommonAssetsPageViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
