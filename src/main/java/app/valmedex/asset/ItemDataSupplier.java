/*
 * Returns the data currently bound to the item component, cast to ValmeDexAsset. It reads the data
 * again on each call, so a reused component gives its current item.
 */
package app.valmedex.asset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import kotlin.jvm.functions.Function0;

import app.valmedex.media.ValmeDexAsset;

public final class ItemDataSupplier implements Function0 {
    public final ValmeDexCommonAssetItemComponent component;

    @Override
    public final Object invoke() {
        ValmeDexRecycleItemComponent component = this.component;
        // A non-sentinel patch result is returned as the item instead of the component's data.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexCommonAssetItemComponent.class, "9");
        ValmeDexAsset itemData;
        if (result != PatchProxyResult.class) {
            itemData = (ValmeDexAsset) result;
        } else {
            itemData = (ValmeDexAsset) component.getData();
            PatchProxy.onMethodExit(ValmeDexCommonAssetItemComponent.class, "9");
        }
        return itemData;
    }

    public ItemDataSupplier(ValmeDexCommonAssetItemComponent component) {
        this.component = component;
    }
}
