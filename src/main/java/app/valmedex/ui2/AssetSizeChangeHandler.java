/*
 * Reacts to an ItemClickAction on a DetailPageFeedItemComponent: if the component is selectable,
 * the action's resource type and getRemoveWater value are stored as a Pair in the item's
 * DetailFeedItemViewModel selection callback; either way it returns Unit.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AssetSizeChangeHandler implements Function1 {
    public final DetailPageFeedItemComponent host;

    public AssetSizeChangeHandler(DetailPageFeedItemComponent detailPageFeedItemComponent) {
        this.host = detailPageFeedItemComponent;
    }

    @Override
    public final Object invoke(Object obj) {
        DetailPageFeedItemComponent detailPageFeedItemComponent = this.host;
        ValmeDexDownloadInfoComponent.ViewModel2.ItemClickAction itemClickAction = (ValmeDexDownloadInfoComponent.ViewModel2.ItemClickAction) obj;
        // A hook keyed on the host class: any result other than the PatchProxyResult class marker
        // is returned as is, skipping the body and onMethodExit.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(detailPageFeedItemComponent, itemClickAction, null, DetailPageFeedItemComponent.class, "39");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        // A null action throws here.
        Intrinsics.checkNotNullParameter(itemClickAction, "it");
        // A non-selectable component leaves any earlier selection pair in place.
        if (detailPageFeedItemComponent.isSelectable()) {
            ((DetailFeedItemViewModel) detailPageFeedItemComponent.getViewModel()).setSelectionCallback(TuplesKt.to(itemClickAction.getResourceType(), itemClickAction.getRemoveWater()));
        }
        PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "39");
        return Unit.INSTANCE;
    }
}
