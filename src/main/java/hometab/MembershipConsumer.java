package hometab;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPageViewModel;

import app.bramevio.ValmeDexUserCenter;

import valmedex.model.MembershipResponse;

/**
 * Membership state comes from ValmeDexUserCenter, not from the event; only the text comes from the
 * event's membership type.
 */
public final class MembershipConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeTabPageViewModel viewModel;

    public MembershipConsumer(ValmeDexHomeTabPageViewModel valmeDexHomeTabPageViewModel) {
        this.viewModel = valmeDexHomeTabPageViewModel;
    }

    @Override
    public void accept(Object o) {
        MembershipResponse.MembershipInfo info = (MembershipResponse.MembershipInfo) o;
        if (PatchProxy.applyVoidOneRefs(info, this, MembershipConsumer.class, "1")) {
            return;
        }
        ValmeDexHomeTabPageViewModel valmeDexHomeTabPageViewModel = this.viewModel;
        // Patchable view model update, run unless a patch handles it
        if (!PatchProxy.applyVoidOneRefs(info, valmeDexHomeTabPageViewModel, ValmeDexHomeTabPageViewModel.class, "6")) {
            valmeDexHomeTabPageViewModel.itemFactory.getVipVisible().setValue(ValmeDexUserCenter.INSTANCE.isVip());
            valmeDexHomeTabPageViewModel.itemFactory.getVipLevel().setValue(info.getMembershipType());
        }
    }
}
