package hometab;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPageViewModel;

import user.session.ReloadEvent;

/**
 * On a ReloadEvent, requests a page refresh and clears the header's membership text (the level
 * MembershipConsumer sets) to an empty string, which redraws the header's label.
 */
public final class ResetStateConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeTabPageViewModel viewModel;

    public ResetStateConsumer(ValmeDexHomeTabPageViewModel valmeDexHomeTabPageViewModel) {
        this.viewModel = valmeDexHomeTabPageViewModel;
    }

    @Override
    public void accept(Object o) {
        // Stops here when PatchProxy reports the call as handled.
        if (PatchProxy.applyVoidOneRefs((ReloadEvent) o, this, ResetStateConsumer.class, "1")) {
            return;
        }
        ValmeDexHomeTabPageViewModel valmeDexHomeTabPageViewModel = this.viewModel;
        // Patchable view model update, run unless a patch handles it
        if (!PatchProxy.applyVoid(valmeDexHomeTabPageViewModel, ValmeDexHomeTabPageViewModel.class, "4")) {
            valmeDexHomeTabPageViewModel.tabItemState.getRefreshState().setValue(Boolean.TRUE);
            valmeDexHomeTabPageViewModel.itemFactory.getVipLevel().setValue("");
        }
    }
}
