package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.util.rx.RxBus;
import kotlin.NoWhenBranchMatchedException;
import app.valmedex.omni.OmniEditViewModel;
import omnievent.OmniBottomBarEvent;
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
            // Expanded and Collapsed mirror each other: progress 1 or 0, panel expanded or not,
            // and the bottom bar hidden or shown both through RxBus and the view model.
            if (Intrinsics.areEqual(state, OmniEditViewModel.SubmitState.Expanded.INSTANCE)) {
                page.panelProgress.setValue(1.0F);
                page.inputPanelViewModel.setExpanded(true);
                RxBus.INSTANCE.post(new OmniBottomBarEvent(false));
                page.bottomBarViewModel.setVisible(false);
            } else if (Intrinsics.areEqual(state, OmniEditViewModel.SubmitState.Collapsed.INSTANCE)) {
                page.panelProgress.setValue(0.0F);
                page.inputPanelViewModel.setExpanded(false);
                RxBus.INSTANCE.post(new OmniBottomBarEvent(true));
                page.bottomBarViewModel.setVisible(true);
            } else {
                // Any state other than Expanded, Collapsed or Sliding throws, but only after
                // onMethodExit is reported.
                if (!(state instanceof OmniEditViewModel.SubmitState.Sliding)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class, "25");
                    throw exception;
                }
                OmniEditViewModel.SubmitState.Sliding sliding = (OmniEditViewModel.SubmitState.Sliding) state;
                // Sliding passes its offset and fraction through unchanged.
                page.onPanelSliding(sliding.offset, sliding.fraction);
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class, "25");
        }
        return unit;
    }
}
