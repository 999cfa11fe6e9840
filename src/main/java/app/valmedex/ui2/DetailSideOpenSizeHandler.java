/*
 * Applies a SideOpenSize to a DetailPageUploadItemComponent: it passes the percent to the
 * component's dispatchOffset, then records the same percent as the view model's sideOpenPercent,
 * and returns Unit.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DetailSideOpenSizeHandler implements Function1 {
    public final DetailPageUploadItemComponent host;

    public DetailSideOpenSizeHandler(DetailPageUploadItemComponent detailPageUploadItemComponent) {
        this.host = detailPageUploadItemComponent;
    }

    @Override
    public final Object invoke(Object obj) {
        DetailPageUploadItemComponent detailPageUploadItemComponent = this.host;
        DetailFeedItemViewModel.SideOpenSize sideOpenSize = (DetailFeedItemViewModel.SideOpenSize) obj;
        // The hook, keyed on the host class, can return a value in place of both steps;
        // onMethodExit is then skipped.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(detailPageUploadItemComponent, sideOpenSize, null, DetailPageUploadItemComponent.class, "20");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(sideOpenSize, "it");
        // Dispatching comes first; if dispatchOffset throws, the stored percent keeps its old
        // value.
        detailPageUploadItemComponent.dispatchOffset(sideOpenSize.getPercent());
        ((DetailFeedItemViewModel) detailPageUploadItemComponent.getViewModel()).setSideOpenPercent(sideOpenSize.getPercent());
        PatchProxy.onMethodExit(DetailPageUploadItemComponent.class, "20");
        return Unit.INSTANCE;
    }
}
