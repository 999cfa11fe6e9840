/*
 * Handles actions from the operations description component of the publish view model. On a
 * Dismiss action it sets the item model's live data to false and clears the selected item; it
 * ignores any other action. It consults PatchProxy first and calls onMethodExit after its own
 * work.
 */
package app.valmedex.publish;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;
import com.velbeno.gifshow.valmedex.create.publish.item.ValmeDexPublishOperationsDescComponent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class OperationsDescClickAction implements kotlin.jvm.functions.Function1 {
    public final ValmeDexPublishViewModel $this_initOperationDialog;

    @Override
    public final Unit invoke(Object o) {
        ValmeDexPublishViewModel valmeDexPublishViewModel = $this_initOperationDialog;
        ValmeDexPublishOperationsDescComponent.Model.Action action = (ValmeDexPublishOperationsDescComponent.Model.Action) o;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(valmeDexPublishViewModel, action, null, ValmeDexPublishViewModel.class, "25");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }

        // A null action throws NullPointerException here, after the PatchProxy check has already
        // received it.
        Intrinsics.checkNotNullParameter(action, "it");
        if (action instanceof ValmeDexPublishOperationsDescComponent.Model.Action.Dismiss) {
            // setValue notifies active observers synchronously, so they see false while the old
            // selection is still in place; the next line then clears it.
            valmeDexPublishViewModel.descModel.getRecycleViewModel().getItemModel().getLiveData().setValue(false);
            valmeDexPublishViewModel.descModel.getRecycleViewModel().setSelectedItem(null);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexPublishViewModel.class, "25");
        return unit;
    }

    public OperationsDescClickAction(ValmeDexPublishViewModel valmeDexPublishViewModel) {
        $this_initOperationDialog = valmeDexPublishViewModel;
    }
}
