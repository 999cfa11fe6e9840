package valmedex.soltarex.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.media.ValmeDexAsset;

/**
 * Returns the owner's item data as a ValmeDexAsset. It reads at call time rather than capturing at
 * construction, so a rebound item is seen.
 */
public final class ItemDataGetter implements kotlin.jvm.functions.Function0 {
    public final SoltaRexItemComponent owner;

    public ItemDataGetter(SoltaRexItemComponent soltaRexItemComponent) {
        this.owner = soltaRexItemComponent;
    }

    @Override
    public final Object invoke() {
        SoltaRexItemComponent soltaRexItemComponent = this.owner;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(soltaRexItemComponent, null, SoltaRexItemComponent.class, "10");
        ValmeDexAsset asset;
        // onMethodExit runs only when getItemData itself ran.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            asset = (ValmeDexAsset) applyOneRefsWithListener;
        } else {
            asset = (ValmeDexAsset) soltaRexItemComponent.getData();
            PatchProxy.onMethodExit(SoltaRexItemComponent.class, "10");
        }
        return asset;
    }
}
