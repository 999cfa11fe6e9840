/*
 * Serves as the view model for one common asset cell. It keeps a select-mode flag and a share key,
 * turns an asset into a selection state for the UI, and connects a cell view model's asset actions
 * to a handler. The constructor registers ItemEvent as the intent type this item accepts.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import app.valmedex.asset.AssetActionHandler;
import app.valmedex.media.ValmeDexAsset;
import observable.ObservableValue;
import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommonAssetItem extends ValmeDexRecycleItemViewModel {
    /**
     * Holds null until set, and computeSelectedState treats null the same as false, since only
     * Boolean.TRUE turns select mode on.
     */
    @NotNull
    public ObservableValue<Boolean> selectMode;
    @NotNull
    public String shareKey;

    @NotNull
    public final ObservableValue<Boolean> getSelectMode() {
        return this.selectMode;
    }

    public CommonAssetItem() {
        if (PatchProxy.applyVoid(this, CommonAssetItem.class, "1")) return;
        this.shareKey = "";
        this.selectMode = new ObservableValue<>(null);
        registerIntentType(ItemEvent.class);
    }

    @NotNull
    public final ValmeDexCommonAssetUiItem.SelectedState computeSelectedState(@Nullable ValmeDexAsset valmeDexAsset) {
        Object applyOneRefs = PatchProxy.applyOneRefs(valmeDexAsset, this, CommonAssetItem.class, "4");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ValmeDexCommonAssetUiItem.SelectedState) applyOneRefs;
        }
        if (valmeDexAsset == null) {
            return ValmeDexCommonAssetUiItem.SelectedState.CanClick;
        }
        if (Intrinsics.areEqual(this.selectMode.getValue(), Boolean.TRUE)) {
            if (!valmeDexAsset.isFailedStatus() && !valmeDexAsset.isRunningStatus()) {
                return valmeDexAsset.multiSelected() ? ValmeDexCommonAssetUiItem.SelectedState.Selected : ValmeDexCommonAssetUiItem.SelectedState.UnSelected;
            }
            ValmeDexCommonAssetUiItem.SelectedState selectedState = ValmeDexCommonAssetUiItem.SelectedState.CanNotSelected;
            // The running check comes first, so an asset that reports both running and failed gets
            // the running message.
            if (valmeDexAsset.isRunningStatus()) {
                String string = AppContext.getString(2131831269);
                Intrinsics.checkNotNullExpressionValue(string, "string(...)");
                selectedState.setValue(string);
            } else if (valmeDexAsset.isFailedStatus()) {
                String string2 = AppContext.getString(2131831268);
                Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
                selectedState.setValue(string2);
            }
            return selectedState;
        }
        return ValmeDexCommonAssetUiItem.SelectedState.CanClick;
    }

    public final void bindViewMode(@NotNull ValmeDexCommonAssetUiItem.CommonAssetViewModel viewMode, @NotNull Function0<? extends ValmeDexAsset> dataFun) {
        if (PatchProxy.applyVoidTwoRefs(viewMode, dataFun, this, CommonAssetItem.class, "3")) return;
        Intrinsics.checkNotNullParameter(viewMode, "viewMode");
        Intrinsics.checkNotNullParameter(dataFun, "dataFun");
        // The supplier itself is handed over with this item, not an asset read at bind time.
        viewMode.onAction(ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.class, new AssetActionHandler(dataFun, this));
    }
}
