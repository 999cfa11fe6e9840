/*
 * Handles a BatchDownloadingComponent close event for a CommonAssetsPageViewModel as a Function1
 * returning Unit. Unless the proxy returns a value first, the body checks that the event and the
 * component are non-null, then returns Unit without changing any state.
 */
package app.valmedex.asset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.item.BatchDownloadingComponent;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements Function1 {
    public final CommonAssetsPageViewModel component;

    public ItemClickHandler(CommonAssetsPageViewModel component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        CommonAssetsPageViewModel component = this.component;
        BatchDownloadingComponent.BatchDownloadingModel.CloseEvent closeEvent = (BatchDownloadingComponent.BatchDownloadingModel.CloseEvent) obj;
        Object apply = PatchProxy.applyTwoRefsWithListener(component, closeEvent, null, CommonAssetsPageViewModel.class, "37");

        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        } else {
            // A null event fails this check before the component is examined. The component check
            // comes next, and onMethodExit runs only when both checks pass.
            Intrinsics.checkNotNullParameter(closeEvent, "it");

            Objects.requireNonNull(component);

            Unit unit = Unit.INSTANCE;

            PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "37");

            return unit;
        }
    }
}
