/*
 * Applies a SideOpenSize to a DetailPageFeedItemComponent: the percent first goes to the
 * component's propagateScrollOffset, then is stored as sideOpenPercent on its
 * DetailFeedItemViewModel; it returns Unit. DetailSideOpenSizeHandler does the same for the upload
 * component through dispatchOffset.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SideOpenSizeChangeHandler implements Function1 {
    public final DetailPageFeedItemComponent host;

    public SideOpenSizeChangeHandler(DetailPageFeedItemComponent detailPageFeedItemComponent) {
        this.host = detailPageFeedItemComponent;
    }

    @Override
    public final Object invoke(Object obj) {
        DetailPageFeedItemComponent detailPageFeedItemComponent = this.host;
        DetailFeedItemViewModel.SideOpenSize sideOpenSize = (DetailFeedItemViewModel.SideOpenSize) obj;
        // Any hook result other than the PatchProxyResult class marker is returned in place of
        // both steps.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(detailPageFeedItemComponent, sideOpenSize, null, DetailPageFeedItemComponent.class, "37");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(sideOpenSize, "it");
        // If propagateScrollOffset throws, the stored percent is left at its old value.
        detailPageFeedItemComponent.propagateScrollOffset(sideOpenSize.getPercent());
        ((DetailFeedItemViewModel) detailPageFeedItemComponent.getViewModel()).setSideOpenPercent(sideOpenSize.getPercent());
        PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "37");
        return Unit.INSTANCE;
    }
}
