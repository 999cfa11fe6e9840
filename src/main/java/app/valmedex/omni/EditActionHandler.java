package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.animation5.OmniSelectViewModel;
import kotlin.NoWhenBranchMatchedException;
import zh2.b2_2;

public final class EditActionHandler implements yi2.l_2 {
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
            return (b2_2) patched;
        }
        if (viewEvent instanceof OmniSelectViewModel.ViewEvent.HideProgressEvent) {
            owner.inputViewModel.updateProgress(((OmniSelectViewModel.ViewEvent.HideProgressEvent) viewEvent).progress, false);
        } else {
            if (!(viewEvent instanceof OmniSelectViewModel.ViewEvent.ShowCompleteEvent)) {
                NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                PatchProxy.onMethodExit(OmniEditViewModel.class, "37");
                throw exception;
            }

            owner.inputViewModel.updateProgress(((OmniSelectViewModel.ViewEvent.ShowCompleteEvent) viewEvent).progress, true);
        }
        b2_2 unit = b2_2.a;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "37");
        return unit;
    }
}
