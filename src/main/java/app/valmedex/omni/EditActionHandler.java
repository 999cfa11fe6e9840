/*
 * Handles OmniSelectViewModel view events by passing their progress to the edit view model's input
 * view model. A HideProgressEvent passes its progress with false, and a ShowCompleteEvent passes
 * it with true. Any other event type throws NoWhenBranchMatchedException. PatchProxy receives the
 * view model and the event first and may supply the Unit result instead.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.animation5.OmniSelectViewModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class EditActionHandler implements kotlin.jvm.functions.Function1 {
    public final OmniEditViewModel viewModel;
    public EditActionHandler(OmniEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object event) {
        OmniEditViewModel owner = this.viewModel;
        OmniSelectViewModel.ViewEvent viewEvent = (OmniSelectViewModel.ViewEvent) event;
        Object patched = PatchProxy.applyTwoRefsWithListener(owner, viewEvent, null,
                OmniEditViewModel.class, "37");
        if (patched != PatchProxyResult.class) {
            return (Unit) patched;
        }
        if (viewEvent instanceof OmniSelectViewModel.ViewEvent.HideProgressEvent) {
            owner.inputViewModel.updateProgress(((OmniSelectViewModel.ViewEvent.HideProgressEvent) viewEvent).progress, false);
        } else {
            if (!(viewEvent instanceof OmniSelectViewModel.ViewEvent.ShowCompleteEvent)) {
                // onMethodExit runs before the throw, just as the normal path calls it after its
                // update, so the failure path also reaches the exit hook.
                NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                PatchProxy.onMethodExit(OmniEditViewModel.class, "37");
                throw exception;
            }

            owner.inputViewModel.updateProgress(((OmniSelectViewModel.ViewEvent.ShowCompleteEvent) viewEvent).progress, true);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "37");
        return unit;
    }
}
