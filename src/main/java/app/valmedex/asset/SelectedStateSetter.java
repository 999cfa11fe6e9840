/*
 * Feeds a selection flag into one ValmeDexCommonAssetUiItem as a Function1 returning Unit. Only
 * true has an effect: it sets the selectedState of the item's view model to Selected, while false
 * leaves the state as it was.
 */
package app.valmedex.asset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectedStateSetter implements Function1 {
    public final ValmeDexCommonAssetUiItem item;

    public SelectedStateSetter(ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexCommonAssetUiItem item = this.item;
        // obj must be a non-null Boolean; anything else fails on the cast or the unboxing before
        // the proxy is consulted.
        boolean booleanValue = ((Boolean) obj).booleanValue();

        Object apply = PatchProxy.applyObjectBooleanWithListener(
                ValmeDexCommonAssetUiItem.SelectionHandler.class, "2", null, item, booleanValue);

        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        } else {
            if (booleanValue) {
                // The item's view model is cast to ItemViewModel, so a view model of another type
                // fails here with a ClassCastException.
                ValmeDexCommonAssetUiItem.ItemViewModel itemViewModel = (ValmeDexCommonAssetUiItem.ItemViewModel) item.getViewModel();
                itemViewModel.getSelectedState().setValue(ValmeDexCommonAssetUiItem.SelectedState.Selected);
            }
            Unit unit = Unit.INSTANCE;

            PatchProxy.onMethodExit(ValmeDexCommonAssetUiItem.SelectionHandler.class, "2");

            return unit;
        }
    }
}
