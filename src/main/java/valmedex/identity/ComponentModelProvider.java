/*
 * Supplies AssetItemComponent's bound data as a ValmeDexAsset whenever the item model asks for it.
 * An instance is created in onBindModel and holds the component, so every call reads the data
 * bound at that moment.
 */
package valmedex.identity;

import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import kotlin.jvm.functions.Function0;

public final class ComponentModelProvider implements Function0 {
    public final AssetItemComponent component;

    public ComponentModelProvider(AssetItemComponent assetItemComponent) {
        this.component = assetItemComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexRecycleItemComponent component = this.component;
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, AssetItemComponent.class, "7");
        ValmeDexAsset valmeDexAsset;
        // Any result other than the PatchProxyResult.class marker is taken as the answer, and the
        // bound data is not read.
        if (apply != PatchProxyResult.class) {
            valmeDexAsset = (ValmeDexAsset) apply;
        } else {
            // The cast throws ClassCastException if the bound data is not a ValmeDexAsset.
            valmeDexAsset = (ValmeDexAsset) component.getData();
            PatchProxy.onMethodExit(AssetItemComponent.class, "7");
        }
        return valmeDexAsset;
    }
}
