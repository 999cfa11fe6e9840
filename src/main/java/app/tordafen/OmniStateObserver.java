package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.util.rx.RxBus;
import kotlin.NoWhenBranchMatchedException;
import app.valmedex.omni.OmniEditViewModel;
import app.valmedex.event.HomeBottomBarHideEvent;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class OmniStateObserver
implements Function1<Object, Unit> {
    public final ValmeDexOmniPageViewModel page;

    public OmniStateObserver(ValmeDexOmniPageViewModel valmeDexOmniPageViewModel) {
        this.page = valmeDexOmniPageViewModel;
    }

    @Override
    public final Unit invoke(Object object) {
        ValmeDexOmniPageViewModel page = this.page;
        OmniEditViewModel.SubmitState state = (OmniEditViewModel.SubmitState) object;
        Object result = PatchProxy.applyTwoRefsWithListener(page, state, null, ValmeDexOmniPageViewModel.class, "25");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // Empty (the input shows) and Idle (it closed) mirror each other: progress 1 or 0,
            // panel expanded or not, and the bottom bar hidden or shown both through RxBus and the page.
            if (Intrinsics.areEqual(state, OmniEditViewModel.SubmitState.Empty.INSTANCE)) {
                page.panelProgress.setValue(1.0F);
                page.inputPanelExpanded.setValue(true);
                RxBus.INSTANCE.post(new HomeBottomBarHideEvent(false));
                page.bottomBarVisible.setValue(false);
            } else if (Intrinsics.areEqual(state, OmniEditViewModel.SubmitState.Idle.INSTANCE)) {
                page.panelProgress.setValue(0.0F);
                page.inputPanelExpanded.setValue(false);
                RxBus.INSTANCE.post(new HomeBottomBarHideEvent(true));
                page.bottomBarVisible.setValue(true);
            } else if (state instanceof OmniEditViewModel.SubmitState.SubmitSuccess) {
                // The list reloads, so the new task shows as a row that follows its progress.
                page.getRecycleViewModel().refresh();
            } else {
                // Any other state throws, but only after onMethodExit is reported.
                NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class, "25");
                throw exception;
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class, "25");
        }
        return unit;
    }
}
