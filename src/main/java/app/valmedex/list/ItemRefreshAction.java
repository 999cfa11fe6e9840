package app.valmedex.list;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.RefreshTask;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes one item with a given RefreshType. It runs at once, or is deferred while the list is
 * busy laying out.
 */
public final class ItemRefreshAction implements Function1 {
    public final ValmeDexRecycleViewComponent presenter;
    public final ValmeDexRecycleViewModel viewModel;

    @Override
    public final Object invoke(Object it) {
        ValmeDexRecycleViewComponent component = this.presenter;
        ValmeDexRecycleViewModel model = this.viewModel;
        ValmeDexRecycleViewModel.RefreshType refreshType = (ValmeDexRecycleViewModel.RefreshType) it;
        // A patched result short-circuits the method and is returned as is.
        Object result = PatchProxy.applyThreeRefsWithListener(component, model, refreshType, null, ValmeDexRecycleViewComponent.class, "25");
        if (result != PatchProxyResult.class) {
            return (Unit) result;
        }
        Intrinsics.checkNotNullParameter(refreshType, "it");
        // Defer the refresh while the list is in the middle of a layout pass.
        if (component.recycleView.isComputingLayout() || component.recycleView.isLayoutRequested()) {
            // Posting runs the refresh on a later main-loop message, after the current layout pass
            // completes.
            component.recycleView.post(new RefreshTask(component, model, refreshType));
        } else {
            component.refreshItem(model, refreshType);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexRecycleViewComponent.class, "25");
        return unit;
    }

    public ItemRefreshAction(ValmeDexRecycleViewComponent valmeDexRecycleViewComponent, ValmeDexRecycleViewModel valmeDexRecycleViewModel) {
        this.presenter = valmeDexRecycleViewComponent;
        this.viewModel = valmeDexRecycleViewModel;
    }
}
