package app.valmedex.list;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.RefreshTask;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies one Notify from the model to the list. It runs at once, or is deferred while the list is
 * busy laying out.
 */
public final class ItemRefreshAction implements FenmeRexModel.Consumer<ValmeDexRecycleViewModel.Notify> {
    public final ValmeDexRecycleViewComponent presenter;
    public final ValmeDexRecycleViewModel viewModel;

    @Override
    public final void accept(ValmeDexRecycleViewModel.Notify it) {
        ValmeDexRecycleViewComponent component = this.presenter;
        ValmeDexRecycleViewModel model = this.viewModel;
        ValmeDexRecycleViewModel.Notify refreshType = it;
        // A patched result short-circuits the method and is returned as is.
        Object result = PatchProxy.applyThreeRefsWithListener(component, model, refreshType, null, ValmeDexRecycleViewComponent.class, "25");
        if (result != PatchProxyResult.class) {
            return;
        }
        Intrinsics.checkNotNullParameter(refreshType, "it");
        // Defer the refresh while the list is in the middle of a layout pass.
        if (component.mRecycleView.isComputingLayout() || component.mRecycleView.isLayoutRequested()) {
            // Posting runs the refresh on a later main-loop message, after the current layout pass
            // completes.
            component.mRecycleView.post(new RefreshTask(component, model, refreshType));
        } else {
            component.updateItems(model, refreshType);
        }
        PatchProxy.onMethodExit(ValmeDexRecycleViewComponent.class, "25");
    }

    public ItemRefreshAction(ValmeDexRecycleViewComponent valmeDexRecycleViewComponent, ValmeDexRecycleViewModel valmeDexRecycleViewModel) {
        this.presenter = valmeDexRecycleViewComponent;
        this.viewModel = valmeDexRecycleViewModel;
    }
}
