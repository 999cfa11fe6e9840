/*
 * Turns a view action from an asset item into an intent on CommonAssetItem. On each invoke it asks
 * itemProvider for the current ValmeDexAsset; when that is null, the action is dropped and Unit is
 * returned. Otherwise a click, a process action or a selection change becomes the matching
 * ItemEvent passed to dispatchIntent, with a process action sent as ItemLongClick. Any other
 * action type throws. After the proxy check, PatchProxy.onMethodExit is called once on every exit,
 * including the throwing one.
 */
package app.valmedex.asset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetItem;
import com.velbeno.gifshow.valmedex.assets.common.ItemEvent;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

import app.valmedex.media.ValmeDexAsset;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AssetActionHandler implements Function1 {
    public final Function0 itemProvider;
    public final CommonAssetItem assetsManager;

    public AssetActionHandler(Function0 itemProvider, CommonAssetItem commonAssetItem) {
        this.itemProvider = itemProvider;
        this.assetsManager = commonAssetItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 itemProvider = this.itemProvider;
        CommonAssetItem assetsManager = this.assetsManager;

        ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction event = (ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction) obj;
        // When the proxy yields anything other than the PatchProxyResult.class sentinel, that
        // value is the result and none of the code below runs, so no intent is dispatched.
        Object apply = PatchProxy.applyThreeRefsWithListener(itemProvider, assetsManager, event, null, CommonAssetItem.class, "5");

        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        } else {
            Intrinsics.checkNotNullParameter(event, "action");
            // The asset is fetched per action rather than stored, so each event refers to whatever
            // asset itemProvider returns at the time of the action.
            ValmeDexAsset valmeDexAsset = (ValmeDexAsset) itemProvider.invoke();
            if (valmeDexAsset != null) {
                if (event instanceof ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.ItemClickAction) {
                    // Besides the asset, the click intent carries the clicked view and the
                    // manager's shareKey.
                    assetsManager.dispatchIntent(new ItemEvent.ItemClick(
                            ((ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.ItemClickAction) event).clickedView, valmeDexAsset, assetsManager.shareKey));

                } else if (event instanceof ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.ProcessAction) {
                    assetsManager.dispatchIntent(new ItemEvent.ItemLongClick(
                            valmeDexAsset, ((ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.ProcessAction) event).onProcess));

                } else if (event instanceof ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.ItemSelectedAction) {
                    ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.ItemSelectedAction selectedChange =
                            (ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.ItemSelectedAction) event;

                    // The asset's own selected flag is updated before the intent is dispatched, so
                    // handlers of ItemSelectedChanged see the asset already in its new state.
                    valmeDexAsset.changeSelectedStatus(selectedChange.getSelected());
                    assetsManager.dispatchIntent(new ItemEvent.ItemSelectedChanged(
                            valmeDexAsset, selectedChange.getSelected()));
                } else {
                    NoWhenBranchMatchedException noWhenBranchMatchedException =
                            new NoWhenBranchMatchedException();

                    // The exit call comes before the throw so that it is still made on this path.
                    PatchProxy.onMethodExit(CommonAssetItem.class, "5");

                    throw noWhenBranchMatchedException;
                }
            }
            Unit unit = Unit.INSTANCE;

            PatchProxy.onMethodExit(CommonAssetItem.class, "5");

            return unit;
        }
    }
}
